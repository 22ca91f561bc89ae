/*
 * Turns a list of Ucenik entries into rows, each showing a one-based ordinal and the student's
 * first and last name. Recycled row views are reused through a ViewHolder kept in each view's tag.
 */
package com.cyronex.e_dnevnik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Ucenik;

import java.util.List;

public class UcenikListAdapter extends ArrayAdapter<Ucenik> {

    private int resource;

    public UcenikListAdapter(Context context, int resource, List<Ucenik> items) {
        super(context, resource, items);
        this.resource = resource;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder viewHolder;

        // A row is inflated only when the ListView offers no recycled view. The holder caches both
        // TextViews in the view's tag, so a reused row skips findViewById.
        if (convertView == null) {

            view = LayoutInflater.from(getContext()).inflate(resource, null);
            viewHolder = new ViewHolder(view);

            view.setTag(viewHolder);

        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        Ucenik ucenik = getItem(position);

        if (ucenik != null) {
            // The number comes from the position, not from the student, so position 0 shows "1."
            // and the numbering follows list order.
            viewHolder.brojUcenika.setText(String.valueOf(position + 1) + ".");
            String imeUcenika = ucenik.getIme() + " " + ucenik.getPrezime();
            viewHolder.ucenik.setText(imeUcenika);

        }

        return view;
    }

    static class ViewHolder {
        TextView ucenik;
        TextView brojUcenika;

        ViewHolder(View view) {

            ucenik = (TextView) view.findViewById(R.id.tv_ime_ucenika);
            brojUcenika = (TextView) view.findViewById(R.id.tv_broj_ucenika);
        }
    }

}
