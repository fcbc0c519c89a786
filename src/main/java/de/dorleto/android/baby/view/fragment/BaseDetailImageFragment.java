package de.dorleto.android.baby.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.view.TargetImageTouch;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.widget.image.TouchImageView;

import javax.inject.Inject;

/**
 * Base of the detail screens that show one stored photo in a zoomable view.
 */
public class BaseDetailImageFragment extends BaseFragment {

    @Inject
    protected ExternalStorageManager mExternalStorageManager;

    /**
     * Picasso that decrypts the stored image files.
     */
    @Inject
    protected Picasso mPicasso;

    protected TouchImageView mTouchImageView;

    /**
     * Picasso keeps only a weak reference to its target, so the fragment holds it.
     */
    private TargetImageTouch mTarget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTouchImageView = new TouchImageView(getActivity());
        return mTouchImageView;
    }

    /**
     * Loads the encrypted image file with the given name into the zoomable view.
     */
    protected void loadBitmap(String imageUri) {
        mTarget = new TargetImageTouch(mTouchImageView);
        mPicasso.load("file:" + mExternalStorageManager.getImagesFile(imageUri)).into(mTarget);
    }
}
