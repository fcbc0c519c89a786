package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

/**
 * Displays an overlay progress dialog.
 *
 */
public class LoadingDialogFragment extends DialogFragment {

    /**
     * Gets a fragment instance with empty arguments: no title and no message.
     *
     * @return the fragment instance
     */
    public static LoadingDialogFragment newInstance() {
        LoadingDialogFragment progressDialogFragment = new LoadingDialogFragment();
        progressDialogFragment.setArguments(new Bundle());
        return progressDialogFragment;
    }

    /**
     * Gets a fragment instance with the given title and message for the progress
     * dialog. The dialog will be cancelable.
     *
     * @param title   the title for the dialog, if null, no title is shown
     * @param message the message for the dialog, must not be null
     * @return the fragment instance
     */
    public static LoadingDialogFragment newInstance(String title, String message) {
        return newInstance(title, message, true);
    }

    /**
     * Gets a fragment instance with the given title, message and cancelable flag for the progress
     * dialog.
     *
     * @param title      the title for the dialog, if null, no title is shown
     * @param message    the message for the dialog, must not be null
     * @param cancelable flag indicates whether the dialog can be canceled
     * @return the fragment instance
     */
    public static LoadingDialogFragment newInstance(String title, String message,
            boolean cancelable) {
        Bundle args = new Bundle();

        if (title != null) {
            args.putString("title", title);
        }

        args.putString("message", message);

        LoadingDialogFragment progressDialogFragment = new LoadingDialogFragment();
        progressDialogFragment.setArguments(args);
        progressDialogFragment.setCancelable(cancelable);

        return progressDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        ProgressDialog progressDialog = new ProgressDialog(getActivity());

        if (args.containsKey("title")) {
            progressDialog.setTitle(args.getString("title"));
        }

        progressDialog.setMessage(args.getString("message"));
        progressDialog.setCanceledOnTouchOutside(this.isCancelable());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        return progressDialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.e("ListLoadingFragment", e.getMessage());
        }
    }

}
