/*
 * Detail screen for one maternity log entry that shows the entry's image and offers a delete
 * action. Arguments bound in onCreate supply the entry and its parent log. The helper injected in
 * onAttach loads stored bitmaps and deletes entries. Deletion goes through a confirmation dialog;
 * on confirmation it removes the entry and any image file, then opens the log's list screen.
 */
package de.dorleto.android.baby.view.maternity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.PhotoUtil;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.BaseDetailImageFragment;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class MaternityLogDetailFragment extends BaseDetailImageFragment {
    @Inject
    MaternityLogHelper maternityLogHelper;
    @BindArgument MaternityLogItemEntity maternityLogItemEntity;
    @BindArgument MaternityLogEntity maternityLogEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills both entity fields from the arguments on every creation, including after
        // recreation, since fragment arguments survive it.
        PocketKnife.bindArguments(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so maternityLogHelper is already set when the
        // superclass attach code runs. The host must provide an ActivityComponent.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // Without an image URI, the bitmap comes from the helper by entry id. With one,
            // loadBitmap reads it from that URI.
            if (maternityLogItemEntity.getImageUri() == null) {
                mTouchImageView.setImageBitmap(maternityLogHelper.getBitmap(maternityLogItemEntity.getId()));
            } else {
                loadBitmap(maternityLogItemEntity.getImageUri());
            }
        }
    }

    private void deleteImage() {
        AlertFragment alertFragment = AlertFragment.newInstance("Mutterpass-Eintrag löschen", "Möchten Sie den Mutterpass-Eintrag löschen?", R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                switch (which) {
                    // Confirm deletes the entry by id and removes its image file only when it has
                    // a URI. It then opens the list and falls through to dismiss the dialog.
                    case DialogInterface.BUTTON_POSITIVE:
                        maternityLogHelper.delete(maternityLogItemEntity.getId());
                        if (maternityLogItemEntity.getImageUri() != null) {
                            PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(maternityLogItemEntity.getImageUri()));
                        }
                        startMaternityLogList();
                        // falls through to dismiss the dialog
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialogInterface.dismiss();
                        break;
                }
            }
        });
        alertFragment.show(getFragmentManager(), "delete image");
    }


    /**
     * CLEAR_TOP brings an existing list instance in the task to the top and finishes the
     * activities above it, this detail screen included.
     */
    private void startMaternityLogList() {
        Intent intent = new PocketKnifeIntents(getActivity()).getMaternityListIntent(maternityLogEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The delete item only opens the confirmation dialog. The event still reaches the
            // superclass, whose result is returned.
            case R.id.menu_delete:
                deleteImage();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
