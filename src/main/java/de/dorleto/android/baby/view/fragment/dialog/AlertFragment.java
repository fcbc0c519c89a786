/*
 * newInstance stores title, message and icon in the arguments, so they survive recreation, and
 * onCreateDialog reads them back into a HoloAlertDialogBuilder.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

/**
 * Yes/no confirmation with icon, title and message. Both buttons reach the listener set with
 * setOnClickListener, with BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class AlertFragment extends DialogFragment {

	/**
	 * Not stored in the arguments, so a recreated fragment has a null listener unless the caller
	 * sets it again. With a null listener, the buttons just close the dialog.
	 */
	private DialogInterface.OnClickListener mOnClickListener;

	public static AlertFragment newInstance(String title, String message, int icon) {
		AlertFragment frag = new AlertFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putInt("icon", icon);
		frag.setArguments(args);
		return frag;
	}

	public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The listener is read when the dialog is built, so setOnClickListener must be called
		// before the dialog is shown.
		return new HoloAlertDialogBuilder(getActivity())
				.setIcon(getArguments().getInt("icon"))
				.setTitle(getArguments().getString("title"))
				.setMessage(getArguments().getString("message"))
				.setPositiveButton(android.R.string.yes, mOnClickListener)
				.setNegativeButton(android.R.string.no, mOnClickListener)
				.create();
	}
}
