/*
 * Fills a dentist-log list row with a date and an image. The constructor injects Picasso and
 * ExternalStorageManager through an activity-level Dagger component before it looks up the views,
 * so both are ready when updateViewFor runs. Each update shows one of two images. If the entry has
 * an image URI, Picasso loads that file from external storage. If not, a thumbnail is decoded from
 * the bytes stored on the entity.
 */
package de.dorleto.android.baby.view.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.UIIUtils;

import java.io.ByteArrayInputStream;

import javax.inject.Inject;

public class DentistLogViewHolder implements ViewHolder<DentistLogItemEntity> {

    /**
     * Package-private rather than private so the members injector in this package can assign it.
     */
    @Inject
    ExternalStorageManager mExternalStorageManager;
    @Inject
    Picasso mPicasso;
    private TextView mDateTakeImage;
    private ImageView mImageMaternityLog;
    private Activity mActivity;
    public DentistLogViewHolder(final View view, Activity activity) {

        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(activity))
                .activityModule(new ActivityModule())
                .build().inject(this);

        mActivity = activity;
        mDateTakeImage = (TextView) view.findViewById(R.id.dateTakeImage);
        mImageMaternityLog = (ImageView) view.findViewById(R.id.imageMaternityLog);
    }

    @Override
    public void updateViewFor(final DentistLogItemEntity item) {
        // Converts 40 dp for the current screen density, e.g. 80 px at density 2.0.
        int imageWidth = (int)UIIUtils.dp2px(mActivity.getResources(), 40);

        if(item.getImageUri() != null) {

            // A target height of 0 lets Picasso keep the aspect ratio at the 40 dp width. NO_CACHE
            // skips reading and writing Picasso's memory cache for these files.
            mPicasso.load("file:" + mExternalStorageManager.getImagesFile(item.getImageUri()))
                    .resize(imageWidth, 0)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mImageMaternityLog);
        } else {
            // A recycled row may still have a file load pending; cancelling it stops that load
            // from later replacing the thumbnail set below.
            mPicasso.cancelRequest(mImageMaternityLog);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(item.getImage_thumb());
            // Returns null if the stored bytes are not a decodable image, which leaves the view
            // without a bitmap.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            mImageMaternityLog.setImageBitmap(bitmap);
        }

        mDateTakeImage.setText(DateUtil.dateTimeInGermanFormat(item.getDate()));

    }
}
