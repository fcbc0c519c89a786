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
     * Used when the system recreates the dialog: list and title come back from the arguments, and
     * the owner hands the listener on again through setListener.
     */
    public BabyListDialogFragment() {
    }

    public BabyListDialogFragment(OnListDialogItemSelect listener, String[] list, String title) {
        this.listener = listener;
        this.list = list;
        this.title = title;
        Bundle args = new Bundle();
        args.putStringArray("list", list);
        args.putString("title", title);
        setArguments(args);
    }

    public void setListener(OnListDialogItemSelect listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = getArguments().getStringArray("list");
        title = getArguments().getString("title");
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
