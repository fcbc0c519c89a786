package de.dorleto.android.baby.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.media.AudioPlaybackService;

/**
 * Play/pause button of a downloaded track in the SleepAidActivity list. A tap plays the track, or
 * pauses it while it plays, in the AudioPlaybackService that SleepAidPresenter has bound.
 */
public class MusicLayout extends FrameLayout implements View.OnClickListener {

    private final MusicPresenter mPresenter;
    private final ImageView mPlayButton;
    private Music mMusic;

    public MusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPresenter = DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(context))
                .activityModule(new ActivityModule())
                .build().getMusicPresenter();

        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setItem(Music music) {
        mMusic = music;
        mPlayButton.setImageResource(mPresenter.isPlaying(getService(), music)
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View view) {
        mPresenter.playPause(getService(), mMusic);
        // Rebinds every row, so the button of a track stopped by this one shows play again.
        getActivity().refreshData();
    }

    private AudioPlaybackService getService() {
        return getActivity().getPresenter().getService();
    }

    private SleepAidActivity getActivity() {
        return (SleepAidActivity) getContext();
    }
}
