/*
 * A settings row for picking a date together with a time. A button click opens a
 * DateTimePickerFragment through the host fragment's FragmentManager. The selected Calendar is
 * shown on the button by updateUI and then passed to the subclass through onUIChange. Until a
 * value arrives, the button shows the row's label text. It follows the same flow as AddDate,
 * except that the value is a whole Calendar.
 */
package de.dorleto.android.baby.view.component.setting;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.fragment.dialog.DateTimePickerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AddDateTime extends SettingsBabySectionItemObserver<Calendar> {

    private Button mButton;

    private Fragment mFragment;

    protected AddDateTime(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void showDatePicker(Context context) {
        DateTimePickerFragment ddf = DateTimePickerFragment.newInstance();
        ddf.setDateDialogFragmentListener(new DateTimePickerFragment.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                updateUI(calendar);
                onUIChange(calendar);
            }
        });
        ddf.show(mFragment.getFragmentManager(), "date picker dialog fragment");
    }



    @Override
    public View inflate(@NotNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.add_baby_item_static, null);
        ((TextView) view.findViewById(R.id.settings_key)).setText(inflater.getContext().getText(getKeyId()).toString().toUpperCase());
        mButton = (Button) view.findViewById(R.id.setDateButton);
        // Before any value has been set, the button carries the label so the row is not blank.
        mButton.setText(inflater.getContext().getText(getKeyId()).toString());
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(view.getContext());
            }
        });
        return view;
    }

    protected void updateUI(@Nullable Calendar calendar) {
        // A null value keeps the current button text.
        if (calendar != null) {

            // Day.month.year with a 24-hour clock. The formatter is built anew on each call and
            // uses the device's default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");

            String reportDate = sdf.format(calendar.getTime());

            mButton.setText(reportDate);
            // The suffix follows the formatted text, giving "dd.MM.yyyy HH:mm Uhr".
            mButton.append(" Uhr");
        }
    }
}
