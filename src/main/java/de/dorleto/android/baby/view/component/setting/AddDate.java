/*
 * A settings row for picking a calendar date. inflate builds a row with an upper-cased label and a
 * button, and a click on the button opens a DatePickerFragment through the host fragment's
 * FragmentManager. The chosen date is wrapped in a DateHolder, written to the button by updateUI
 * and then passed to the subclass through onUIChange. The month is kept as the picker delivers it,
 * and one is added only for display. Subclasses supply the label resource, the reaction to a
 * change and the stored value.
 */
package de.dorleto.android.baby.view.component.setting;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.fragment.dialog.DatePickerFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddDate extends
        SettingsBabySectionItemObserver<AddDate.DateHolder> {

    /**
     * Assigned in inflate and read by updateUI, so inflate must run before any value is pushed
     * into the row.
     */
    private Button mButton;

    /**
     * The host fragment; its FragmentManager shows the picker dialog.
     */
    private Fragment mFragment;

    protected AddDate(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void showDatePicker(Context context) {
        DatePickerFragment ddf = DatePickerFragment.newInstance();
        ddf.setDateDialogFragmentListener(new DatePickerFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
                // The picker's values are passed through unchanged; the button is updated before
                // the subclass is notified.
                DateHolder birthdate = new DateHolder(year, monthOfYear, dayOfMonth);
                updateUI(birthdate);
                onUIChange(birthdate);
            }
        });
        ddf.show(mFragment.getFragmentManager(), "date picker dialog fragment");
    }

    /**
     * Immutable year, month and day triple; note that the constructor takes year first while the
     * fields are declared day first.
     */
    public static class DateHolder {
        public final int day;
        public final int month;
        public final int year;

        public DateHolder(int year, int month, int day) {
            this.day = day;
            this.month = month;
            this.year = year;
        }
    }

    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        // Inflated without a parent; SettingsBabySection adds the returned view to its container.
        View view = inflater.inflate(R.layout.add_baby_item_static, null);
        ((TextView) view.findViewById(R.id.settings_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        mButton = (Button) view.findViewById(R.id.setDateButton);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(view.getContext());
            }
        });
        return view;
    }

    protected void updateUI(@Nullable DateHolder birthday) {
        // A null value leaves the button text as it was.
        if (birthday != null) {
            Context context = mButton.getContext();
            String strBirthFormat = context.getResources().getString(R.string.settings_birthday_format);
            // The month is shifted for display, so a stored month of 0 is shown as 1 and 11 as 12,
            // filled into the format string resource together with day and year.
            mButton.setText(String.format(strBirthFormat, birthday.day, birthday.month + 1, birthday.year));
        }
    }
}
