/*
 * Robolectric test of the class screen reached through openClass. It checks that the screen shows
 * the class name, numbers students by position, refuses a student with a blank surname and
 * renumbers after a deletion. It also checks the ids passed on to PopisPredmeta and UcenikInfo.
 */
package com.cyronex.e_dnevnik;

import android.widget.ListView;

import com.cyronex.e_dnevnik.Data.Razred;
import com.cyronex.e_dnevnik.Data.Ucenik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RazredInfoTest {

    @Test
    public void addsNumbersDeletesAndOpensStudents() {
        RazredInfo razredInfo = openClass("3.C");
        ListView ucenici = (ListView) razredInfo.findViewById(R.id.lv_ucenici);
        assertEquals("3.C", text(razredInfo, R.id.tv_odjel));

        addStudent(razredInfo, "Ana", "Horvat");
        addStudent(razredInfo, "Ivan", "Babić");
        // The second row reads "2.", so the number comes from the list position, not from the
        // stored id.
        assertEquals("2.", text(ucenici, 1, R.id.tv_broj_ucenika));
        assertEquals("Ivan Babić", text(ucenici, 1, R.id.tv_ime_ucenika));

        assertTrue(addStudent(razredInfo, "Petra", "").isShowing());
        assertEquals("Popunite sva polja.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Ucenik.listAll(Ucenik.class).size());

        longPress(ucenici, 0);
        confirm();
        List<Ucenik> saved = Ucenik.listAll(Ucenik.class);
        assertEquals(1, saved.size());
        // After Ana is deleted, Ivan moves to row 0 and is numbered "1.", so the numbers follow
        // the current position.
        assertEquals("1.", text(ucenici, 0, R.id.tv_broj_ucenika));
        assertEquals("Ivan Babić", text(ucenici, 0, R.id.tv_ime_ucenika));

        // Each intent is read right after the action that starts it, the Predmeti button first and
        // then the tap on the student.
        click(razredInfo, R.id.btn_predmeti);
        long razredId = Razred.listAll(Razred.class).get(0).getId();
        assertEquals(razredId, next(razredInfo, PopisPredmeta.class).getLongExtra("razred", 0));
        tap(ucenici, 0);
        assertEquals(saved.get(0).getId().longValue(), next(razredInfo, UcenikInfo.class).getLongExtra("ucenikId", 0));
    }
}
