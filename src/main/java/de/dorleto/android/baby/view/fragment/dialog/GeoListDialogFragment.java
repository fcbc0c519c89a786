package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.BabyDialogFragment;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of location entries and reports the index of the chosen entry
 * to the registered {@link OnGeoSelectedListener}.
 */
public class GeoListDialogFragment extends BabyDialogFragment implements DialogInterface.OnClickListener {

    public static GeoListDialogFragment newInstance(ArrayList geolist) {
        GeoListDialogFragment df = new GeoListDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("geolist", (ArrayList<String>) geolist);
        df.setArguments(args);
        return df;
    }

    public interface OnGeoSelectedListener {
        void onGeoSelected(int position);
    }

    OnGeoSelectedListener mGeoListener;


    /**
     * Creates the list dialog from the "geolist" argument.
     *
     * @param savedInstanceState Bundle with saved presets of the dialog. Not used here.
     * @return Dialog object showing the list entries.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Activity context = getActivity();
        AlertDialog.Builder dialogBuilder = new HoloAlertDialogBuilder(context);

        dialogBuilder.setTitle(R.string.dialog_title_geolist);

        List<String> geolist = getArguments().getStringArrayList("geolist");

        ListAdapter listAdapter
            = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, geolist);

        dialogBuilder.setAdapter(listAdapter, this);
        dialogBuilder.setCancelable(true);

        return dialogBuilder.create();
    }

    /**
     * Forwards the index of the selected entry to the registered listener.
     *
     * @param dialog the dialog that was clicked, ignored
     * @param which  index of the selected entry
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mGeoListener != null)
            mGeoListener.onGeoSelected(which);
    }

    public void setGeoDialogFragmentListener(OnGeoSelectedListener listener) {
        mGeoListener = listener;
    }
}
