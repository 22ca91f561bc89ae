package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

/**
 * A student stored by Sugar ORM; the razred column holds the id of the student's class.
 */
public class Ucenik extends SugarRecord<Ucenik> {

    private String ime;

    private String prezime;

    private Razred razred;

    public Ucenik() {
    }

    /**
     * The add-student dialog needs both names; a blank one keeps the dialog open and saves
     * nothing.
     */
    public Ucenik(String ime, String prezime, Razred razred) {
        this.ime = ime;
        this.prezime = prezime;
        this.razred = razred;
    }

    public String getIme() {
        return ime;
    }

    public String getPrezime() {
        return prezime;
    }

    public Razred getRazred() {
        return razred;
    }
}
