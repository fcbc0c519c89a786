/*
 * Adds calls to the music LCE view to redraw the list, mark downloads and read loaded data.
 */
package de.dorleto.android.baby.view.music;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.MusicResponse;

public interface SleepAidView extends MvpLceView<MusicResponse> {

        void refreshData();

        void setDownloaded(String url);

        MusicResponse getMusic();

}
