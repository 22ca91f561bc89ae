/*
 * Shows one Ucenik, read by its id under "ucenikId", with the RazredPredmet links found through
 * that Ucenik, displayed by PredmetListAdapter. A tap on a row opens UcenikOcjene with the Ucenik
 * id, the linked Predmet id and a fixed value of 1 under "sem_br".
 */
package com.cyronex.e_dnevnik;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.RazredPredmet;
import com.cyronex.e_dnevnik.Data.Ucenik;

import java.util.List;

public class UcenikInfo extends AppCompatActivity {

    TextView tvIme;
    ListView lvPredmeti;
    List<RazredPredmet> predmeti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucenik_info);

        tvIme = (TextView) findViewById(R.id.tv_ime);
        lvPredmeti = (ListView) findViewById(R.id.lv_ucenik_predmeti);


        long ucenikId = getIntent().getLongExtra("ucenikId", 0);
        // This is final so that the click listener can send this Ucenik's id.
        final Ucenik ucenik = Ucenik.findById(Ucenik.class, ucenikId);
        String ime = ucenik.getIme() + " " + ucenik.getPrezime();
        tvIme.setText(ime);

        // The subjects come from the student's class, not from the student.
        predmeti = RazredPredmet.find(RazredPredmet.class, "razred = ?", String.valueOf(ucenik.getRazred().getId()));

        PredmetListAdapter adapter = new PredmetListAdapter(getApplicationContext(), R.layout.predmet_list_item, predmeti);
        lvPredmeti.setAdapter(adapter);

        lvPredmeti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Predmet id is taken from the tapped link, so UcenikOcjene receives a subject
                // id rather than a RazredPredmet id.
                long predmetId = predmeti.get(position).getPredmet().getId();
                Intent intent = new Intent(UcenikInfo.this, UcenikOcjene.class);
                intent.putExtra("ucenik_id", ucenik.getId());
                intent.putExtra("predmet_id", predmetId);
                // sem_br is always 1 from this screen, while RazredOcjene starts the same activity
                // without this extra.
                intent.putExtra("sem_br", 1);
                startActivity(intent);
            }
        });
    }
}
