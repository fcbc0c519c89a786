/*
 * Callbacks a video player reports to its host: GUI show and hide, full-screen switches, playback
 * start, and completion through MediaPlayer.
 */
package de.dorleto.android.baby.player;

import android.media.MediaPlayer;

public interface OnVideoPlayerChangeListener extends MediaPlayer.OnCompletionListener{

    /**
     * 回调显示多媒体按钮
     */
    void onShowGUI();

    /**
     * 回调隐藏多媒体按钮
     */
    void onHideGUI();

    /**
     * 进入或退出全屏模式的回调
     */
    void onFullScreenChange();

    void onPlay(String time);
}
