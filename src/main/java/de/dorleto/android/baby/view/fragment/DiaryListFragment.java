/*
 * Shows one baby's diary: a header with the baby's avatar, decrypted name, birthday and a
 * gender-dependent background, above a list of that baby's diary entries that a loader fills. The
 * baby comes from the fragment arguments, bound in onCreate, and the helpers, crypto and image
 * services are injected in onAttach. Android calls onAttach, then onCreate, then onCreateView, so
 * both are in place before the header is built or the loader is created. onCreateLoader hands the
 * baby's id and the diary helper to DiaryListLoader, and adapterFor wraps the loaded items in a
 * row adapter. Tapping a row or the add menu item opens the same add-diary screen, with or without
 * an existing entry.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import com.squareup.picasso.Target;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.data.loader.DiaryListLoader;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.DiaryViewHolder;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class DiaryListFragment extends ListLoadingNewFragment<DiaryEntity> {

    /**
     * Not injected: set in the constructor from FontHelper.getInstance and read in onCreateView
     * for the header typefaces.
     */
    FontHelper fontHelper;

    @Inject
    DiaryHelper diaryHelper;

    @Inject
    BabyHelper babyHelper;

    /**
     * Filled from the argument key ARG_BABY_ENTITY by PocketKnife.bindArguments in onCreate. The
     * binding throws when the key is missing, so later callbacks read this field without a null
     * check.
     */
    @BindArgument
    BabyEntity babyEntity;

    @Inject
    CryptoUtil mCryptoUtil;

    @Inject
    Images mImages;

    private Target loadtarget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fontHelper = FontHelper.getInstance(getActivity());
        // Must run before anything reads babyEntity; onCreateView and onCreateLoader both
        // dereference it.
        PocketKnife.bindArguments(this);
        // Without this flag onCreateOptionsMenu is not called, and the add item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected ViewHoldingListAdapter<DiaryEntity> adapterFor(List<DiaryEntity> items) {
        // Each row inflates list_item_diary and gets a DiaryViewHolder created reflectively with
        // the activity's resources; the adapter is built over the list that was delivered.
        return new ViewHoldingListAdapter<>(items, ViewInflator.viewInflatorFor(getActivity(), R.layout.list_item_diary), ReflectiveHolderFactory.reflectiveFactoryFor(DiaryViewHolder.class, getActivity().getResources()));
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach and before onCreate, so diaryHelper, babyHelper,
        // mCryptoUtil and mImages are set by the time onCreateView and onCreateLoader use them.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_diary_list, container, false);

        // getGender() false selects the girl background and true selects the boy background; the
        // header gets one of the two every time the view is created.
        if (babyEntity.getGender() == false){
            Drawable girlBg = getResources().getDrawable(R.drawable.baby_girl_item_background);
            view.findViewById(R.id.diaryHeader).setBackgroundDrawable(girlBg);
        } else {
            Drawable boyBg = getResources().getDrawable(R.drawable.baby_boy_item_background);
            view.findViewById(R.id.diaryHeader).setBackgroundDrawable(boyBg);
        }

        // Avatar source order: a stored image URI is loaded through mImages; failing that, a
        // bitmap kept by babyHelper for this baby's id is scaled to 150 x 150; if neither exists,
        // the layout's own image stays.
        if (babyEntity.getImageUri() != null) {
            mImages.loadBitmap((FramedImageView)view.findViewById(R.id.home_show_baby_avatar), babyEntity.getImageUri());

        } else {
            if (babyHelper.getBitmap(babyEntity.getId()) != null) {
                Bitmap bitmap = babyHelper.getBitmap(babyEntity.getId());
                ((FramedImageView)view.findViewById(R.id.home_show_baby_avatar)).setImageBitmap(ImageUtility.getResizedBitmap(bitmap, 150, 150));
            }
        }

        ((TextView) view.findViewById(R.id.home_show_baby_name)).setText(mCryptoUtil.decrypt(babyEntity.getName()));
        ((TextView) view.findViewById(R.id.home_show_baby_name)).setTypeface(fontHelper.getRoboto());

        ((TextView) view.findViewById(R.id.home_show_baby_birthday)).setText(DateUtil.dateInGermanFormat(babyEntity.getBirthdate()));

        ((TextView) view.findViewById(R.id.home_show_babys_name)).setTypeface(fontHelper.getRobotoBold());
        ((TextView) view.findViewById(R.id.home_show_babys_birthdate)).setTypeface(fontHelper.getRobotoBold());

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only babyEntity is written, under the key "baby"; the fragment itself takes the baby
        // from its arguments in onCreate.
        outState.putParcelable("baby", babyEntity);
    }

    @Override
    protected void configurationList(ListView listView) {
        // A transparent cache colour hint, a one-pixel divider and fast scrolling are set before
        // the empty view is chosen.
        listView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        listView.setDividerHeight(1);
        listView.setFastScrollEnabled(true);

        // the empty-list text depends on the selected federal state
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Exact, case-sensitive match on the stored state name: only "Bayern" gets
        // empty_baby_diary, and any other stored value gets empty_normal_baby_diary.
        if(settings.getString(getString(R.string.BundeslaenderKey), "").equals("Bayern")) {
            setEmptyView(R.string.empty_baby_diary);
        } else {
            setEmptyView(R.string.empty_normal_baby_diary);
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The item at the tapped position is that row's DiaryEntity, and the cast holds only as
        // long as adapterFor keeps wrapping DiaryEntity items.
        DiaryEntity diaryEntity = (DiaryEntity) l.getItemAtPosition(position);
        // Passes the tapped entry with true, unlike the add menu item, which passes null with
        // false.
        Intent intent = new PocketKnifeIntents(getActivity()).getAddDiaryIntent(babyEntity, diaryEntity, true);
        startActivity(intent);
    }


    @Override
    public Loader<List<DiaryEntity>> onCreateLoader(int id, Bundle arg1) {
        // The loader is scoped to this baby's id and reads through the injected diaryHelper; the
        // callback's id argument is not used.
        return new DiaryListLoader(getActivity(), babyEntity.getId(), diaryHelper);
    }

    @Override
    public void onLoadFinished(Loader<List<DiaryEntity>> loader, List<DiaryEntity> items) {
        // Only delegates, so the superclass alone decides how the loaded items reach the list.
        super.onLoadFinished(loader, items);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // A new entry: no existing DiaryEntity and false, in contrast to onListItemClick.
                Intent intent = new PocketKnifeIntents(getActivity()).getAddDiaryIntent(babyEntity, null, false);
                startActivity(intent);
                break;
        }
        // The superclass result is returned even after menu_add has been handled here.
        return super.onOptionsItemSelected(item);
    }
}
