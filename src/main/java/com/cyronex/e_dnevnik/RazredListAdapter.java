/*
 * Fills each row of the class list from a Razred and recycles rows through a holder kept in the
 * view's tag, so findViewById runs once per inflated row. The layout id given to the constructor
 * goes to ArrayAdapter and is also kept for inflating.
 */
package com.cyronex.e_dnevnik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyronex.e_dnevnik.Data.Razred;

import java.util.List;

/**
 * Rows for the classes on the start screen, each showing the class name.
 */
public class RazredListAdapter extends ArrayAdapter<Razred> {

    private int resource;

    public RazredListAdapter(Context context, int resource, List<Razred> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null){
            // Inflated without a parent, so the list does not apply the root layout params from
            // the XML.
            convertView = LayoutInflater.from(getContext()).inflate(resource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        Razred item = getItem(position);

        // A null item leaves a recycled row showing the text of its previous item.
        if(item != null) {
            holder.razred.setText(item.getNazivOdjela());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView razred;

        ViewHolder(View v) {
            razred = (TextView) v.findViewById(R.id.tv_razred);
        }
    }
}
