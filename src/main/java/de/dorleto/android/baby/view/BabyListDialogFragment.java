/*
 * Non-cancelable dialog that shows a titled list of strings and hands the tapped string to a
 * listener before dismissing itself.
 */
package de.dorleto.android.baby.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

public class BabyListDialogFragment extends DialogFragment {

    private OnListDialogItemSelect listener;
    private String[] list;
    private String title;

    /**
     * Leaves the listener, list and title null. They are set only through the three-argument
     * constructor.
     */
    public BabyListDialogFragment() {
    }

    public BabyListDialogFragment(OnListDialogItemSelect listener, String[] list, String title) {
        this.listener = listener;
        this.list = list;
        this.title = title;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancelable false means back or an outside tap will not close the dialog, so choosing an
        // item is the only way out through this code.
        return new HoloAlertDialogBuilder(getActivity()).setTitle(title).setCancelable(false).setItems(list,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // The listener receives the string at the tapped position, for example "b"
                        // when the list is {"a","b"} and item is 1.
                        listener.onListItemSelected(list[item]);
                        getDialog().dismiss();
                        dismiss();
                    }
                }).create();
    }

    public interface OnListDialogItemSelect {

        public void onListItemSelected(String selected);

    }
}
