/*
 * Shows an all-songs list in a RecyclerView built from a mixed items list: SongIPlayer entries
 * become song rows and any other entry becomes a Play/Shuffle row. Sticky alphabetical headers are
 * keyed on the first letter of the song name or, when typeSort is SORT_ARTISTS, the artist, with
 * accents stripped by unAccent. Row taps and both buttons go to the one
 * OnClickItemSongRecyclerViewIPlayer set through setOnClickSongPlay, which receives the separate
 * songs list as the play queue. getHeaderId, onBindHeaderViewHolder and getPositionForSection all
 * read typeSort when called, so setTypeSort takes effect on their next call.
 */
package com.garvora.imusic.ios11.adapter_iplayer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.SongFragmentIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.HeaderViewHolderIPlayer;
import com.garvora.imusic.ios11.viewholder_iplayer.SongViewHolderIPlayer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

public class SongAllAdapterDemoIPlayer extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private static final int SONG_VIEW = 0;
    private static final int PLAY_PAUSE_VIEW = 1;

    /**
     * Rows in display order. The runtime type of each entry decides its view type, so a non-song
     * entry at any position becomes a Play/Shuffle row.
     */
    private ArrayList<Object> items;
    /**
     * The queue passed to every click callback. It is indexed separately from items, and
     * getPositionForSection returns indexes into this list.
     */
    private ArrayList<SongIPlayer> songs;
    private OnClickItemSongRecyclerViewIPlayer onClickSongPlay;
    private int typeSort;

    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    public SongAllAdapterDemoIPlayer(ArrayList<Object> items, ArrayList<SongIPlayer> songs, int typeSort) {
        this.items = items;
        this.songs = songs;
        this.typeSort = typeSort;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Stays null for any viewType other than the two constants, but getItemViewType only ever
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case PLAY_PAUSE_VIEW:
                view = layoutInflater.inflate(R.layout.play_shuffle_layout, parent, false);
                holder = new PlayShuffleHolder(view);
                break;
            case SONG_VIEW:
                view = layoutInflater.inflate(R.layout.item_song, parent, false);
                holder = new SongViewHolderIPlayer(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case PLAY_PAUSE_VIEW:
                PlayShuffleHolder playShuffleHolder = (PlayShuffleHolder) holder;

                playShuffleHolder.linearPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a null or empty queue, so the button does nothing when
                        // there are no songs.
                        if (songs != null && songs.size() != 0) {
                            // Starts the first song with position 1, the same offset Shuffle uses
                            // below when it passes idSong + 1 for songs.get(idSong).
                            onClickSongPlay.onClickItemSong(songs.get(0), 1, MainActivityIPlayer.TYPE_ALL_SONG, -1, songs);
                        }
                    }
                });
                playShuffleHolder.linearShuffle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Random random = new Random();
                        if (songs != null && songs.size() != 0) {
                            // nextInt returns 0 to size-1. For example, with 5 songs idSong is 0
                            // to 4, so the position passed on is 1 to 5.
                            int idSong = random.nextInt(songs.size());

                            onClickSongPlay.onClickItemSong(songs.get(idSong), idSong + 1, MainActivityIPlayer.TYPE_ALL_SONG, -1, songs);
                            // The shared shuffle state is set only after the random song has been
                            // handed off. It is then saved through the preference manager so the
                            // setting persists.
                            ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
                            SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.context).putShuffle(AppControllerIPlayer.context, ServiceMediaIPlayer.stateShuffle);
                        }
                    }
                });

                break;

            case SONG_VIEW:
                final SongViewHolderIPlayer songViewHolder = (SongViewHolderIPlayer) holder;
                // The cast holds because getItemViewType returned SONG_VIEW for this position,
                // which means the entry is a SongIPlayer.
                final SongIPlayer song = (SongIPlayer) items.get(position);
                songViewHolder.setupViewHolder(song);

                songViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the position captured when this row was bound. setOnClickSongPlay
                        // must have been called first, because the callback is used without a null
                        // check.
                        onClickSongPlay.onClickItemSong(song, position, MainActivityIPlayer.TYPE_ALL_SONG, -1, songs);
                    }
                });

                songViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onClickSongPlay.onLongClickItemSong(song, position, MainActivityIPlayer.TYPE_ALL_SONG);
                        // Consumed, so releasing the finger doesn't also fire the ordinary click
                        // above.
                        return true;
                    }
                });

                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {

        // Fallback id for rows whose first character is not a letter, so all such songs share one
        // header group.
        long headerId = 35;
        if (position == 0) {
            // The first row gets its own id of -1, which no character code can equal.
            headerId = -1;
        } else {
            SongIPlayer song = (SongIPlayer) items.get(position);

            if (typeSort == SongFragmentIPlayer.SORT_ARTISTS) {
                // charAt(0) throws on an empty string, so every song needs a non-empty artist here
                // and a non-empty name below.
                Character unicode = song.getArtistSong().toUpperCase().charAt(0);
                if (Character.isLetter(unicode)) {
                    // The letter test uses the raw uppercased character, but the id comes from the
                    // accent-stripped one. For example, "Ánh" gives unAccent("ÁNH") = "ANH", so
                    // the id is 'A' = 65, the same header as songs that start with a plain A.
                    headerId = unAccent(song.getArtistSong().toUpperCase()).charAt(0);
                }
            } else {
                Character unicode = song.getNameSong().toUpperCase().charAt(0);
                if (Character.isLetter(unicode)) {
                    headerId = unAccent(song.getNameSong().toUpperCase()).charAt(0);
                }
            }
        }
        return headerId;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof SongIPlayer) ? SONG_VIEW : PLAY_PAUSE_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_header, parent, false);

        return new HeaderViewHolderIPlayer(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolderIPlayer headerViewHolder = (HeaderViewHolderIPlayer) holder;
        // The Play/Shuffle row is left unbound. The label is the raw first character, without the
        // uppercasing and accent stripping used for the id, so it shows whatever character this
        // song starts with.
        if (getItemViewType(position) == SONG_VIEW) {
            SongIPlayer song = (SongIPlayer) items.get(position);
            if (typeSort == SongFragmentIPlayer.SORT_ARTISTS) {
                headerViewHolder.setUpViewHolder(song.getArtistSong().charAt(0));
            } else {
                headerViewHolder.setUpViewHolder(song.getNameSong().charAt(0));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewIPlayer onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    /**
     * Theme colours and button backgrounds are applied once, in the constructor. A holder keeps
     * the theme that was current when it was created.
     */
    private class PlayShuffleHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearPlay, linearShuffle, linearPlayBackground, linearShuffleBackground;
        private TextIOSBoldIPlayer txtTitleSong;
        private TextIOSSemiBoldIPlayer txtPlay, txtShuffle;
        private ImageView imgPlay, imgShuffle;
        private View viewLine;

        public PlayShuffleHolder(View itemView) {
            super(itemView);

            linearPlay = itemView.findViewById(R.id.linear_play);
            linearShuffle = itemView.findViewById(R.id.linear_shuffle);
            linearPlayBackground = itemView.findViewById(R.id.linear_play_back_ground);
            linearShuffleBackground = itemView.findViewById(R.id.linear_shuffle_background);
            txtTitleSong = itemView.findViewById(R.id.txt_title_1);
            txtPlay = itemView.findViewById(R.id.txt_play);
            txtShuffle = itemView.findViewById(R.id.txt_shuffle);
            imgPlay = itemView.findViewById(R.id.img_play);
            imgShuffle = itemView.findViewById(R.id.img_shuffle);
            viewLine = itemView.findViewById(R.id.view);

            txtPlay.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
            txtShuffle.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
            ImageUtilsIPlayer.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_iplayer);
            ImageUtilsIPlayer.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer);
            txtTitleSong.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
            viewLine.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
            linearPlayBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), itemView.getContext()));
            linearShuffleBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), itemView.getContext()));
        }
    }

    /**
     * Đ and đ are swapped first because NFD does not split them into a base letter plus a mark.
     * NFD then splits other accented letters into base and combining marks, and the regex deletes
     * those marks. For example, "Ộ" becomes "O".
     */
    private String unAccent(String s) {

        String temp = Normalizer.normalize(s.replace("Đ", "D").replace("đ", "d"), Normalizer.Form.NFD);

        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        return pattern.matcher(temp).replaceAll("");
    }


    /**
     * "#" always maps to 0. Any other key returns the index in songs of the first song whose raw
     * first character equals str ignoring case, or -1 if none does. No accent stripping happens
     * here, so "A" does not match a song that starts with "Á".
     */
    public int getPositionForSection(String str) {
        if (!str.equals("#")) {
            for (int i = 0; i < songs.size(); i++) {
                String unicode = "";
                if (typeSort == SongFragmentIPlayer.SORT_ARTISTS) {
                    unicode = String.valueOf(songs.get(i).getArtistSong().charAt(0));
                } else {
                    unicode = String.valueOf(songs.get(i).getNameSong().charAt(0));
                }
                if (unicode.equalsIgnoreCase(str)) {
                    return i;
                }
            }
        } else {
            return 0;
        }
        return -1;
    }

}
