/*
 * Holds one school class (section name, direction and homeroom Profesor) as a Sugar ORM record, so
 * instances are saved and loaded through the inherited SugarRecord methods. The fields are plain
 * state behind getters and setters, with no checks.
 */
package com.cyronex.e_dnevnik.Data;

import com.orm.SugarRecord;

public class Razred extends SugarRecord<Razred> {

    private String nazivOdjela;

    private String smjer;

    private Profesor razrednik;


    /**
     * Leaves all three fields null.
     */
    public Razred() {
    }

    public Razred(String nazivOdjela) {
        this.nazivOdjela = nazivOdjela;
    }

    public Razred(String nazivOdjela, String smjer, Profesor razrednik) {
        this.nazivOdjela = nazivOdjela;
        this.smjer = smjer;
        this.razrednik = razrednik;
    }

    public String getNazivOdjela() {
        return nazivOdjela;
    }

    public void setNazivOdjela(String nazivOdjela) {
        this.nazivOdjela = nazivOdjela;
    }

    public String getSmjer() {
        return smjer;
    }

    public void setSmjer(String smjer) {
        this.smjer = smjer;
    }

    public Profesor getRazrednik() {
        return razrednik;
    }

    public void setRazrednik(Profesor razrednik) {
        this.razrednik = razrednik;
    }
}
