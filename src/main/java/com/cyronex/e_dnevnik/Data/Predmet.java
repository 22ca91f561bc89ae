/*
 * Persists a subject as a Sugar ORM record that holds only its name; Sugar ORM needs the empty
 * constructor to build rows.
 */
package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

/**
 * A school subject stored by Sugar ORM.
 */
public class Predmet extends SugarRecord<Predmet> {

    private String nazivPredmeta;

    public Predmet() {
    }

    public Predmet(String nazivPredmeta) {
        this.nazivPredmeta = nazivPredmeta;
    }

    public String getNazivPredmeta() {
        return nazivPredmeta;
    }
}
