/*
 * Asks for a line of text in an alert dialog and hands non-blank input to the hosting activity,
 * which must implement EditNameDialogListener. The title and hint come from the arguments set by
 * newInstance. While typing, blank input marks the field with an error; pressing OK with blank
 * input shows a toast instead of calling the listener.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.util.ToastUtil;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

public class EditTextDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, TextWatcher {
	private EditText inputView;
	private EditNameDialogListener listener;

	/**
	 * The empty public constructor lets the framework re-create the fragment; its state travels in
	 * the arguments.
	 */
	public EditTextDialogFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Failing at attach time exposes a host that cannot receive the result before the dialog
		// is ever shown.
		if (activity instanceof EditNameDialogListener) {
			listener = (EditNameDialogListener) activity;
		} else {
			throw new ClassCastException(activity.toString()
					+ " must implement " + EditNameDialogListener.class.getCanonicalName());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Dropping the reference keeps the fragment from calling into an activity it is no longer
		// attached to.
		listener = null;
	}

	public interface EditNameDialogListener {
		void onFinishEditDialog(String inputText);
	}

	public static EditTextDialogFragment newInstance(String title, String defaultText) {
		EditTextDialogFragment frag = new EditTextDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("defaultText", defaultText);
		frag.setArguments(args);
		return frag;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		inputView = (EditText) getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_text, null);
		// The default text is only a hint, not content, so the field starts empty and OK without
		// typing counts as blank.
		inputView.setHint(getArguments().getString("defaultText"));
		inputView.addTextChangedListener(this);

		AlertDialog.Builder builder = new HoloAlertDialogBuilder(getActivity())
				.setTitle(getArguments().getString("title"))
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(R.string.dialog_cancel, null)
				.setView(inputView);

		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String inputText = inputView.getText().toString();
		// Whitespace-only input, e.g. "  ", trims to empty and is rejected; otherwise the
		// untrimmed text is passed on.
		if (TextUtils.isEmpty(inputText.trim())) {
			ToastUtil.showToast(getActivity(), getString(R.string.maternity_log_error_bad_title));
		} else {
			listener.onFinishEditDialog(inputText);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit, so the error appears and clears as the text turns blank or not.
		if (TextUtils.isEmpty(s.toString().trim())) {
			inputView.setError(getText(R.string.maternity_log_error_bad_title));
		} else {
			inputView.setError(null);
		}
	}
}
