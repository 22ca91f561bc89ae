/*
 * Shows every stored Razred in a list and lets the user open, add or delete one. Each change is
 * written to storage, applied to the list loaded in onCreate and followed by notifyDataSetChanged,
 * all in the same handler. A tap sends the row's id to RazredInfo under "razredId", the key that
 * screen reads. The add button opens a dialog with its own layout, and a long press asks for
 * confirmation before deleting.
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

import com.cyronex.e_dnevnik.Data.Razred;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    Button btnDodajRazred;
    ListView lvRazredi;
    List<Razred> sviRazredi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnDodajRazred = (Button) findViewById(R.id.btn_dodaj_razred);
        lvRazredi = (ListView) findViewById(R.id.lv_razredi);

        // The adapter below must hold this same list object so that later add and remove calls on
        // sviRazredi show up after notifyDataSetChanged.
        sviRazredi = Razred.listAll(Razred.class);
        final RazredListAdapter razredListAdapter = new RazredListAdapter(getApplicationContext(), R.layout.razred_list_item, sviRazredi);
        lvRazredi.setAdapter(razredListAdapter);

        lvRazredi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, RazredInfo.class);
                // The position can index sviRazredi directly because the adapter shows that list
                // in the same order.
                intent.putExtra("razredId", sviRazredi.get(position).getId());
                startActivity(intent);
            }
        });

        btnDodajRazred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.alert_dodaj_razred, null);

                final EditText etNoviRazred = (EditText) dialogView.findViewById(R.id.et_novi_razred);
                Button btnSpremi = (Button) dialogView.findViewById(R.id.btn_spremi);
                Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);

                builder.setView(dialogView);
                // The dialog is created before the button listeners are set so that they can close
                // it; the custom layout supplies its own buttons, so the builder is given none.
                final AlertDialog dialog = builder.create();

                btnSpremi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only zero-length text is refused, and in that case the dialog simply
                        // stays open with no message.
                        if(!etNoviRazred.getText().toString().isEmpty()){
                            String nazivRazreda = etNoviRazred.getText().toString();
                            Razred razred = new Razred(nazivRazreda);
                            // The record is saved and then appended, so storage and the on-screen
                            // list change together.
                            razred.save();
                            sviRazredi.add(razred);
                            razredListAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                dialog.show();
            }
        });

        lvRazredi.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("Želite li izbrisati ovaj razred?");
                builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The record is read and deleted before remove(position), because removing
                        // first would shift the list and delete the next Razred instead.
                        sviRazredi.get(position).delete();
                        sviRazredi.remove(position);
                        razredListAdapter.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("Ne", null);
                builder.create().show();

                // Returning true consumes the long press, so the item click listener does not also
                // open RazredInfo.
                return true;
            }
        });
    }
}
