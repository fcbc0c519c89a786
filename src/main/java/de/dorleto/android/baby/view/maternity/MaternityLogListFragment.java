/*
 * Lists the items of one maternity log and lets the user add new items from camera images. The log
 * arrives as a fragment argument, and the fragment injects its helpers from the host activity's
 * component on attach. onCreateView draws either a baby header or an unassigned-log header,
 * depending on the log's baby id. Items are loaded by MaternityLogListLoader for the log's id. The
 * camera menu entry triggers CameraHelper, and each ImageChosen event stores a new item and
 * refreshes the list.
 */
package de.dorleto.android.baby.view.maternity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.data.loader.MaternityLogListLoader;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.MaternityLogViewHolder;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignMaternityLogDialogFragment;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class MaternityLogListFragment extends ListLoadingNewFragment<MaternityLogItemEntity> {

    /**
     * Filled in onCreate by bindArguments; every later callback dereferences it without a null
     * check.
     */
    @BindArgument MaternityLogEntity maternityLogEntity;
    @Inject MaternityLogHelper maternityLogHelper;
    FontHelper fontHelper;

    @Inject BabyHelper babyHelper;
    @Inject Images mImages;
    @Inject CryptoUtil mCryptoUtil;
    @Inject CameraHelper mCameraHelper;
    /**
     * Holds the item most recently created from a camera image and is replaced on every
     * ImageChosen event.
     */
    MaternityLogItemEntity maternityLogItemEntity;

    /**
     * The returned fragment has no arguments, so onCreate will throw unless a bundle containing
     * ARG_MATERNITY_LOG_ENTITY is set before it is added.
     */
    public static MaternityLogListFragment newInstance() {
        return new MaternityLogListFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException when the arguments or the ARG_MATERNITY_LOG_ENTITY key are
        // missing.
        PocketKnife.bindArguments(this);
        // Without this flag onCreateOptionsMenu is never called and the camera entry never
        // appears.
        setHasOptionsMenu(true);

    }

    /**
     * Each row is inflated from list_item_maternity_log and bound through a
     * MaternityLogViewHolder, which is created reflectively for every row view.
     */
    @Override protected ViewHoldingListAdapter<MaternityLogItemEntity> adapterFor(
            List<MaternityLogItemEntity> maternityLogItemEntities) {
        return new ViewHoldingListAdapter<>(maternityLogItemEntities,
                ViewInflator.viewInflatorFor(getActivity(), R.layout.list_item_maternity_log),
                ReflectiveHolderFactory.reflectiveFactoryFor(MaternityLogViewHolder.class, getActivity()));
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before the base attach logic, so the helpers are set by the time
        // onCreateView and onCreateLoader use them.
        getComponent(ActivityComponent.class).inject(this);
        fontHelper = FontHelper.getInstance(activity);
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {



        final View view = inflater.inflate(R.layout.fragment_maternity_log_list, container, false);

        // A baby id of 0 marks a log with no baby; that branch shows the no-baby header with the
        // log title and makes the avatar open the assign dialog.
        if(maternityLogEntity.getBabyId()!=0L){
            BabyEntity babyEntity = maternityLogHelper.getBabyEntity(maternityLogEntity);
            view.findViewById(R.id.maternityLogBabyHeader).setVisibility(View.VISIBLE);
            // A gender value of false selects the girl background and true selects the boy
            // background.
            if(!babyEntity.getGender()) {
                Drawable bg = getResources().getDrawable(R.drawable.baby_girl_item_background);
                view.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(bg);
            }else{
                Drawable bg = getResources().getDrawable(R.drawable.baby_boy_item_background);
                view.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(bg);
            }

            // The avatar uses the stored image URI first, then the helper's bitmap scaled to
            // 150x150; if both are null, the layout's default image stays.
            if(babyEntity.getImageUri()!=null)
                mImages.loadBitmap((FramedImageView)view.findViewById(R.id.home_show_baby_avatar), babyEntity.getImageUri());
            else if(babyHelper.getBitmap(maternityLogEntity.getBabyId())!=null){
                Bitmap avatar = babyHelper.getBitmap(maternityLogEntity.getBabyId());
                ((FramedImageView)view.findViewById(R.id.home_show_baby_avatar))
                        .setImageBitmap(ImageUtility.getResizedBitmap(avatar, 150, 150));

            }

            ((TextView)view.findViewById(R.id.home_show_baby_name)).setText(mCryptoUtil.decrypt(babyEntity.getName()));
            ((TextView)view.findViewById(R.id.home_show_baby_name)).setTypeface(fontHelper.getRoboto());
            ((TextView)view.findViewById(R.id.home_show_baby_birthday)).setText(DateUtil.dateInGermanFormat(babyEntity.getBirthdate()));



            //Bold Labels
            ((TextView)view.findViewById(R.id.home_show_babys_name)).setTypeface(fontHelper.getRobotoBold());
            ((TextView)view.findViewById(R.id.home_show_babys_birthdate)).setTypeface(fontHelper.getRobotoBold());
        }else{
            view.findViewById(R.id.maternityLogNoBabyHeader).setVisibility(View.VISIBLE);
            Drawable bg = getResources().getDrawable(R.drawable.baby_no_item_background);
            view.findViewById(R.id.maternityLogNoBabyHeader).setBackgroundDrawable(bg);
            ((TextView)view.findViewById(R.id.maternity_log_show_title)).setText(maternityLogEntity.getTitle());
            // Tapping the avatar shows the assign dialog for this log, titled with
            // add_maternity_log_assign.
            view.findViewById(R.id.home_show_baby_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AssignMaternityLogDialogFragment.ShowAction action = new AssignMaternityLogDialogFragment.ShowAction(getString(R.string.add_maternity_log_assign),maternityLogEntity);
                    action.executeInActivity(getActivity());
                }
            });
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("maternityLog", maternityLogEntity);
    }

    @Override
    protected void configurationList(ListView listView) {
        listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        listView.setDividerHeight(1);
        listView.setFastScrollEnabled(true);

        setEmptyView(R.string.empty_baby_maternity_log);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The item is read from the list at the clicked position, and the detail screen receives
        // both the item and its parent log.
        MaternityLogItemEntity maternityLogItemEntity = (MaternityLogItemEntity) l.getItemAtPosition(position);
        Intent intent = new PocketKnifeIntents(getActivity()).getMaternityDetailIntent(maternityLogItemEntity,maternityLogEntity);
        startActivity(intent);
    }

    @Override
    public Loader<List<MaternityLogItemEntity>> onCreateLoader(int i, Bundle bundle) {
        // The loader is created per request with the log id, so it needs both the bound argument
        // and the injected maternityLogHelper.
        return new MaternityLogListLoader(getActivity(),maternityLogEntity.getId(),maternityLogHelper);
    }

    @Override public void onLoadFinished(Loader<List<MaternityLogItemEntity>> listLoader,
            List<MaternityLogItemEntity> maternityLogItemEntities) {
        super.onLoadFinished(listLoader, maternityLogItemEntities);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add_camera, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add_camera:
                // chooseImage receives the result of this request as a CameraHelper.ImageChosen
                // event.
                mCameraHelper.requestImage();
                break;
            default:
                break;
        }
        // Every item, including the camera entry, is also passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each event adds a separate item, even when the same file name arrives twice; the item is
     * timestamped with the current time, saved, and the list reloaded through refresh.
     */
    @Subscribe
    public void chooseImage(CameraHelper.ImageChosen event) {

        maternityLogItemEntity = new MaternityLogItemEntity();
        maternityLogItemEntity.setImageUri(event.getFileName());
        maternityLogItemEntity.setMaternityLogId(maternityLogEntity.getId());
        Calendar cal = Calendar.getInstance();
        maternityLogItemEntity.setDate(cal.getTime());
        maternityLogHelper.add(maternityLogItemEntity);

        refresh();
    }

}
