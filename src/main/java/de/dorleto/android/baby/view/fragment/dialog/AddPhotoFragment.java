/*
 * Shows a cancelable list dialog whose entries are the strings passed to newInstance, and reports
 * the position of the tapped entry to a registered listener. The list travels through the
 * fragment's argument Bundle under the "cameralist" key and is read back from there in
 * onCreateDialog. The listener is set separately with setPhotoDialogFragmentListener and is not
 * stored in the arguments.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoFragment extends DialogFragment implements DialogInterface.OnClickListener {

	/**
	 * The list goes into the arguments rather than a field so that it comes back when the
	 * framework re-creates the fragment; the raw ArrayList must hold strings, since
	 * putStringArrayList expects them.
	 */
	public static AddPhotoFragment newInstance(ArrayList cameraList) {

		AddPhotoFragment addPhotoFragment = new AddPhotoFragment();

		Bundle args = new Bundle();
		args.putStringArrayList("cameralist", cameraList);
		addPhotoFragment.setArguments(args);
		return addPhotoFragment;
	}

	OnPhotoSelectedListener mPhotoListener;

	// create an action listener interface for this dialog
	public static interface OnPhotoSelectedListener {
		public abstract void onPhotoSelected(int whichbutton);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		FragmentActivity activity = getActivity();

		AlertDialog.Builder dialogBuilder = new HoloAlertDialogBuilder(activity);

		// set the title
		dialogBuilder.setTitle(R.string.dialog_title_photo);

		// prepare ListAdapter
		List<String> cameralist = getArguments().getStringArrayList("cameralist");
		ListAdapter arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_item, cameralist);
		// Passing this as the click listener routes each item tap to onClick with that item's
		// zero-based position.
		dialogBuilder.setAdapter(arrayAdapter, this);

		dialogBuilder.setCancelable(true);
		return dialogBuilder.create();
	}

	/**
	 * which indexes the camera list, e.g. 1 for the second entry; when no listener has been set
	 * the tap is not forwarded.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (mPhotoListener != null) {
			mPhotoListener.onPhotoSelected(which);
		}
	}

	public void setPhotoDialogFragmentListener(OnPhotoSelectedListener photoListener) {
		mPhotoListener = photoListener;
	}
}
