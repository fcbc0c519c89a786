/*
 * Builds a framework dialog whose body is a WebView that loads a bundled HTML page from the app's
 * assets. The dialog has a title and one neutral button that dismisses it. show is overridden so
 * that an IllegalStateException from the fragment transaction is logged instead of reaching the
 * caller.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

/**
 * Shows a notice dialog displaying the postnatal recovery page from the assets.
 */
public class NoticeDialogFragment extends DialogFragment {


    /**
     *  @return a new instance of the dialog fragment
     */
    public static NoticeDialogFragment newInstance() {
        return new NoticeDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated with a null parent because the dialog builder hosts it, so layout
        // attributes on the layout's root are not applied.
        View view = inflater
                .inflate(R.layout.notice_dialog, null);

        WebView webView = (WebView) view.findViewById(R.id.dialog_notice);
        // loadUrl works asynchronously, so the dialog is built and returned without waiting for
        // the page to finish loading.
        webView.loadUrl("file:///android_asset/html/degeneration/rueckbildung.html");

        return new HoloAlertDialogBuilder(getActivity())
                .setTitle("Hinweis")
                .setView(view)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // This calls the fragment's dismiss, so the fragment is removed together
                        // with its dialog.
                        dismiss();
                    }
                })
                .create();
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // When this is caught the dialog is simply not shown, and the caller gets no signal
            // other than the log entry.
            Log.e("ListLoadingFragment", e.getMessage());
        }
    }
}
