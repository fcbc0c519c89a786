/*
 * RecyclerView adapter for a list of Music items with two row kinds. Downloaded items get a play
 * row holding a MusicLayout; the others get a download row holding a MusicDownloadLayout.
 * getItemViewType picks the kind from isDownloaded, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder casts the holder back by its view type and fills in title, size and the
 * embedded layout. setMusicList replaces the list and refreshes every row.
 */
package de.dorleto.android.baby.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.Music;
import de.dorleto.android.baby.view.music.MusicDownloadLayout;
import de.dorleto.android.baby.view.music.MusicLayout;

import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PLAY = 0;
    private static final int TYPE_DOWNLOAD = 1;

    /**
     * Null until setMusicList is called. getItemCount reports 0 in that state, so the RecyclerView
     * asks for no items.
     */
    private List<Music> musicList;

    @Override
    public int getItemViewType(int position) {
        // Each item's own flag decides its row, so a changed isDownloaded switches the row between
        // the two holder kinds on the next rebind.
        return getItem(position).isDownloaded ? TYPE_PLAY : TYPE_DOWNLOAD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_PLAY: {
                View view = inflater.inflate(R.layout.list_item_music, parent, false);
                holder = new PlayHolder(view);
                break;
            }

            // Any view type other than TYPE_PLAY, which in practice means TYPE_DOWNLOAD, gets the
            // download row.
            default: {
                View view = inflater.inflate(R.layout.list_item_download, parent, false);
                holder = new DownloadHolder(view);
            }
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Music music = getItem(position);

        // Switches on the holder's own view type, so the cast always matches the class built in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_PLAY: {
                PlayHolder playHolder = (PlayHolder)holder;
                playHolder.name.setText(music.headline);
                playHolder.size.setText(music.size);
                // Only play rows store their adapter position on the model before it is handed to
                // MusicLayout; download rows leave it unchanged.
                music.position = position;
                playHolder.musicLayout.setItem(music);
                break;
            }

            case TYPE_DOWNLOAD: {
                DownloadHolder downloadHolder = (DownloadHolder)holder;
                downloadHolder.name.setText(music.headline);
                downloadHolder.size.setText(music.size);
                downloadHolder.musicDownloadLayout.setItem(music);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return musicList == null ? 0 : musicList.size();
    }

    public Music getItem(int position) {
        return musicList.get(position);
    }

    /**
     * Returns the adapter's own list reference; changes made through it are not announced to the
     * RecyclerView.
     */
    public List<Music> getList() {
        return musicList;
    }

    public void setMusicList(List<Music> musicList) {
        // The list is kept by reference, not copied. notifyDataSetChanged then rebinds all rows.
        this.musicList = musicList;
        notifyDataSetChanged();
    }

    /**
     * Both holder kinds look up title and size under the same ids, so both row layouts must define
     * musicTitle and musicSize.
     */
    public static class PlayHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView name;
        public TextView size;
        public MusicLayout musicLayout;

        public PlayHolder(View itemView) {
            super(itemView);
            root = itemView;
            name = (TextView)itemView.findViewById(R.id.musicTitle);
            size = (TextView)itemView.findViewById(R.id.musicSize);
            musicLayout = (MusicLayout)itemView.findViewById(R.id.musicLayout);
        }
    }

    public static class DownloadHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView name;
        public TextView size;
        public MusicDownloadLayout musicDownloadLayout;

        public DownloadHolder(View itemView) {
            super(itemView);
            root = itemView;
            name = (TextView)itemView.findViewById(R.id.musicTitle);
            size = (TextView)itemView.findViewById(R.id.musicSize);
            musicDownloadLayout = (MusicDownloadLayout)itemView.findViewById(R.id.downloadLayout);
        }
    }
}
