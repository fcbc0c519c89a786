/*
 * Shows a DateTimeSlider dialog that starts at the current date and time and passes the chosen
 * Calendar to a listener set with setDateDialogFragmentListener. Unlike DatePickerFragment it
 * places no upper limit on the date.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.googlecode.android.widgets.DateSlider.DateSlider;
import com.googlecode.android.widgets.DateSlider.DateTimeSlider;

import de.dorleto.android.baby.view.BabyDialogFragment;

import java.util.Calendar;

public class DateTimePickerFragment extends BabyDialogFragment {

	public static DateTimePickerFragment newInstance() {
		return new DateTimePickerFragment();
	}

	private OnDateSelectedListener mDateListener;

	// create an action listener interface for this dialog
	public static interface OnDateSelectedListener {
		public abstract void onDateSelected(Calendar selectedDate);
	}

	private DateSlider.OnDateSetListener mDateTimeSetListener = new DateSlider.OnDateSetListener() {
		@Override
		public void onDateSet(DateSlider view, Calendar selectedDate) {
			// Without a listener the selection is silently dropped.
			if (mDateListener != null) {
				mDateListener.onDateSelected(selectedDate);
			}
		}
	};

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar c = Calendar.getInstance();
		// The slider itself is returned as the dialog, so the fragment controls its showing and
		// dismissal.
		return new DateTimeSlider(getActivity(), mDateTimeSetListener, c);
	}

	public void setDateDialogFragmentListener(OnDateSelectedListener dateListener) {
		mDateListener = dateListener;
	}
}
