/*
 * Robolectric test of the start screen, run as one sequence on one activity and one database. It
 * adds classes through the dialog, checks that an empty name keeps the dialog open and saves
 * nothing, deletes a class with a long press and confirmation, and checks that tapping a row
 * starts RazredInfo with that class's id.
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.widget.ListView;

import com.cyronex.e_dnevnik.Data.Razred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] NAZIV = {R.id.et_novi_razred};

    @Test
    public void savesListsDeletesAndOpensClasses() {
        MainActivity main = start(MainActivity.class, null);
        ListView razredi = (ListView) main.findViewById(R.id.lv_razredi);

        click(main, R.id.btn_dodaj_razred);
        // fill returns the dialog, so the test can check that an empty name left it showing.
        assertTrue(fill(R.id.btn_spremi, NAZIV, "").isShowing());
        assertTrue(Razred.listAll(Razred.class).isEmpty());
        assertFalse(fill(R.id.btn_spremi, NAZIV, "1.A").isShowing());
        click(main, R.id.btn_dodaj_razred);
        fill(R.id.btn_spremi, NAZIV, "2.B");
        // The rows follow the order added, so 1.A is at 0 and 2.B is at 1.
        assertEquals(2, razredi.getCount());
        assertEquals("2.B", text(razredi, 1, R.id.tv_razred));

        // Long-pressing row 0 targets 1.A, so the one record and the one row left must both be
        // 2.B.
        longPress(razredi, 0);
        confirm();
        List<Razred> saved = Razred.listAll(Razred.class);
        assertEquals(1, saved.size());
        assertEquals("2.B", saved.get(0).getNazivOdjela());
        assertEquals(1, razredi.getCount());
        assertEquals("2.B", text(razredi, 0, R.id.tv_razred));

        tap(razredi, 0);
        Intent intent = next(main, RazredInfo.class);
        assertEquals(saved.get(0).getId().longValue(), intent.getLongExtra("razredId", 0));
    }
}
