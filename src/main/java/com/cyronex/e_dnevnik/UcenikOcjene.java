/*
 * Shows and edits one student's grades in one subject for one semester. onCreate reads the student
 * id, the RazredPredmet id and the semester number from the intent, loads both records, and
 * queries the matching Ocjena rows into sveOcjeneSem1, which backs an OcjeneListAdapter. Adding a
 * grade saves it and appends it to that list; confirming a row click deletes it. Both paths notify
 * the adapter and refresh the average through izracunajProsjek. The semester buttons restart the
 * activity with a different sem_br.
 */
package com.cyronex.e_dnevnik;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyronex.e_dnevnik.Data.Ocjena;
import com.cyronex.e_dnevnik.Data.RazredPredmet;
import com.cyronex.e_dnevnik.Data.Ucenik;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class UcenikOcjene extends AppCompatActivity {

    TextView tvProsjek;
    EditText etDate, etOcjena, etOpisOcjene;
    Button btnSem1, btnSem2, btnOk1;
    TextView tvIme, tvPredmet, tvProf, tvSem1;
    ListView lvOcjene;
    /**
     * This list is shared with the adapter. Every add or delete changes it in place and then
     * notifies the adapter, and izracunajProsjek averages over it.
     */
    List<Ocjena> sveOcjeneSem1;
    /**
     * Date for a new grade. It starts at the current time, the date picker changes it, and
     * updateLabel writes it into etDate.
     */
    Calendar cal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucenik_ocjene);

        cal = Calendar.getInstance();
        lvOcjene = (ListView) findViewById(R.id.lv_ocjene1);

        btnSem1 = (Button) findViewById(R.id.btn_1sem);
        btnSem2 = (Button) findViewById(R.id.btn_2sem);

        etOpisOcjene = (EditText) findViewById(R.id.et_ocjena_opis_sem1);
        etOcjena = (EditText) findViewById(R.id.et_ocjena_sem1);
        etDate = (EditText) findViewById(R.id.et_date);
        btnOk1 = (Button) findViewById(R.id.btn_ok);

        // DatePicker reports a zero-based month, the same convention as Calendar.MONTH, so the
        // value is stored unchanged.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);
                updateLabel();
            }
        };

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the date currently held in cal, so a second opening starts
                // from the last choice.
                new DatePickerDialog(UcenikOcjene.this, date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        tvIme = (TextView) findViewById(R.id.tv_ime_uc);
        tvPredmet = (TextView) findViewById(R.id.naziv_pred);
        tvProf = (TextView) findViewById(R.id.tv_prof_ime);
        tvSem1 = (TextView) findViewById(R.id.tv_sem1);
        tvProsjek = (TextView) findViewById(R.id.tv_prosjek);

        // If an extra is missing, the ids default to 0 and the semester defaults to 1.
        final long idUcenik = getIntent().getLongExtra("ucenik_id", 0);
        final long idPredmet = getIntent().getLongExtra("predmet_id", 0);
        final int semBr = getIntent().getIntExtra("sem_br", 1);



        // The predmet_id extra names a RazredPredmet row, which supplies both the subject name and
        // its teacher.
        final RazredPredmet razredPredmet = RazredPredmet.findById(RazredPredmet.class, idPredmet);
        final Ucenik ucenik = Ucenik.findById(Ucenik.class, idUcenik);

        String imeUcenika = ucenik.getIme() + " " + ucenik.getPrezime();

        tvIme.setText(imeUcenika);
        tvPredmet.setText(razredPredmet.getPredmet().getNazivPredmeta());
        tvProf.setText(razredPredmet.getProfesor().getIme());

        // Grades are filtered by student id, semester number and the subject id taken from the
        // RazredPredmet. Each value is passed as a string for its placeholder.
        sveOcjeneSem1 = Ocjena.find(Ocjena.class, "ucenik = ? and semestar = ? and predmet = ?",
                            String.valueOf(ucenik.getId()), String.valueOf(semBr), String.valueOf(razredPredmet.getPredmet().getId()));

        final OcjeneListAdapter ocjeneListAdapter = new OcjeneListAdapter(getApplicationContext(),
                R.layout.ocjene_list_item, sveOcjeneSem1);

                lvOcjene.setAdapter(ocjeneListAdapter);

        // The average is computed only for a non-empty list, because izracunajProsjek divides by
        // the list size. With no grades, tvProsjek is left unset.
        if(!sveOcjeneSem1.isEmpty()) {
            izracunajProsjek();
        }


        btnOk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: first both text fields must be filled, then the grade must
                // lie between 1 and 5. For example, "6" shows the range message and "3" passes.
                if (etOpisOcjene.getText().toString().isEmpty() || etOcjena.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Popunite sva polja", Toast.LENGTH_SHORT).show();
                }
                else
                    if(Integer.valueOf(etOcjena.getText().toString()) <= 0 ||
                            Integer.valueOf(etOcjena.getText().toString()) >= 6) {
                        Toast.makeText(getApplicationContext(), "Ocjena ne može biti manja od 1 ili veća od 5", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Refreshing the label before reading it means a grade saved without
                        // opening the picker gets the date in cal, which is today unless it was
                        // changed.
                        updateLabel();

                        String datum = etDate.getText().toString();

                        Ocjena ocjena = new Ocjena(Integer.valueOf(etOcjena.getText().toString()),
                                etOpisOcjene.getText().toString(), datum, ucenik, razredPredmet.getPredmet(), semBr);
                        ocjena.save();

                        // The saved grade is appended to the list the adapter already shows, so
                        // the new row and the new average appear without querying the database
                        // again.
                        sveOcjeneSem1.add(ocjena);
                        ocjeneListAdapter.notifyDataSetChanged();

                        etOpisOcjene.setText("");
                        etOcjena.setText("");

                        izracunajProsjek();
                    }

            }

        });

        lvOcjene.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                AlertDialog.Builder builder = new AlertDialog.Builder(UcenikOcjene.this);

                builder.setMessage("Želite li izbrisati ovu ocjenu?");

                builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The database row is deleted first, then the list entry at the same
                        // position is removed. This relies on the list order still matching the
                        // ListView rows.
                        sveOcjeneSem1.get(position).delete();
                        sveOcjeneSem1.remove(position);
                        ocjeneListAdapter.notifyDataSetChanged();

                        // After deleting the last grade the list is empty and the average line is
                        // cleared, as when the screen opens with no grades.
                        if (sveOcjeneSem1.isEmpty()) {
                            tvProsjek.setText("");
                        }
                        else {
                            izracunajProsjek();
                        }

                    }
                });

                builder.setNegativeButton("Ne", null);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });

        // Each semester button finishes this activity and restarts it with the same intent,
        // overwriting sem_br. Zero transition animations make the swap look like an in-place
        // reload that re-runs the query.
        btnSem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent().putExtra("sem_br", 1).putExtra("ucenik_id", idUcenik).
                        putExtra("predmet_id", idPredmet));
                overridePendingTransition(0, 0);
            }
        });


        btnSem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent().putExtra("sem_br", 2).putExtra("ucenik_id", idUcenik).
                        putExtra("predmet_id", idPredmet));
                overridePendingTransition(0, 0);
            }
        });

        // Only the button for the other semester stays clickable, so the current one cannot reload
        // itself; set after the listeners, since setOnClickListener makes a view clickable again.
        if (semBr == 1) {
            btnSem1.setClickable(false);
            btnSem2.setClickable(true);
            tvSem1.setText("1. semestar");
        }
        else {
            btnSem1.setClickable(true);
            btnSem2.setClickable(false);
            tvSem1.setText("2. semestar");
        }


    }



    /**
     * Sums the integer grades and casts to float before dividing, so the average keeps its
     * fractional part: grades 5, 4 and 4 give 13 / 3, shown as "Prosjek: 4.33". String.format uses
     * the default locale, so the decimal separator may be a comma.
     */
    public void izracunajProsjek() {
        int sum = 0;

        for (int i = 0; i<sveOcjeneSem1.size(); i++) {
            sum += sveOcjeneSem1.get(i).getOcjena();
        }

        String prosjekString = "Prosjek: " + String.format("%.2f", (float) sum/sveOcjeneSem1.size());

        tvProsjek.setText(prosjekString);
    }

    /**
     * The pattern produces a four-digit year, then a two-digit month and a two-digit day,
     * separated by " / ".
     */
    public void updateLabel(){
        String myFormat = "yyyy / MM / dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        etDate.setText(sdf.format(cal.getTime()));
    }

}
