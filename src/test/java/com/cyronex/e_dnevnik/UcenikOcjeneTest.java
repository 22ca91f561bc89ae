/*
 * Robolectric test of one student's grades in one subject and semester, reached through the class,
 * the student and the subject. It checks that a blank description and a grade above 5 are refused
 * and that two grades are saved and listed with today's date. It also checks the average, the
 * semester buttons, and deleting grades with a tap and confirmation. RazredOcjeneTest reuses
 * addGrade.
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Ocjena;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UcenikOcjeneTest {

    /**
     * The semester-1 grade and description fields are typed into on the screen itself, not in a
     * dialog, and then OK is clicked.
     */
    static void addGrade(UcenikOcjene screen, String ocjena, String opis) {
        ((TextView) screen.findViewById(R.id.et_ocjena_sem1)).setText(ocjena);
        ((TextView) screen.findViewById(R.id.et_ocjena_opis_sem1)).setText(opis);
        click(screen, R.id.btn_ok);
    }

    /** A finger's tap: unlike performClick(), it does nothing on a view that isn't clickable. */
    private static void touch(View view) {
        // Down and up share one time and the point (1,1), so the view reads them as a single tap
        // on its area.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void addsAveragesDeletesGradesAndSwitchesSemester() {
        RazredInfo razredInfo = openClassWithSubject();
        tap((ListView) razredInfo.findViewById(R.id.lv_ucenici), 0);
        UcenikInfo ucenikInfo = follow(razredInfo, UcenikInfo.class);
        tap((ListView) ucenikInfo.findViewById(R.id.lv_ucenik_predmeti), 0);
        UcenikOcjene screen = follow(ucenikInfo, UcenikOcjene.class);
        ListView ocjene = (ListView) screen.findViewById(R.id.lv_ocjene1);
        assertEquals("Marko Marić", text(screen, R.id.tv_prof_ime));
        assertEquals("1. semestar", text(screen, R.id.tv_sem1));

        addGrade(screen, "5", "");
        assertEquals("Popunite sva polja", ShadowToast.getTextOfLatestToast());
        addGrade(screen, "6", "Test");
        assertEquals("Ocjena ne može biti manja od 1 ili veća od 5", ShadowToast.getTextOfLatestToast());
        assertTrue(Ocjena.listAll(Ocjena.class).isEmpty());

        addGrade(screen, "5", "Test");
        addGrade(screen, "4", "Usmeno");
        // The expected date is formatted after saving, in the same text form the row shows.
        String today = new SimpleDateFormat("yyyy / MM / dd").format(new Date());
        assertEquals(today, text(ocjene, 1, R.id.tv_datum));
        assertEquals("Usmeno", text(ocjene, 1, R.id.tv_opis_ocjene));
        assertEquals("4", text(ocjene, 1, R.id.tv_ocjena));
        // (5 + 4) / 2 = 4.5, shown with two decimals as 4.50.
        assertEquals("Prosjek: 4.50", text(screen, R.id.tv_prosjek));

        // Touching the button of the semester already shown must start no screen.
        touch(screen.findViewById(R.id.btn_1sem));
        assertNull(shadowOf(screen).getNextStartedActivity());
        touch(screen.findViewById(R.id.btn_2sem));
        Intent drugi = next(screen, UcenikOcjene.class);
        assertEquals(2, drugi.getIntExtra("sem_br", 0));
        // Semester 2's list is empty because both grades were saved under semester 1.
        UcenikOcjene sem2 = start(UcenikOcjene.class, drugi);
        assertEquals("2. semestar", text(sem2, R.id.tv_sem1));
        assertEquals(0, ((ListView) sem2.findViewById(R.id.lv_ocjene1)).getCount());

        for (int i = 0; i < 2; i++) {
            // Each round deletes row 0, so two rounds clear both grades. Here a plain tap, not a
            // long press, opens the confirmation.
            tap(ocjene, 0);
            confirm();
        }
        assertEquals(0, ocjene.getCount());
        assertTrue(Ocjena.listAll(Ocjena.class).isEmpty());
        // With no grades left, the average field is blank rather than showing 0.
        assertEquals("", text(screen, R.id.tv_prosjek));
    }
}
