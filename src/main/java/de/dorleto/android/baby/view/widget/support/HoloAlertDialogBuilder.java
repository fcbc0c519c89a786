package de.dorleto.android.baby.view.widget.support;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An {@link AlertDialog.Builder} whose dialogs use the light Holo dialog theme.
 */
public class HoloAlertDialogBuilder extends AlertDialog.Builder {

    public HoloAlertDialogBuilder(Context context) {
        super(context, AlertDialog.THEME_HOLO_LIGHT);
    }
}
