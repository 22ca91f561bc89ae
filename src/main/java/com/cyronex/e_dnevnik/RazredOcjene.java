/*
 * Shows a title joining the names of one Razred and one Predmet, whose ids arrive under "razred"
 * and "predmet", with one row for each Ucenik of that Razred listing their Ocjena values in that
 * Predmet. A tap opens UcenikOcjene with the tapped Ucenik's id and the Predmet id under
 * "ucenik_id" and "predmet_id".
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Predmet;
import com.cyronex.e_dnevnik.Data.Razred;
import com.cyronex.e_dnevnik.Data.Ucenik;

import java.util.List;

public class RazredOcjene extends AppCompatActivity {

    TextView tvRazred;
    ListView lvOcjene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razred_ocjene);

        tvRazred = (TextView) findViewById(R.id.id_razred_predmet);
        lvOcjene = (ListView) findViewById(R.id.lv_razred_ocjene);

        long razredId = getIntent().getLongExtra("razred", 0);
        long predmetId = getIntent().getLongExtra("predmet", 0);

        Razred razred = Razred.findById(Razred.class, razredId);
        Predmet predmet = Predmet.findById(Predmet.class, predmetId);

        // For example, a Razred named 2A and a Predmet named Matematika give the title "2A -
        // Matematika".
        String naslov = razred.getNazivOdjela() + " - " + predmet.getNazivPredmeta();
        tvRazred.setText(naslov);

        final List<Ucenik> ucenici = Ucenik.find(Ucenik.class, "razred = ?", String.valueOf(razred.getId()));

        // The Predmet is handed to the adapter, which uses its id to select each row's Ocjena
        // records.
        RazredOcjeneListAdapter adapter = new RazredOcjeneListAdapter(getApplicationContext(), R.layout.razred_ocjene_list_item, ucenici, predmet);
        lvOcjene.setAdapter(adapter);

        lvOcjene.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RazredOcjene.this, UcenikOcjene.class);
                intent.putExtra("ucenik_id", ucenici.get(position).getId());
                // predmetId is effectively final, so the listener reuses the value read from the
                // intent.
                intent.putExtra("predmet_id", predmetId);
                startActivity(intent);
            }
        });
    }
}
