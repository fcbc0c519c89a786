/*
 * Shows the entries of one dentist log as a list, under a header about the baby the log belongs to
 * or, when it has none, the log title and a tap target to assign a baby. The log comes from the
 * argument bundle in onCreate and the helpers are injected in onAttach, so both must be set before
 * onCreateView and onCreateLoader read them. The loader fetches entries by the log's id, and
 * adapterFor wraps each entry in a view holder; tapping an entry opens its detail screen. The
 * camera menu item asks CameraHelper for an image, and the ImageChosen event stores that image as
 * a new dated entry and reloads the list.
 */
package de.dorleto.android.baby.view.dentist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.madgag.android.listviews.ReflectiveHolderFactory;
import com.madgag.android.listviews.ViewHoldingListAdapter;
import com.madgag.android.listviews.ViewInflator;
import com.squareup.otto.Subscribe;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.data.loader.DentistLogListLoader;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.DentistLogViewHolder;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignDentistLogDialogFragment;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class DentistLogListFragment extends ListLoadingNewFragment<DentistLogItemEntity> {

    /**
     * Required: bound from the argument key ARG_DENTIST_LOG_ENTITY; the header, the loader and
     * every new entry are keyed by its id or baby id.
     */
    @BindArgument
    DentistLogEntity dentistLogEntity;

    @Inject
    CameraHelper mCameraHelper;

    @Inject
    BabyHelper babyHelper;

    @Inject
    DentistLogHelper dentistLogHelper;

    @Inject
    CryptoUtil mCryptoUtil;

    @Inject
    Images mImages;

    /**
     * Holds the entry most recently built by chooseImage, and only chooseImage writes it.
     */
    DentistLogItemEntity dentistLogItemEntity;

    FontHelper fontHelper;

    /**
     * Returns a fragment without arguments, so the caller must still set a bundle holding the log
     * under ARG_DENTIST_LOG_ENTITY before onCreate, or argument binding throws
     * IllegalStateException.
     */
    public static DentistLogListFragment newInstance() { return new DentistLogListFragment(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills dentistLogEntity from the argument bundle; every later lifecycle method reads that
        // field.
        PocketKnife.bindArguments(this);
        // Without this flag the framework never calls onCreateOptionsMenu, so the camera item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        // Injects the helper fields before the superclass onAttach runs, so they are set before
        // any later lifecycle step uses them.
        getComponent(ActivityComponent.class).inject(this);
        fontHelper = FontHelper.getInstance(activity);
        super.onAttach(activity);
    }

    @Override
    protected ViewHoldingListAdapter<DentistLogItemEntity> adapterFor(List<DentistLogItemEntity> dentistLogItemEntitis) {
        // Each row inflates list_item_maternity_log and gets a DentistLogViewHolder created
        // reflectively for its views.
        return new ViewHoldingListAdapter<DentistLogItemEntity>(dentistLogItemEntitis,
                ViewInflator.viewInflatorFor(getActivity(), R.layout.list_item_maternity_log),
                ReflectiveHolderFactory.reflectiveFactoryFor(DentistLogViewHolder.class, getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_maternity_log_list, container, false);
        // A baby id of 0 marks an unassigned log: for example, babyId 7 builds the baby header
        // from that baby's record, while babyId 0 shows the no-baby header with the log title.
        if(dentistLogEntity.getBabyId() != 0){
            BabyEntity babyEntity = dentistLogHelper.getBabyEntity(dentistLogEntity);

            layout.findViewById(R.id.maternityLogBabyHeader).setVisibility(View.VISIBLE);

            // A gender value of false selects the girl background and true selects the boy
            // background.
            if (!babyEntity.getGender()){
                Drawable dr = getResources().getDrawable(R.drawable.baby_girl_item_background);
                layout.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(dr);
            } else{
                Drawable dr = getResources().getDrawable(R.drawable.baby_boy_item_background);
                layout.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(dr);
            }

            // A stored image URI takes priority. Otherwise the helper's bitmap for the baby id is
            // scaled to 150 by 150, and with neither the avatar keeps its layout default.
            if(babyEntity.getImageUri() != null) {
                mImages.loadBitmap(((FramedImageView) layout.findViewById(R.id.home_show_baby_avatar)),
                        babyEntity.getImageUri());
            } else if(babyHelper.getBitmap(dentistLogEntity.getBabyId()) != null) {
                Bitmap bm = babyHelper.getBitmap(dentistLogEntity.getBabyId());
                ((FramedImageView) layout.findViewById(R.id.home_show_baby_avatar))
                        .setImageBitmap(ImageUtility.getResizedBitmap(bm, 150, 150));
            }

            ((TextView) layout.findViewById(R.id.home_show_baby_name))
                    .setText(mCryptoUtil.decrypt(babyEntity.getName()));
            ((TextView) layout.findViewById(R.id.home_show_baby_name))
                    .setTypeface(fontHelper.getRoboto());
            ((TextView) layout.findViewById(R.id.home_show_baby_birthday))
                    .setText(DateUtil.dateInGermanFormat(babyEntity.getBirthdate()));

            ((TextView) layout.findViewById(R.id.home_show_babys_name)).setTypeface(fontHelper.getRobotoBold());
            ((TextView) layout.findViewById(R.id.home_show_babys_birthdate)).setTypeface(fontHelper.getRobotoBold());
        } else {
            layout.findViewById(R.id.maternityLogNoBabyHeader).setVisibility(View.VISIBLE);
            Drawable dr = ContextCompat.getDrawable(getActivity(), R.drawable.baby_no_item_background);
            layout.findViewById(R.id.maternityLogNoBabyHeader).setBackgroundDrawable(dr);
            ((TextView) layout.findViewById(R.id.maternity_log_show_title))
                    .setText(dentistLogEntity.getTitle());
            // An unassigned log makes the avatar open the assign dialog for this log, passing the
            // add_dentist_log_assign string.
            layout.findViewById(R.id.home_show_baby_avatar)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AssignDentistLogDialogFragment.ShowAction(
                                    getString(R.string.add_dentist_log_assign),
                                    dentistLogEntity)
                                    .executeInActivity(getActivity());
                        }
                    });
        }

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("maternityLog", dentistLogEntity);
    }

    @Override
    protected void configurationList(ListView listView) {
        // Sets a transparent cache hint, a one-pixel divider and fast scrolling, and shows the
        // empty_baby_dentist_log text when the loaded list is empty.
        listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        listView.setDividerHeight(1);
        listView.setFastScrollEnabled(true);
        setEmptyView(R.string.empty_baby_dentist_log);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The position comes from this ListView, so the item is the adapter's entry, which the
        // detail intent pairs with the parent log.
        DentistLogItemEntity dentistLogItemEntity = (DentistLogItemEntity) l.getItemAtPosition(position);

        Intent intent = new PocketKnifeIntents(getActivity())
                .getDentistDetailIntent(dentistLogEntity, dentistLogItemEntity);
        startActivity(intent);
    }

    @Override
    public Loader<List<DentistLogItemEntity>> onCreateLoader(int i, Bundle bundle) {
        // Restricts the loaded entries to this log by passing its id along with the helper that
        // reads them.
        return new DentistLogListLoader(getActivity(), dentistLogEntity.getId(), dentistLogHelper);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_camera, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only menu_add_camera is handled here; every item, handled or not, still goes to super,
        // and its result is returned.
        switch (item.getItemId()) {
            case R.id.menu_add_camera:
                // The chosen image is handled by chooseImage, which subscribes to the resulting
                // ImageChosen event.
                mCameraHelper.requestImage();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the event bus for each ImageChosen event. It builds an entry from the image file
     * name, this log's id and the current time, stores it, then calls refresh so the list reloads
     * with the new row.
     */
    @Subscribe
    public void chooseImage(CameraHelper.ImageChosen event) {
        dentistLogItemEntity = new DentistLogItemEntity();
        dentistLogItemEntity.setImageUri(event.getFileName());
        dentistLogItemEntity.setDentistLogId(dentistLogEntity.getId());
        Calendar cal = Calendar.getInstance();
        dentistLogItemEntity.setDate(cal.getTime());
        dentistLogHelper.add(dentistLogItemEntity);
        refresh();
    }
}
