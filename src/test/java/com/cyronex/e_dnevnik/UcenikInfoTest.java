/*
 * Robolectric test of a student's screen for the first student in the class with Fizika. It
 * expects one subject row with its teacher, and a tap that starts UcenikOcjene for that student
 * and subject in semester 1.
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.widget.ListView;

import com.cyronex.e_dnevnik.Data.Predmet;
import com.cyronex.e_dnevnik.Data.Ucenik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cyronex.e_dnevnik.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UcenikInfoTest {

    @Test
    public void listsTheClassSubjectsAndOpensGrades() {
        RazredInfo razredInfo = openClassWithSubject();
        tap((ListView) razredInfo.findViewById(R.id.lv_ucenici), 0);
        UcenikInfo ucenikInfo = follow(razredInfo, UcenikInfo.class);
        ListView predmeti = (ListView) ucenikInfo.findViewById(R.id.lv_ucenik_predmeti);

        assertEquals("Ana Horvat", text(ucenikInfo, R.id.tv_ime));
        assertEquals(1, predmeti.getCount());
        assertEquals("Fizika", text(predmeti, 0, R.id.tv_predmet));
        assertEquals("Marko Marić", text(predmeti, 0, R.id.tv_prof));

        tap(predmeti, 0);
        Intent intent = next(ucenikInfo, UcenikOcjene.class);
        // Ana is looked up by first name, which no other student in this setup shares.
        assertEquals(Ucenik.find(Ucenik.class, "ime = ?", "Ana").get(0).getId().longValue(),
                intent.getLongExtra("ucenik_id", 0));
        assertEquals(Predmet.listAll(Predmet.class).get(0).getId().longValue(), intent.getLongExtra("predmet_id", 0));
        // The subject tap must open semester 1; 0 here would mean the extra is missing.
        assertEquals(1, intent.getIntExtra("sem_br", 0));
    }
}
