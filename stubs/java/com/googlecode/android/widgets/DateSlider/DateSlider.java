/*
 * Stand-in for DateSlider's DateSlider (com.googlecode.android.widgets.DateSlider, not served by any
 * registry): a dialog in which the user picks a point in time; its listener gets the chosen Calendar.
 */
package com.googlecode.android.widgets.DateSlider;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

public abstract class DateSlider extends Dialog {

    public interface OnDateSetListener {
        void onDateSet(DateSlider view, Calendar selectedDate);
    }

    protected final OnDateSetListener mListener;

    protected DateSlider(Context context, OnDateSetListener listener) {
        super(context);
        mListener = listener;
    }
}
