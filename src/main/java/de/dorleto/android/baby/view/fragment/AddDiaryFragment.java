/*
 * Screen for creating or editing a diary note for a baby: a text area for the note above a strip
 * of photo thumbnails. Arguments bound in onCreate choose the mode. onActivityCreated builds the
 * note section, loads the stored photos of an existing entry and re-adds photos picked earlier.
 * New photos arrive as bus events and are kept as file names in images. Save then runs a
 * background task that stores the entry and one image row per name, and reopens the diary list. A
 * long press on a thumbnail, or the delete menu in edit mode, removes data after a confirmation
 * dialog.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.DiaryImage;
import de.dorleto.android.baby.data.helper.DiaryHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.PhotoUtil;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.component.setting.AddTextArea;
import de.dorleto.android.baby.view.component.setting.SettingsBabySection;
import de.dorleto.android.baby.view.component.setting.SettingsBabySectionItemObserver;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * The fragment is its own listener: clicks come from the camera and save buttons, long clicks from
 * gallery thumbnails.
 */
public class AddDiaryFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Sets no argument bundle, so the caller must attach one holding the baby entity and the
     * update flag before onCreate, or bindArguments throws.
     */
    public static AddDiaryFragment newInstance() {
        return new AddDiaryFragment();
    }

    private static final int TAKE_PICTURE = 0;
    @Bind(R.id.settings_content)
    ViewGroup content;

    @Bind(R.id.photos_gallery)
    LinearLayout mGallery;

    @Inject
    Picasso mPicasso;

    @Inject
    ExternalStorageManager mExternalStorageManager;

    @Inject
    DiaryHelper diaryHelper;

    @Inject
    CameraHelper mCameraHelper;

    /**
     * True when editing an existing entry: it shows the delete menu, picks the update subtitle and
     * keeps the entry's original date on save.
     */
    @BindArgument
    boolean isUpdate;

    @BindArgument
    BabyEntity babyEntity;

    /**
     * May be absent from the arguments; onActivityCreated then creates an empty entry, so after
     * that it is never null.
     */
    @BindArgument
    @NotRequired
    DiaryEntity diaryEntity;

    /**
     * File names of photos picked on this screen that are not yet stored. They survive recreation
     * under imagesList, become image rows on save and are then cleared.
     */
    ArrayList<String> images = new ArrayList<>();

    DiaryImage mDiaryImage;


    /**
     * Builds one settings section from the observers in list and appends it to content; with
     * isMargin it adds a 7dp bottom margin below it.
     */
    private void inflateSection(LayoutInflater inflater, final int resString, final List<SettingsBabySectionItemObserver<?>> list, boolean isMargin) {
        View section = SettingsBabySection.inflate(inflater, resString, list);
        content.addView(section);
        if (isMargin) {
            // The cast relies on the layout params that content assigned during addView supporting
            // margins.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) section.getLayoutParams();
            marginLayoutParams.bottomMargin = (int) UIIUtils.dp2px(getResources(), 7);
            section.setLayoutParams(marginLayoutParams);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Dependencies are filled from the activity's component here, so they are set before any
        // view code runs.
        getComponent(ActivityComponent.class).inject(this);

        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_diary, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.take_photo_button).setOnClickListener(this);
        view.findViewById(R.id.save_diary).setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the pending file names replace the empty list, and are shown again by the
        // loop below.
        if(savedInstanceState!=null){
            images = savedInstanceState.getStringArrayList("imagesList");
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        inflateSection(inflater, R.string.add_diary_notice_title, settingsBaby, true);

        // The delete menu only makes sense for an entry that already exists.
        if (isUpdate)
            setHasOptionsMenu(true);
        else
            setHasOptionsMenu(false);
        updateTitle();

        // Stored photos are shown with their database id, so deleting one later also removes its
        // row.
        if (diaryEntity != null) {
            List<DiaryImage> photos = diaryHelper.allImage(diaryEntity.getId());
            if (photos != null) {
                for (DiaryImage image : photos) {
                    addImage(inflater, diaryHelper.getBitmap(image.getId()), image.getImageUri(),image.getId());
                }
            }
        }

        // Pending photos get id 0 and a null bitmap, so addImage loads them from their file and
        // deletion skips the database.
        for (int i = 0; i < images.size(); i++) {
            addImage(inflater, null, images.get(i),0);
        }

        // A new entry gets an empty entity for the text area to write into; an existing one
        // refreshes the text area so it shows the stored notice.
        if (diaryEntity == null) {
            diaryEntity = new DiaryEntity();
        } else {
            settingsBaby.get(0).notifyDataSetChanged();
        }




    }

    /**
     * Tag on each thumbnail: id 0 marks a photo not yet in the database, and a null path marks one
     * shown from a bitmap.
     */
    private class ImageHolder{
        public long id;
        public String path;
    }


    private ImageHolder addImageHolder(long id){
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.id = id;
        return imageHolder;
    }

    private ImageHolder addImageHolderWithPath(long id, String path){
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.id=id;
        imageHolder.path=path;
        return imageHolder;
    }

    /**
     * With a file name the image is loaded from external storage; without one the given bitmap is
     * shown. The tag is set in both cases for deleteImage to read.
     */
    private void addImage(LayoutInflater inflater, Bitmap bitmap, String fileName, long id) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.gallery_image, null);
        if (fileName !=null) {
            // Width is 100dp and the height passed as 0, so Picasso scales the height to keep the
            // aspect ratio.
            int imageWidth = (int) UIIUtils.dp2px(getResources(), 100);
            // NO_CACHE makes Picasso skip its memory cache, so the file is read fresh each time.
            mPicasso.load("file:" + mExternalStorageManager.getImagesFile(fileName)).memoryPolicy(MemoryPolicy.NO_CACHE).resize(imageWidth, 0).into(imageView);
            imageView.setTag(addImageHolderWithPath(id, fileName));
        }else {
            imageView.setTag(addImageHolder(id));
            imageView.setImageBitmap(bitmap);
        }

        imageView.setOnLongClickListener(this);
    mGallery.
    addView(imageView);
}



    /**
     * A single text-area item; it reads from and writes to whatever diaryEntity is at call time,
     * not at list creation.
     */
    private final List<SettingsBabySectionItemObserver<?>> settingsBaby = new ImmutableList.Builder<SettingsBabySectionItemObserver<?>>()
        .add(new AddTextArea() {
            @Override
            public int getKeyId() {
                return R.string.add_diary_notice;
            }
            @Override
            protected String getValueFromDataSet() {
                // A null or empty notice is shown as an empty string.
                return diaryEntity.getNotice() != null && !diaryEntity.getNotice().equals("") ? diaryEntity.getNotice() : "";
            }

            @Override
            protected void onUIChange(String newValue) {
                // Every edit goes straight into the entity, so save needs no extra step to collect
                // the text.
                diaryEntity.setNotice(newValue);
            }

            @Override
            public void modifyEditText(@NotNull EditText editText) {
                super.modifyEditText(editText);
                }
            }).build();

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills isUpdate, babyEntity and diaryEntity from the arguments before onActivityCreated
        // reads them.
        PocketKnife.bindArguments(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                deleteDiary();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only pending file names are kept; stored photos are reloaded from the database on
        // recreation.
        outState.putStringArrayList("imagesList", images);
    }

    /**
     * Asks for confirmation before deleting the whole entry, its image rows and their files, and
     * then returns to the diary list.
     */
    private void deleteDiary() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("M\u00F6chten Sie die Notiz l\u00F6schen?");
        AlertFragment alertFragment = AlertFragment.newInstance("Notiz l\u00F6schen", stringBuilder.toString(), R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        diaryHelper.delete(diaryEntity);
                        List<DiaryImage> allImages = diaryHelper.allImage(diaryEntity.getId());
                        if(allImages.size()>0) {
                            for (DiaryImage img : allImages) {
                                diaryHelper.deleteImage(img.getId());
                                if(img.getImageUri()!=null) {
                                    PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(img.getImageUri()));
                                }
                            }
                        }
                        startListDiary();
                    // The positive case has no break, so it falls through and the dialog is
                    // dismissed after deleting as well.
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        });
        alertFragment.show(getFragmentManager(), "delete diary");
    }

    /**
     * Database writes run off the main thread; navigation waits for onPostExecute, which runs on
     * the main thread after they finish.
     */
    AsyncTask<Void, Void, Void> addDiaryTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
            // The id returned for the entry links every new image row to it.
            Long newDiaryId = diaryHelper.add(diaryEntity);
            for (int i = 0; i < images.size(); i++) {
                mDiaryImage = new DiaryImage();
                mDiaryImage.setImageUri(images.get(i));
                mDiaryImage.setDiaryId(newDiaryId);
                mDiaryImage.setCreate(new Date());
                diaryHelper.addImage(mDiaryImage);
            }
            // Cleared after storing, so the same file names are not written again.
            images.clear();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            startListDiary();
        }
    };

    private void startListDiary(){
        Intent intent = new PocketKnifeIntents(getActivity()).getDiaryListIntent(babyEntity);
        // The two flags together clear the task, so the list becomes the new root and back does
        // not return to this form.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    public final void updateTitle() {
        ActionBar actionBar = getBabyActivity().getSupportActionBar();
        if (actionBar != null) {
            if (isUpdate) {
                actionBar.setSubtitle(R.string.add_diary_update_notice);
            } else {
                actionBar.setSubtitle(R.string.add_diary_notice_title);
            }
        }
    }

    /**
     * The baby id is set on every save, so the entry is always linked to the baby from the
     * arguments.
     */
    public void save() {
        diaryEntity.setBabyId(babyEntity.getId());
        // New entries get the current date; updates keep the date they already have.
        if (!isUpdate)
            diaryEntity.setDate(new Date());
        // An AsyncTask instance can be executed only once, and this one is created with the
        // fragment, so a second tap while it runs or after it ran starts nothing.
        if (addDiaryTask.getStatus() == AsyncTask.Status.PENDING)
            addDiaryTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo_button:
                mCameraHelper.requestImage();
                break;
            case R.id.save_diary:
                save();
                break;
        }
    }

    @Subscribe
    public void chooseImage(CameraHelper.ImageChosen event) {
        images.add(event.getFileName());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addImage(inflater,null, event.getFileName(), 0);
        mGallery.requestLayout();
    }

    @Override
    public boolean onLongClick(View v) {

        deleteImage(v);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    private void deleteImage(final View view){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("M\u00F6chten Sie das Bild l\u00F6schen?");
        AlertFragment alertFragment = AlertFragment.newInstance("Bild entfernen", stringBuilder.toString(), R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        ImageHolder imageHolder = (ImageHolder) view.getTag();
                        // Id 0 means the photo was never stored, so there is no row to delete.
                        if(imageHolder.id!=0) {
                            diaryHelper.deleteImage(imageHolder.id);
                        }
                        // Drops the name from the pending list so save will not store it; for
                        // stored photos it removes nothing unless the same name is pending.
                        images.remove(imageHolder.path);
                        if(imageHolder.path!=null) {
                            PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(imageHolder.path));
                        }
                        mGallery.removeView(view);

                    // As in deleteDiary, the positive case falls through so the dialog is
                    // dismissed after removal.
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        });
        alertFragment.show(getFragmentManager(), "delete image");
    }
}
