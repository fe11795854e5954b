/*
 * Renders each verb as one list row: a head and a subhead holding the two infinitives, in the
 * order set by headerIsEnglish, plus a learnt marker shown only for verbs marked learnt.
 */
package com.evdarex.verbblitz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class VerbAdapter extends ArrayAdapter<Verb> {

    // Holds whether the row's head text is the English infinitive (else it's the Irish one)
    public Boolean headerIsEnglish = false;

    public VerbAdapter(Context context, ArrayList<Verb> verbs) {
        super(context, R.layout.verb_row, verbs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one, and inflates a fresh row only when
        // convertView is null.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.verb_row, parent, false);
        }
        Verb verb = getItem(position);

        TextView header = row.findViewById(R.id.verbHeader);
        TextView subheader = row.findViewById(R.id.verbSubheader);
        if (headerIsEnglish) {
            header.setText(verb.getEnglishInfinitive());
            subheader.setText(verb.infinitive);
        } else {
            header.setText(verb.infinitive);
            subheader.setText(verb.getEnglishInfinitive());
        }
        // GONE rather than INVISIBLE, so unlearnt rows give up the marker's space.
        row.findViewById(R.id.verbLearnt).setVisibility(verb.isLearnt ? View.VISIBLE : View.GONE);

        return row;
    }
}
