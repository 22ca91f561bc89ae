package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

/**
 * A teacher stored by Sugar ORM, found again by the ime column.
 */
public class Profesor extends SugarRecord<Profesor> {

    /**
     * Adding a subject with an existing teacher name reuses this record.
     */
    private String ime;

    public Profesor() {
    }

    public Profesor(String ime) {
        this.ime = ime;
    }

    public String getIme() {
        return ime;
    }
}
