/*
 * Stand-in for DateSlider's DateTimeSlider (com.googlecode.android.widgets.DateSlider, not served by
 * any registry): a dialog, built in code, with a DatePicker, a 24-hour TimePicker and an OK button
 * that reports the chosen date and time (seconds cleared) to the listener.
 */
package com.googlecode.android.widgets.DateSlider;

import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

public class DateTimeSlider extends DateSlider {

    public DateTimeSlider(Context context, OnDateSetListener listener, Calendar initialTime) {
        super(context, listener);
        setTitle("Datum und Uhrzeit");

        // DateSlider's own DateTimeSlider picks the time with its custom scrolling sliders, and
        // these platform pickers stand in for them, so that dialog's layout and slider behaviour
        // are not reproduced.
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(initialTime.get(Calendar.YEAR), initialTime.get(Calendar.MONTH),
                initialTime.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initialTime.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initialTime.get(Calendar.MINUTE));

        Button okButton = new Button(context);
        okButton.setText("OK");
        okButton.setOnClickListener(view -> {
            Calendar selected = (Calendar) initialTime.clone();
            selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
            selected.set(Calendar.MILLISECOND, 0);
            if (mListener != null) {
                mListener.onDateSet(DateTimeSlider.this, selected);
            }
            dismiss();
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        content.addView(okButton);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        setContentView(scrollView);
    }
}
