/*
 * Robolectric test of a class's grade table for one subject. Starting from the class with Fizika,
 * it opens RazredOcjene, then Ana's grades, adds two grades and reads the table rows again.
 */
package com.cyronex.e_dnevnik;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RazredOcjeneTest {

    @Test
    public void showsEachStudentsGradesAndOpensThem() {
        PopisPredmeta popis = openSubjects(openClassWithSubject());
        tap((ListView) popis.findViewById(R.id.lv_razred_predmeti), 0);
        RazredOcjene razredOcjene = follow(popis, RazredOcjene.class);
        ListView ucenici = (ListView) razredOcjene.findViewById(R.id.lv_razred_ocjene);
        assertEquals("3.C - Fizika", text(razredOcjene, R.id.id_razred_predmet));

        tap(ucenici, 0);
        UcenikOcjene ucenikOcjene = follow(razredOcjene, UcenikOcjene.class);
        assertEquals("Ana Horvat", text(ucenikOcjene, R.id.tv_ime_uc));
        assertEquals("Fizika", text(ucenikOcjene, R.id.naziv_pred));
        UcenikOcjeneTest.addGrade(ucenikOcjene, "5", "Test");
        UcenikOcjeneTest.addGrade(ucenikOcjene, "4", "Usmeno");

        // text builds each row anew from the adapter. The test expects the grades added on
        // UcenikOcjene to appear here without reopening this screen, with Ana's grades joined by a
        // comma and space in the order added and Ivan's row empty.
        assertEquals("Ana Horvat", text(ucenici, 0, R.id.tv_ucenik));
        assertEquals("5, 4", text(ucenici, 0, R.id.tv_ocjene));
        assertEquals("Ivan Babić", text(ucenici, 1, R.id.tv_ucenik));
        assertEquals("", text(ucenici, 1, R.id.tv_ocjene));
    }
}
