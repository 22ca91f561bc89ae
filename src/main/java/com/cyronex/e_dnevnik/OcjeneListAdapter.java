/*
 * Fills each list row with an Ocjena's date, description and value, reusing recycled row views
 * through a holder stored as the view's tag.
 */
package com.cyronex.e_dnevnik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Ocjena;

import java.util.List;

public class OcjeneListAdapter extends ArrayAdapter<Ocjena> {

    private int resource;

    public OcjeneListAdapter(Context context, int resource, List<Ocjena> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated and its three TextViews are looked up once; a recycled row already
        // carries its holder in the tag, so those lookups are skipped.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Ocjena item = getItem(position);

        // When getItem returns null, a recycled row keeps whatever text it last showed.
        if(item != null) {
            String opis = item.getOpis();
            String ocjena = String.valueOf(item.getOcjena());
            String datum = item.getDatum();

            holder.datum.setText(datum);
            holder.opis.setText(opis);
            holder.ocjena.setText(ocjena);
        }
        return convertView;
    }

    /**
     * Holds the row's TextViews so that getView can refill a recycled row without searching its
     * layout again.
     */
    static class ViewHolder {
        TextView opis;
        TextView ocjena;
        TextView datum;

        ViewHolder(View v) {
            datum = (TextView) v.findViewById(R.id.tv_datum);
            opis = (TextView) v.findViewById(R.id.tv_opis_ocjene);
            ocjena = (TextView) v.findViewById(R.id.tv_ocjena);
        }
    }

}
