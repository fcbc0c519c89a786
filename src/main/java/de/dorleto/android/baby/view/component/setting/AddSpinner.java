/*
 * A settings row that inflates a spinner layout, labels it with the upper-cased key text and keeps
 * the spinner reference. The row itself assigns no adapter or selection listener. The nested
 * BabyAdapater lists BabyEntity names using the platform's simple spinner item layout, with the
 * position serving as the item id.
 */
package de.dorleto.android.baby.view.component.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddSpinner extends
        SettingsBabySectionItemObserver<String> {

    /**
     * Assigned in inflate.
     */
    private Spinner mSpinner;

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.add_baby_item_spinner, null);
        ((TextView) view.findViewById(R.id.baby_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        mSpinner = (Spinner) view.findViewById(R.id.spinner_maternity_log);

        return view;
    }

    public void modifyEditText(@NotNull Spinner spinner) {
    }

    private boolean isDataFromDb = false;

    @Override
    public final void updateUI(@Nullable String value) {

    }

    /**
     * Adapter over a list of BabyEntity. It keeps the caller's list by reference, so the spinner
     * reflects that list's current contents whenever the adapter is asked again.
     */
    public static class BabyAdapater extends BaseAdapter implements SpinnerAdapter {

        private final List<BabyEntity> babyEntities;
        private final Context context;

        public BabyAdapater(List<BabyEntity> babyEntities, Context context) {
            this.babyEntities = babyEntities;
            this.context = context;
        }

        @Override
        public int getCount() {
            // An empty list gives an empty spinner.
            return babyEntities.size();
        }

        @Override
        public BabyEntity getItem(int position) {
            return babyEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they run from 0 to count minus one and shift when the list
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a fresh row on every call and does not reuse convertView. The drop-down
            // entries use this same view, through BaseAdapter's default.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View spinnerEntry = inflater.inflate(android.R.layout.simple_spinner_item, null);
            TextView title = (TextView) spinnerEntry.findViewById(android.R.id.text1);
            // Each entry shows only the entity's name.
            title.setText(getItem(position).getName());
            return spinnerEntry;
        }
    }
}
