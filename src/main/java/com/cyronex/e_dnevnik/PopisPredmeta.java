/*
 * Lists the RazredPredmet links of one Razred, whose id arrives under "razred" with 0 as the
 * default, and lets the user open, delete or add them. The list queried in onCreate is the one the
 * adapter shows, so each handler changes storage and that list together and then calls
 * notifyDataSetChanged. A tap sends the Razred id and the linked Predmet id to RazredOcjene under
 * "razred" and "predmet". The add dialog saves a new Predmet, finds or creates a Profesor by name
 * and links both to the Razred.
 */
package com.cyronex.e_dnevnik;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyronex.e_dnevnik.Data.Predmet;
import com.cyronex.e_dnevnik.Data.Profesor;
import com.cyronex.e_dnevnik.Data.Razred;
import com.cyronex.e_dnevnik.Data.RazredPredmet;

import java.util.List;

public class PopisPredmeta extends AppCompatActivity {

    TextView tvRazred;
    ListView lvPredmeti;
    Button btnDodajPredmet;
    List<RazredPredmet> predmeti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popis_predmeta);

        tvRazred = (TextView) findViewById(R.id.tv_razred_predmeti);
        lvPredmeti = (ListView) findViewById(R.id.lv_razred_predmeti);
        btnDodajPredmet = (Button) findViewById(R.id.btn_dodaj_predmet);

        long razredId = getIntent().getLongExtra("razred", 0);
        // This is final so that the add dialog's save handler can link new RazredPredmet rows to
        // this Razred.
        final Razred r = Razred.findById(Razred.class, razredId);
        tvRazred.setText(r.getNazivOdjela());

        // Only links whose razred column equals this id are loaded; the id is bound as a string to
        // the ? placeholder.
        predmeti = RazredPredmet.find(RazredPredmet.class, "razred = ?", String.valueOf(razredId));

        final PredmetListAdapter predmetListAdapter = new PredmetListAdapter(getApplicationContext(), R.layout.predmet_list_item, predmeti);
        lvPredmeti.setAdapter(predmetListAdapter);

        lvPredmeti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PopisPredmeta.this, RazredOcjene.class);
                intent.putExtra("razred", razredId);
                // The extra is the Predmet id taken from the link, not the id of the RazredPredmet
                // row itself.
                intent.putExtra("predmet", predmeti.get(position).getPredmet().getId());
                startActivity(intent);
            }
        });

        lvPredmeti.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PopisPredmeta.this);
                builder.setMessage("Želite li izbrisati ovaj predmet?");
                builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The link is read and deleted before remove(position), since removing
                        // first would shift the next link into that index.
                        predmeti.get(position).delete();
                        predmeti.remove(position);
                        predmetListAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("Ne", null);
                builder.create().show();

                // Returning true consumes the long press, so the tap handler does not also start
                // RazredOcjene.
                return true;
            }
        });

        btnDodajPredmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PopisPredmeta.this);
                View dialogView = getLayoutInflater().inflate(R.layout.alert_dodaj_predmet, null);

                final EditText etPredmet = (EditText) dialogView.findViewById(R.id.et_predmet);
                final EditText etProfesor = (EditText) dialogView.findViewById(R.id.et_profesor);
                Button btnSpremi = (Button) dialogView.findViewById(R.id.btn_spremi_predmet);

                builder.setView(dialogView);
                // The dialog is built before the save listener is set so that the listener can
                // dismiss it after a successful save.
                final AlertDialog dialog = builder.create();

                btnSpremi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Both fields must be non-empty; otherwise a toast is shown and the dialog
                        // stays open.
                        if(!etPredmet.getText().toString().isEmpty() && !etProfesor.getText().toString().isEmpty()){

                            String nazivPredmeta = etPredmet.getText().toString();
                            String imeProfesora = etProfesor.getText().toString();

                            // A new Predmet row is saved for every accepted entry, even when the
                            // same name was entered before.
                            Predmet predmet = new Predmet(nazivPredmeta);
                            predmet.save();

                            // Profesor rows are matched on the exact ime text. If there are
                            // several matches, the first one returned is used; if there are none,
                            // a new Profesor is saved first. For example, entering an existing
                            // name for two subjects links both to one Profesor row.
                            List<Profesor> profesori = Profesor.find(Profesor.class, "ime = ?", imeProfesora);
                            if (profesori.isEmpty()) {
                                Profesor profesor = new Profesor(imeProfesora);
                                profesor.save();
                                RazredPredmet razredPredmet = new RazredPredmet(r, predmet, profesor);
                                razredPredmet.save();
                                predmeti.add(razredPredmet);
                            } else {
                                RazredPredmet razredPredmet = new RazredPredmet(r, predmet, profesori.get(0));
                                razredPredmet.save();
                                predmeti.add(razredPredmet);
                            }
                            predmetListAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Popunite sva polja.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.show();
            }
        });
    }
}
