/*
 * Shows the image of one vaccination log item and lets the user delete that item. The two entities
 * arrive as fragment arguments bound in onCreate, and the helper is injected in onAttach from the
 * host's ActivityComponent. onActivityCreated loads the picture either from the helper by item id
 * or from the stored image uri. The delete menu item opens a confirmation AlertFragment. On
 * confirmation the item is removed through the helper, its image file is deleted if it has one,
 * and the list screen of the parent log is started.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.PhotoUtil;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class VaccinationLogDetailFragment extends BaseDetailImageFragment {
    @BindArgument
    VaccinationLogEntity vaccinationLogEntity;
    @BindArgument
    VaccinationLogItemEntity vaccinationLogItemEntity;

    @Inject
    VaccinationLogHelper vaccinationLogHelper;

    public VaccinationLogDetailFragment() {
    }

    public static VaccinationLogDetailFragment newInstance() {
        return new VaccinationLogDetailFragment();
    }

    @Override
    public void onAttach(final Activity activity) {
        // The helper is injected before super.onAttach; the host must expose an ActivityComponent,
        // as VaccinationLogDetailActivity does.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException if the arguments lack either entity, as the bundle adapter
        // shows, so later code can read both fields.
        PocketKnife.bindArguments(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            // Without an image uri the picture is fetched from the helper as a bitmap by item id;
            // otherwise loadBitmap reads it from the uri.
            if(vaccinationLogItemEntity.getImageUri()==null) {
                mTouchImageView.setImageBitmap(vaccinationLogHelper.getBitmap(vaccinationLogItemEntity.getId()));
            } else {
                loadBitmap(vaccinationLogItemEntity.getImageUri());
            }
        }

    }

    private void deleteImage() {
        // Only shows the confirmation; the deletion of the whole entry happens in the
        // positive-button branch.
        AlertFragment alertFragment = AlertFragment.newInstance(
                "Impfpass-Eintrag löschen",
                "Möchten Sie den Impfpass-Eintrag löschen?",
                R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // The record is deleted first; the image file is removed only when the
                        // entry has an image uri.
                        vaccinationLogHelper.delete(vaccinationLogItemEntity.getId());
                        if (vaccinationLogItemEntity.getImageUri() != null) {
                            PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(vaccinationLogItemEntity.getImageUri()));
                        }
                        // With no break, the positive case runs on into the negative case, so the
                        // dialog is dismissed after the navigation starts as well.
                        startVaccinationLogList();

                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        });
        alertFragment.show(getFragmentManager(), "delete image");
    }

    private void startVaccinationLogList() {
        // Built from the parent log entity, so the list reopens for the same log the deleted item
        // belonged to.
        final Intent intent = new PocketKnifeIntents(getActivity()).getVaccinationLogListIntent(vaccinationLogEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_delete:
                // Returns at once; the entry is not deleted until the user confirms.
                deleteImage();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
