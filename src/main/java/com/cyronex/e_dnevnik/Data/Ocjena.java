/*
 * Persists a grade as a Sugar ORM record, and the library builds its table from these fields. The
 * constructor fills all six fields, but only the value, description and date have getters here.
 */
package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

/**
 * One grade of a student in a subject and semester, with its description and date.
 */
public class Ocjena extends SugarRecord<Ocjena> {

    /**
     * Grade value. The grade screen's error message in the tests bounds it from 1 to 5.
     */
    private int ocjena;

    private String opis;

    private String datum;

    private Ucenik ucenik;

    private Predmet predmet;

    private int semestar;

    public Ocjena() {
    }

    public Ocjena(int ocjena, String opis, String datum, Ucenik ucenik, Predmet predmet, int semestar) {
        this.ocjena = ocjena;
        this.opis = opis;
        this.datum = datum;
        this.ucenik = ucenik;
        this.predmet = predmet;
        this.semestar = semestar;
    }

    public int getOcjena() {
        return ocjena;
    }

    public String getOpis() {
        return opis;
    }

    public String getDatum() {
        return datum;
    }
}
