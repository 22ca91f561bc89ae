/*
 * Robolectric test of one class's subject list, reached through openClass and openSubjects. Two
 * subjects with the same teacher name must share one Profesor record shown on both rows. A blank
 * teacher must keep the dialog open and show a toast. A long press must delete a link, and a tap
 * must pass the class and subject ids to RazredOcjene.
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.widget.ListView;

import com.cyronex.e_dnevnik.Data.Predmet;
import com.cyronex.e_dnevnik.Data.Profesor;
import com.cyronex.e_dnevnik.Data.Razred;
import com.cyronex.e_dnevnik.Data.RazredPredmet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PopisPredmetaTest {

    @Test
    public void reusesTeachersDeletesAndOpensSubjects() {
        PopisPredmeta popis = openSubjects(openClass("3.C"));
        ListView predmeti = (ListView) popis.findViewById(R.id.lv_razred_predmeti);

        addSubject(popis, "Fizika", "Marko Marić");
        addSubject(popis, "Kemija", "Marko Marić");
        assertEquals(1, Profesor.listAll(Profesor.class).size());
        assertEquals("Kemija", text(predmeti, 1, R.id.tv_predmet));
        assertEquals("Marko Marić", text(predmeti, 0, R.id.tv_prof));
        assertEquals("Marko Marić", text(predmeti, 1, R.id.tv_prof));

        // With a blank teacher the dialog stays open and the Predmet count stays at 2, so nothing
        // for Biologija is saved.
        assertTrue(addSubject(popis, "Biologija", "").isShowing());
        assertEquals("Popunite sva polja.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Predmet.listAll(Predmet.class).size());

        longPress(predmeti, 0);
        confirm();
        // Only the RazredPredmet link count is checked after the delete, not the Predmet or
        // Profesor rows.
        assertEquals(1, RazredPredmet.listAll(RazredPredmet.class).size());
        assertEquals(1, predmeti.getCount());

        tap(predmeti, 0);
        Intent intent = next(popis, RazredOcjene.class);
        assertEquals(Razred.listAll(Razred.class).get(0).getId().longValue(), intent.getLongExtra("razred", 0));
        // Kemija is the row left after row 0 was deleted, looked up by its column naziv_predmeta.
        Predmet kemija = Predmet.find(Predmet.class, "naziv_predmeta = ?", "Kemija").get(0);
        assertEquals(kemija.getId().longValue(), intent.getLongExtra("predmet", 0));
    }
}
