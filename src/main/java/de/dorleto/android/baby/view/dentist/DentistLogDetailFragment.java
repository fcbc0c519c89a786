/*
 * Shows the image of a single dentist log item and offers deletion from the options menu. onAttach
 * injects DentistLogHelper and onCreate binds the item and its parent log from the arguments, so
 * both are ready when onActivityCreated picks the image source. Deleting asks for confirmation
 * first. It then removes the item through the helper, deletes any image file the item owns, and
 * reopens the list screen for the parent log.
 */
package de.dorleto.android.baby.view.dentist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.PhotoUtil;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class DentistLogDetailFragment extends BaseDetailImageFragment {

    @Inject DentistLogHelper dentistLogHelper;
    @BindArgument  DentistLogEntity dentistLogEntity;
    @BindArgument DentistLogItemEntity dentistLogItemEntity;

    public static DentistLogDetailFragment newInstance() {
        return new DentistLogDetailFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills both @BindArgument fields from getArguments(). It throws IllegalStateException if
        // the bundle or either key is missing.
        PocketKnife.bindArguments(this);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the delete
        // item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        // dentistLogHelper is set here, before onActivityCreated and the delete handler use it.
        // The hosting activity has to supply an ActivityComponent for the lookup to succeed.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // An item without its own image URI shows the bitmap that the helper builds from the
            // item's stored image. Otherwise the image is loaded from the item's URI.
            if (dentistLogItemEntity.getImageUri() == null) {
                mTouchImageView.setImageBitmap(dentistLogHelper.getBitmap(dentistLogItemEntity.getId()));
            } else {
                loadBitmap(dentistLogItemEntity.getImageUri());
            }
        }
    }

    private void deleteImage() {
        AlertFragment alertFragment =
                AlertFragment.newInstance("Zahnpass-Eintrag löschen",
                        "Möchten Sie den Zahnpass-Eintrag löschen?",
                        R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(final DialogInterface dialogInterface, final int which) {
                        switch (which) {
                            // The positive button deletes the item first. The file is removed only
                            // when the item has a URI, because only then does it own an image
                            // file. The list is then reopened and control falls into the dismiss
                            // below.
                            case DialogInterface.BUTTON_POSITIVE:
                                dentistLogHelper.delete(dentistLogItemEntity.getId());
                                if (dentistLogItemEntity.getImageUri() != null) {
                                    PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(dentistLogItemEntity.getImageUri()));
                                }
                                startDentistLogList();
                                // falls through to dismiss the dialog
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialogInterface.dismiss();
                            default:
                                break;
                        }
                    }
                });
        alertFragment.show(getFragmentManager(), "delete image");
    }

    private void startDentistLogList() {
        // The intent carries the parent log, so the list reopens for that same log. With
        // CLEAR_TOP, if that list activity is already in the task, the activities above it,
        // including this detail screen, are finished.
        Intent intent = new PocketKnifeIntents(getActivity()).getDentistLogListIntent(dentistLogEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                // This only shows the confirmation dialog. Nothing is removed until the positive
                // button is pressed.
                deleteImage();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
