/*
 * Fills each row with the name of a RazredPredmet's linked Predmet and the ime of its Profesor,
 * reusing recycled row views through a holder kept in the view's tag.
 */
package com.cyronex.e_dnevnik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.RazredPredmet;

import java.util.List;

public class PredmetListAdapter extends ArrayAdapter<RazredPredmet> {

    private int resource;

    public PredmetListAdapter(Context context, int resource, List<RazredPredmet> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflation and the two findViewById lookups happen only for a new row; a recycled row
        // reuses the holder from its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        RazredPredmet item = getItem(position);

        if(item != null) {
            // The Predmet and the Profesor are both reached through the link, so each row shows
            // the pair that was saved together in one RazredPredmet.
            String predmet = item.getPredmet().getNazivPredmeta();
            holder.predmet.setText(predmet);

            String prof = item.getProfesor().getIme();
            holder.prof.setText(prof);
        }
        return convertView;
    }

    static class ViewHolder {

        TextView predmet;
        TextView prof;

        ViewHolder(View v) {
            predmet = (TextView) v.findViewById(R.id.tv_predmet);
            prof = (TextView) v.findViewById(R.id.tv_prof);
        }
    }
}
