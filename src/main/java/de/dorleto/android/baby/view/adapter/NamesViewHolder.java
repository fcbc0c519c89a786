/*
 * Shows a NameModel's name in the single tv_name text view of a list row.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHolder;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameModel;

/**
 * Adapter to display name
 *
 */
public class NamesViewHolder implements ViewHolder<NameModel> {

    private TextView mName;

    public NamesViewHolder(final View view, final Resources resources) {

        // The view is looked up once here, so each updateViewFor call only sets text.
        mName = (TextView) view.findViewById(R.id.tv_name);
    }

    @Override
    public void updateViewFor(final NameModel item) {
        mName.setText(item.getName());
    }
}
