/*
 * Shows one Razred, read by its id under "razredId", together with the Ucenik records whose razred
 * column holds that id. The user can open, add or delete these records or move on to the subject
 * list. The Ucenik list loaded in onCreate is the object the adapter displays, so each handler
 * updates storage and that list and then calls notifyDataSetChanged. A tap sends the Ucenik id to
 * UcenikInfo under "ucenikId", and the subjects button passes the same Razred id to PopisPredmeta
 * under "razred", which are the keys those screens read.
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

import com.cyronex.e_dnevnik.Data.Razred;
import com.cyronex.e_dnevnik.Data.Ucenik;

import java.util.List;

public class RazredInfo extends AppCompatActivity {

    TextView tvRazred;
    ListView lvUcenici;
    Button btnDodajUcenika;
    Button btnPredmeti;

    List<Ucenik> sviUcenici;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razred_info);

        long razredId = getIntent().getLongExtra("razredId", 0);
        // This is final so that the save handler can attach new Ucenik records to this Razred.
        final Razred r = Razred.findById(Razred.class, razredId);

        tvRazred = (TextView) findViewById(R.id.tv_odjel);
        lvUcenici = (ListView) findViewById(R.id.lv_ucenici);
        btnDodajUcenika = (Button) findViewById(R.id.btn_dodaj_ucenika);

        tvRazred.setText(r.getNazivOdjela());

        sviUcenici = Ucenik.find(Ucenik.class, "razred = ?", String.valueOf(razredId));

        final UcenikListAdapter ucenikListAdapter = new UcenikListAdapter(getApplicationContext(), R.layout.ucenik_list_item, sviUcenici);
        lvUcenici.setAdapter(ucenikListAdapter);

        lvUcenici.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RazredInfo.this, UcenikInfo.class);
                // The position can index sviUcenici directly because the adapter shows that same
                // list in order.
                intent.putExtra("ucenikId", sviUcenici.get(position).getId());
                startActivity(intent);
            }
        });

        lvUcenici.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(RazredInfo.this);
                builder.setMessage("Želite li izbrisati ovog učenika?");
                builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The record at this position is deleted from storage before it is removed
                        // from the list; removing it first would shift the indices and delete the
                        // next Ucenik.
                        sviUcenici.get(position).delete();
                        sviUcenici.remove(position);
                        ucenikListAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("Ne", null);
                builder.create().show();

                // Returning true consumes the long press, so the item click does not also start
                // UcenikInfo.
                return true;
            }
        });

        btnDodajUcenika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(RazredInfo.this);
                View dialogView = getLayoutInflater().inflate(R.layout.alert_novi_ucenik, null);

                final EditText etIme = (EditText) dialogView.findViewById(R.id.et_ime);
                final EditText etPrezime = (EditText) dialogView.findViewById(R.id.et_prezime);
                Button btnSpremi = (Button) dialogView.findViewById(R.id.btn_spremi);
                Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);

                builder.setView(dialogView);
                // The dialog is created before the button listeners so that both of them can close
                // it.
                final AlertDialog dialog = builder.create();

                btnSpremi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both name fields must be non-empty, and only zero-length text fails; in
                        // that case a toast appears and the dialog stays open.
                        if(!etIme.getText().toString().isEmpty() && !etPrezime.getText().toString().isEmpty()){
                            String ime = etIme.getText().toString();
                            String prezime = etPrezime.getText().toString();
                            // The new Ucenik is given r, the Razred shown on this screen, and is
                            // appended to the displayed list right after it is saved.
                            Ucenik ucenik = new Ucenik(ime, prezime, r);
                            ucenik.save();
                            sviUcenici.add(ucenik);
                            ucenikListAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                        else {
                            Toast.makeText(getApplicationContext(),"Popunite sva polja.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling ends the dialog without saving, and any text typed so far is
                        // dropped.
                        dialog.cancel();
                    }
                });

                dialog.show();
            }
        });

        btnPredmeti = (Button) findViewById(R.id.btn_predmeti);
        btnPredmeti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RazredInfo.this, PopisPredmeta.class);
                // razredId is effectively final and is captured by this listener, so the subject
                // list opens for the same Razred.
                intent.putExtra("razred", razredId);
                startActivity(intent);
            }
        });
    }
}
