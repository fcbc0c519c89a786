/*
 * A download image and a horizontal progress bar sit stacked in the center, and only one is
 * visible at a time. setItem and a tap both ask MusicDownloadPresenter for a progress Observable
 * for the track from the DownloadService. showProgress subscribes to that Observable on the main
 * thread to fill the bar, or shows the button when there is none. The subscription is dropped on
 * each new showProgress and when the view leaves the window.
 */
package de.dorleto.android.baby.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.downloader.DownloadService;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Download button of a track that is not on the device yet. A tap queues the download in the
 * DownloadService that SleepAidPresenter has bound; while it runs, a progress bar replaces the
 * button. When it is done, SleepAidActivity turns the row into a play row.
 */
public class MusicDownloadLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Built for each view from a new activity component on the application component, so the host
     * does not have to inject this view.
     */
    private final MusicDownloadPresenter mPresenter;
    private final ImageView mDownloadButton;
    private final ProgressBar mProgressBar;
    /**
     * Set by setItem. onClick uses it, so setItem must come before the first tap.
     */
    private Music mMusic;
    /**
     * Non-null while a progress stream is shown; onClick reads it as the sign that a download is
     * running.
     */
    private Subscription mProgressSubscription;

    public MusicDownloadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPresenter = DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(context))
                .activityModule(new ActivityModule())
                .build().getDownloadMusicPresenter();

        mDownloadButton = new ImageView(context);
        mDownloadButton.setImageResource(R.drawable.ic_download);
        addView(mDownloadButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress values are percentages from 0 to 100.
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setItem(Music music) {
        mMusic = music;
        // A reused view for a track that is already downloading picks up its running progress. A
        // null from the presenter brings back the button.
        showProgress(mPresenter.getProgress(getDownloadService(), music));
    }

    @Override
    public void onClick(View view) {
        // Taps while a progress subscription is active are ignored, so one view queues a track
        // only once.
        if (mProgressSubscription == null) {
            DownloadService service = getDownloadService();
            mPresenter.download(service, mMusic);
            showProgress(mPresenter.getProgress(service, mMusic));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribe();
    }

    /**
     * Shows the progress of a running download, or the download button when progress is null.
     */
    private void showProgress(Observable<Integer> progress) {
        unsubscribe();
        if (progress == null) {
            mProgressBar.setVisibility(GONE);
            mDownloadButton.setVisibility(VISIBLE);
            return;
        }
        mDownloadButton.setVisibility(GONE);
        // Reset to 0 so a reused bar shows no value from an earlier track until the first percent
        // arrives.
        mProgressBar.setProgress(0);
        mProgressBar.setVisibility(VISIBLE);
        // observeOn moves the percent updates to the main thread, where the bar may be changed.
        mProgressSubscription = progress
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer percent) {
                        mProgressBar.setProgress(percent);
                    }
                });
    }

    private void unsubscribe() {
        if (mProgressSubscription != null) {
            mProgressSubscription.unsubscribe();
            mProgressSubscription = null;
        }
    }

    private DownloadService getDownloadService() {
        // Works only when this view's context is the SleepAidActivity itself; with any other
        // context the cast throws ClassCastException.
        return ((SleepAidActivity) getContext()).getPresenter().getDownloadService();
    }
}
