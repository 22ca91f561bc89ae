package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

/**
 * Links a class to a subject taught in it and the subject's teacher; each field holds the id of
 * another persisted record.
 */
public class RazredPredmet extends SugarRecord<RazredPredmet> {

    private Razred razred;

    private Predmet predmet;

    /**
     * One link per subject added to a class; several links can share one Profesor.
     */
    private Profesor profesor;

    public RazredPredmet() {
    }

    public RazredPredmet(Razred razred, Predmet predmet, Profesor profesor) {
        this.razred = razred;
        this.predmet = predmet;
        this.profesor = profesor;
    }

    public Predmet getPredmet() {
        return predmet;
    }

    public Profesor getProfesor() {
        return profesor;
    }
}
