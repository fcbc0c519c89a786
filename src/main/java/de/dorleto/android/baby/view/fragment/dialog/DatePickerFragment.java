/*
 * Shows the platform date picker starting at today's date and forwards the chosen year, month and
 * day to a listener set through setDateDialogFragmentListener. The latest selectable date is
 * capped at 280 days after the moment the dialog is built.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment {

	public static final String TAG = "DatePickerFragment";

	public static DatePickerFragment newInstance() {
		return new DatePickerFragment();
	}

	OnDateSelectedListener mDateListener;

	// create an action listener interface for this dialog
	public static interface OnDateSelectedListener {
		public abstract void onDateSelected(int year, int month, int day);
	}

	/**
	 * Receives the date from the platform dialog; the month is zero-based as in Calendar, e.g. 0
	 * for January, and is passed on unchanged. Without a listener the choice is dropped.
	 */
	DatePickerDialog.OnDateSetListener mListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int monthDay) {
			Calendar newDate = Calendar.getInstance();
			newDate.set(year, month, monthDay);
			if (mDateListener != null) {
				mDateListener.onDateSelected(year, month, monthDay);
			}
		}
	};

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = GregorianCalendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
				mListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// Both buttons use the DatePickerDialog itself as click handler, so the platform dialog
		// handles OK and cancel in its own way.
		datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity()
				.getText(android.R.string.ok), datePickerDialog);
		datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity()
				.getText(android.R.string.cancel), datePickerDialog);
		DatePicker datePicker = datePickerDialog.getDatePicker();
		// latest selectable date is 280 days from today
		GregorianCalendar currentDate = new GregorianCalendar();
		// add rolls over into later months and years, e.g. from 1 March it yields 6 December of
		// the same year.
		currentDate.add(Calendar.DAY_OF_MONTH, 280);
		// setMaxDate takes milliseconds; the time of day is kept from the current moment.
		datePicker.setMaxDate(currentDate.getTimeInMillis());
		return datePickerDialog;
	}

	public void setDateDialogFragmentListener(OnDateSelectedListener dateListener) {
		mDateListener = dateListener;
	}
}
