/*
 * Builds list rows for Ucenik records, each showing the full name and the Ocjena values stored for
 * that Ucenik in one fixed Predmet. The Predmet comes from the constructor and is the same for
 * every row. The Ocjena records are queried on every getView call rather than loaded in advance.
 */
package com.cyronex.e_dnevnik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Ocjena;
import com.cyronex.e_dnevnik.Data.Predmet;
import com.cyronex.e_dnevnik.Data.Ucenik;

import java.util.List;

/**
 * One row per student with their grades in a fixed subject joined as text; e.g. grades 4, 5 and
 * 3 show as "4, 5, 3", and no grades show as an empty string.
 */
public class RazredOcjeneListAdapter extends ArrayAdapter<Ucenik>{

    private int resource;
    /**
     * This stays fixed for the adapter's lifetime, and its id filters the Ocjena query for every
     * row.
     */
    Predmet predmet;

    public RazredOcjeneListAdapter(Context context, int resource, List<Ucenik> objects, Predmet predmet) {
        super(context, resource, objects);
        this.resource = resource;
        this.predmet = predmet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its views are found once; a recycled row takes its holder from
        // the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Ucenik item = getItem(position);

        if(item != null) {
            String ime = item.getIme() + " " + item.getPrezime();
            String ocjene = "";
            // The query binds the Ucenik id and then the Predmet id to its two placeholders, in
            // that order.
            List<Ocjena> ocjeneList = Ocjena.find(Ocjena.class, "Ucenik = ? and Predmet = ?", new String[]{String.valueOf(item.getId()), String.valueOf(predmet.getId())});
            for(int i=0; i<ocjeneList.size(); i++) {
                String tempOcjena = String.valueOf(ocjeneList.get(i).getOcjena());
                // The first value is taken as it is and each later one is added after ", ", so no
                // separator appears at the start or the end.
                if(ocjene.isEmpty())
                    ocjene = tempOcjena;
                else
                    ocjene = ocjene + ", " + tempOcjena;
            }
            holder.ucenik.setText(ime);
            holder.ocjene.setText(ocjene);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView ucenik;
        TextView ocjene;

        ViewHolder(View v) {
            ucenik = (TextView) v.findViewById(R.id.tv_ucenik);
            ocjene = (TextView) v.findViewById(R.id.tv_ocjene);
        }
    }
}
