package com.cyronex.e_dnevnik;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the screens as a user would: starts each from the intent the screen before sends, and
 * works their dialogs and lists.
 */
final class Screens {

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /** Adds a class through MainActivity and taps it: its RazredInfo. */
    static RazredInfo openClass(String naziv) {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btn_dodaj_razred);
        fill(R.id.btn_spremi, new int[]{R.id.et_novi_razred}, naziv);
        // Taps row 0, so the new class must be the first in the list.
        tap((ListView) main.findViewById(R.id.lv_razredi), 0);
        return follow(main, RazredInfo.class);
    }

    static Dialog addStudent(RazredInfo razredInfo, String ime, String prezime) {
        click(razredInfo, R.id.btn_dodaj_ucenika);
        return fill(R.id.btn_spremi, new int[]{R.id.et_ime, R.id.et_prezime}, ime, prezime);
    }

    static PopisPredmeta openSubjects(RazredInfo razredInfo) {
        click(razredInfo, R.id.btn_predmeti);
        return follow(razredInfo, PopisPredmeta.class);
    }

    static Dialog addSubject(PopisPredmeta popis, String predmet, String profesor) {
        click(popis, R.id.btn_dodaj_predmet);
        return fill(R.id.btn_spremi_predmet, new int[]{R.id.et_predmet, R.id.et_profesor}, predmet, profesor);
    }

    /** Class 3.C with Ana Horvat and Ivan Babić and Fizika taught by Marko Marić; its RazredInfo. */
    static RazredInfo openClassWithSubject() {
        RazredInfo razredInfo = openClass("3.C");
        addStudent(razredInfo, "Ana", "Horvat");
        addStudent(razredInfo, "Ivan", "Babić");
        addSubject(openSubjects(razredInfo), "Fizika", "Marko Marić");
        return razredInfo;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the screen's lists are
        // already filled.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that {@code from} started last, asserted to be {@code screen}, started. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, next(from, screen));
    }

    static Intent next(Activity from, Class<? extends Activity> screen) {
        // This takes the intent off Robolectric's queue, so each started screen can be read only
        // once. If nothing was started, the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs posted work, such as showing a dialog, before the caller
        // looks for it.
        shadowOf(getMainLooper()).idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the fields of the latest dialog, in order of the ids, then clicks its button. */
    static Dialog fill(int button, int[] fields, String... texts) {
        Dialog dialog = dialog();
        // texts needs at least as many entries as fields; any extra ones are ignored.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) dialog.findViewById(fields[i])).setText(texts[i]);
        }
        dialog.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        // Callers check isShowing() on it, because a rejected entry leaves the dialog open.
        return dialog;
    }

    /** Answers "Da" in the latest confirmation dialog. */
    static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void tap(ListView list, int position) {
        // A null view is passed, so the screens' item listeners must not use the row view.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    static void longPress(ListView list, int position) {
        // Calls the listener directly: it throws NullPointerException if the list has none.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, list.getItemIdAtPosition(position));
    }

    static String text(ListView list, int position, int id) {
        // A new row is built from the adapter's current data, not the row the ListView drew.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
