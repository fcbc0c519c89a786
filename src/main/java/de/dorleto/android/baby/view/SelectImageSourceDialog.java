/*
 * Shows a list dialog of photo sources read from R.array.photo_sources and turns a tap into an
 * event on the scoped bus. The nested Show action creates the dialog and shows it in a given
 * activity. Picking an item posts StartCameraRequest or StartGalleryRequest and then dismisses the
 * dialog, while cancel only dismisses.
 */
package de.dorleto.android.baby.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.view.lifecycle.DefaultLifecycleAction;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

public class SelectImageSourceDialog extends BabyDialogFragment implements DialogInterface.OnClickListener {

    /**
     * These are list positions matched against which in onClick. Entry 0 of the string array must
     * be the camera option and entry 1 the gallery option.
     */
    protected final int START_CAMERA = 0;
    protected final int START_GALLERY = 1;

    public static class Show extends DefaultLifecycleAction {
        @Override
        public void executeInActivity(FragmentActivity activity) {
            final Bundle bundle = new Bundle();

            final SelectImageSourceDialog dialog = new SelectImageSourceDialog();
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] sources = getResources().getStringArray(R.array.photo_sources);

        return new HoloAlertDialogBuilder(getActivity())
            .setTitle("Bild ausw\u00e4hlen")
            .setItems(sources, this)
            .setNegativeButton(android.R.string.cancel, this)
            .create();
    }

    @Override public void onAttach(final Activity activity) {
        // Injection runs before super.onAttach, so injected fields are already set when the
        // superclass attach code runs.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Item taps pass the list position, and cancel passes Dialog.BUTTON_NEGATIVE. Any other
        // value, such as position 2 if the array gains a third entry, falls to the default branch
        // and throws.
        switch (which) {
            case START_GALLERY:
                getScopedBus().post(new StartGalleryRequest());
                dismiss();
                break;
            case START_CAMERA:
                getScopedBus().post(new StartCameraRequest());
                dismiss();
                break;
            case Dialog.BUTTON_NEGATIVE:
                 dismiss();
                break;
            default:
                throw new IllegalStateException("Unknown photo option.");
        }
    }
    /**
     * These events carry no data; subscribers tell which source was chosen from the event type
     * alone.
     */
    public class StartCameraRequest {}
    public class StartGalleryRequest {}
}
