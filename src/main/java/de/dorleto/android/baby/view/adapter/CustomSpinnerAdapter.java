/*
 * The closed spinner view and each dropdown row are built by ArrayAdapter itself, then get the
 * Roboto typeface from one FontHelper. Recycled views are styled again on every call.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.dorleto.android.baby.util.FontHelper;

/**
 * Spinner adapter for a list of texts, shown in the app's Roboto font. A resource of 0 stands
 * for the platform's spinner item.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private final FontHelper mFontHelper;

    public CustomSpinnerAdapter(Context context, int resource, String[] items) {
        // The fallback has to be inside the super call because that call must be the first
        // statement; 0 is not a valid layout id to inflate.
        super(context, resource != 0 ? resource : android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFontHelper = FontHelper.getInstance(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only if the layout's root is a TextView, as in both platform layouts; a
        // custom resource passed in must keep that shape.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(mFontHelper.getRoboto());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(mFontHelper.getRoboto());
        return view;
    }
}
