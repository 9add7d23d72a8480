/*
 * Shows either the artist list or the album grid of the music library, chosen by the POSITION
 * argument, inside a swipe-back fragment. onCreateView takes three click callbacks from the host
 * activity and binds the views. onViewCreated then themes the screen, builds the matching adapter
 * over an empty list and, 300 ms later, starts a loader whose onComplete refills that list, stops
 * the progress animation and shows a placeholder image when nothing was found. The Play and
 * Shuffle buttons build the shared arrayList from the first or a random artist or album and hand a
 * song to the activity callback. The sort dialog reorders albums by title or by artist name.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.activity_iplayer.MainActivityIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.AlbumAdapterIPlayer;
import com.garvora.imusic.ios11.adapter_iplayer.ArtistAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnClickItemSongRecyclerViewIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSSemiBoldIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogSortAlbumIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.AlbumManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.ArtistManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.AlbumIPlayer;
import com.garvora.imusic.ios11.model_iplayer.ArtistIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.ImageUtilsIPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Handles its own clicks for the back row and the sort text; the Play and Shuffle rows get
 * anonymous listeners that differ by mode.
 */
public class AlbumArtistsFragmentIPlayer extends SwipeBackFragment implements View.OnClickListener {
    private ArtistAdapterIPlayer artistAdapter;
    private AlbumAdapterIPlayer albumAdapter;
    private ArrayList<AlbumIPlayer> arrayAlbums;
    private ArrayList<ArtistIPlayer> arrayArtists;
    /**
     * Holds the POSITION argument, or -1 when it is absent; it picks the mode in initRecyclerView
     * and again in the sort dialog's onTitle.
     */
    private int position;
    private AlbumManagerIPlayer albumManager;
    private ArtistManagerIPlayer artistManager;
    private AlbumAdapterIPlayer.OnListenerItemAlbum onListenerItemAlbum;
    private OnClickItemSongRecyclerViewIPlayer onClickItemSongRecyclerView;
    /**
     * Songs from the last Play or Shuffle tap; it is cleared at the start of each tap and passed
     * to onClickItemSong as the queue.
     */
    public ArrayList<SongIPlayer> arrayList;
    /**
     * Picks which artist or album Shuffle starts from; it is created in initializeViews before any
     * click listener can use it.
     */
    private Random random;
    private ArtistAdapterIPlayer.OnClickItemArtists onClickItemArtists;
    @Bind(R.id.recycler_album_artist)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.txt_title)
    TextIOSBoldIPlayer txtTitle;
    @Bind(R.id.title)
    LinearLayout linearBackGroundAppbar;
    @Bind(R.id.txt_title_1)
    TextIOSBoldIPlayer txtTitle1;
    @Bind(R.id.txt_sort)
    TextIOSLightIPlayer txtSort;
    @Bind(R.id.linear_play)
    LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.relative_2)
    LinearLayout relativeLayout;
    @Bind(R.id.relative_background_album_artist)
    RelativeLayout relativeBackground;
    @Bind(R.id.linear_shuffle_background)
    LinearLayout linearShuffleBackground;
    @Bind(R.id.linear_play_background)
    LinearLayout linearPlayBackground;
    @Bind(R.id.view)
    View viewLine;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.txt_play)
    TextIOSSemiBoldIPlayer txtPlay;
    @Bind(R.id.txt_shuffle)
    TextIOSSemiBoldIPlayer txtShuffle;
    @Bind(R.id.txt_back_library)
    TextIOSLightIPlayer txtBackLibrary;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.img_no_album_artist)
    ImageView imgNoAlbumArtist;
    @Bind(R.id.image_background)
    ImageView imageView;

    /**
     * The arguments must carry an int POSITION equal to MainActivityIPlayer.ARTISTS or ALBUMS.
     * With any other value no adapter is set, and the progress animation is never stopped.
     */
    public static AlbumArtistsFragmentIPlayer newInstance(Bundle arguments) {
        AlbumArtistsFragmentIPlayer fragmentAlbumArtist = new AlbumArtistsFragmentIPlayer();
        fragmentAlbumArtist.setArguments(arguments);
        return fragmentAlbumArtist;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement all three callback interfaces, or these casts throw
        // ClassCastException. They run before the adapters are built, so the adapters receive
        // non-null listeners.
        onListenerItemAlbum = (AlbumAdapterIPlayer.OnListenerItemAlbum) getActivity();
        onClickItemArtists = (ArtistAdapterIPlayer.OnClickItemArtists) getActivity();
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewIPlayer) getActivity();
        View view = inflater.inflate(R.layout.fragment_album_artist, container, false);
        // Fills the @Bind fields from the inflated view; attachToSwipeBack then wraps that view
        // for SwipeBackFragment's swipe gesture, and the wrapper is what the fragment returns.
        ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound by this point, so these steps can read the @Bind fields; getData has
        // an empty body.
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initThemeAlbumArtist();
        // The placeholder stays hidden until a loader reports an empty result. The small title
        // stays invisible until the app bar collapses past the offset set in the shuffle handlers.
        imgNoAlbumArtist.setVisibility(View.GONE);
        txtTitle.setVisibility(View.INVISIBLE);
        // arrayList and random are created before initRecyclerView attaches the Play and Shuffle
        // listeners that use them.
        arrayList = new ArrayList<>();
        random = new Random();
        initRecyclerView();
    }

    private void initThemeAlbumArtist() {
        // A custom theme value of 1 draws an asset image into imageView and leaves the background
        // colours alone. Any other value paints the page and the app bar row with the theme's
        // background colour.
        if (SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsIPlayer.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
            linearBackGroundAppbar.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }
        // The colours from here down apply in both theme branches.
        txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTitle1.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        viewLine.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        // Both button rows get a drawable resolved from the theme's button colour by
        // HelpUtilsIPlayer.getImageId.
        linearPlayBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getColorButton(), getContext()));
        txtPlay.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtShuffle.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_iplayer);
        ImageUtilsIPlayer.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_iplayer);
        txtSort.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtBackLibrary.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        ImageUtilsIPlayer.changeColorImageView(imgBack, R.drawable.ic_back_red_iplayer);

    }


    private void initRecyclerView() {
        // The progress image is an AnimationDrawable that is started here and stopped only inside
        // a loader's onComplete.
        imgProgress.setBackgroundResource(R.drawable.progress_circle_iplayer);
        final AnimationDrawable animationDrawable =  (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // -1 is the default when the argument is missing; it matches neither case, so nothing
        // below runs.
        position = getArguments().getInt("POSITION", -1);
        switch (position) {
            case MainActivityIPlayer.ARTISTS:
                // Artist mode has no sort option, so the sort text is removed. This is also why
                // the sort dialog's onArtist can assume album mode.
                txtSort.setVisibility(View.GONE);
                txtTitle.setText("Artists");
                txtTitle1.setText("Artists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
                arrayArtists = new ArrayList<>();
                // The adapter starts over an empty list, which updateAdapterArtist later refills
                // in place with clear and addAll, keeping the same list object.
                artistAdapter = new ArtistAdapterIPlayer(arrayArtists, -1);
                recyclerView.setAdapter(artistAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                artistAdapter.setOnClickItemArtists(onClickItemArtists);
                artistManager = new ArtistManagerIPlayer(getContext(), new ArtistManagerIPlayer.OnListenerLoadArtist() {
                    @Override
                    public void onComplete(ArrayList<ArtistIPlayer> artist) {
                        updateAdapterArtist(artist);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);
                    }
                });
                // The loader starts 300 ms later through a Handler created on the main thread, so
                // the empty list and the spinner are shown first. Its onComplete runs
                // updateAdapterArtist before hiding the spinner.
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        artistManager.execute();
                    }
                },300);
                // Installs the Play, Shuffle and app bar collapse listeners for artist mode.
                handlingShuffleArtist();
                break;
            case MainActivityIPlayer.ALBUMS:
                // Albums are laid out two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                txtTitle.setText("Albums");
                txtTitle1.setText("Albums");
                arrayAlbums = new ArrayList<>();
                // Follows the same pattern as the artist branch: an empty list, an adapter, then a
                // delayed AlbumManagerIPlayer load whose result goes through updateAdapterAlbum.
                albumAdapter = new AlbumAdapterIPlayer(arrayAlbums, -1);
                recyclerView.setAdapter(albumAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                albumAdapter.setOnListenerItemAlbum(onListenerItemAlbum);
                albumManager = new AlbumManagerIPlayer(getContext(), new AlbumManagerIPlayer.OnListenerLoadAlbum() {
                    @Override
                    public void onComplete(ArrayList<AlbumIPlayer> album) {
                        updateAdapterAlbum(album);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);
                    }
                });
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        albumManager.execute();
                    }
                },300);
                handlingShuffleAlbum();
                break;
        }
    }

    /**
     * Replaces the contents of arrayAlbums rather than the list object, then refreshes the
     * adapter; an empty result shows the albums placeholder image. Only the loader callback calls
     * this, so arrayAlbums and albumAdapter already exist.
     */
    public void updateAdapterAlbum(ArrayList<AlbumIPlayer> album) {
        arrayAlbums.clear();
        arrayAlbums.addAll(album);
        if (album.size() == 0) {
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
            imgNoAlbumArtist.setImageResource(R.drawable.fail_albums_iplayer);
        } else {
            imgNoAlbumArtist.setVisibility(View.GONE);

        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Works like updateAdapterAlbum, using the artist list, the artist adapter and the artists
     * placeholder image.
     */
    public void updateAdapterArtist(ArrayList<ArtistIPlayer> artist) {
        arrayArtists.clear();
        arrayArtists.addAll(artist);
        if (artist.size() == 0) {
            imgNoAlbumArtist.setImageResource(R.drawable.fail_artists_iplayer);
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
        } else {
            imgNoAlbumArtist.setVisibility(View.GONE);
        }
        artistAdapter.notifyDataSetChanged();
    }

    private void handlingShuffleArtist() {
        // The relative_2 row is hidden only in artist mode.
        relativeLayout.setVisibility(View.GONE);
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play takes the songs of the first artist in the current list order and starts at
                // index 0. Nothing happens when there are no artists or when the first artist has
                // no songs.
                arrayList.clear();
                if (arrayArtists != null && arrayArtists.size() != 0) {
                    arrayList.addAll(SongManagerIPlayer.getSongArtist(arrayArtists.get(0).getIdArtist(), getContext()));
                    if (arrayList.size() != 0) {
                        onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, 6, -1, arrayList);
                    }

                }
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                if (arrayArtists != null && arrayArtists.size() != 0) {
                    // nextInt needs a positive bound, which the size check guarantees; with 4
                    // artists it returns 0 to 3.
                    int randomIndex = random.nextInt(arrayArtists.size());
                    arrayList.addAll(SongManagerIPlayer.getSongArtist(arrayArtists.get(randomIndex).getIdArtist(), getContext()));
                    Random randomSong = new Random();
                    if (arrayList.size() != 0) {
                        // Shuffle state is set to SHUFFLE and saved to preferences before the chosen
                        // song is handed on.
                        ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaIPlayer.stateShuffle);
                        // The start song is chosen uniformly from the artist's songs; for example,
                        // 10 songs give an index from 0 to 9, and that index is passed along with
                        // the song.
                        final int indexSong = randomSong.nextInt(arrayList.size());
                        onClickItemSongRecyclerView.onClickItemSong(arrayList.get(indexSong), indexSong, 6, -1, arrayList);
                    }

                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. Past 100 px of collapse the small title appears; album mode
                // uses 200 instead.
                if (verticalOffset < -100) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    private void handlingShuffleAlbum() {
        // Works like artist Play but uses the first album's songs; the relative_2 row stays
        // visible in album mode.
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrayList.clear();
                if (arrayAlbums != null && arrayAlbums.size() != 0) {
                    arrayList.addAll(SongManagerIPlayer.getSongAlbum(arrayAlbums.get(0).getIdAlbum(), getContext()));
                    if (arrayList.size() != 0) {
                        onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, 6, -1, arrayList);
                    }
                }
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while picking or loading songs is caught and logged with tag hai,
                // so a failed shuffle ends the tap without crashing the fragment.
                try {
                    arrayList.clear();
                    if (arrayAlbums != null && arrayAlbums.size() != 0) {

                        int randomIndex = random.nextInt(arrayAlbums.size());
                        ArrayList<SongIPlayer> arrayLists = SongManagerIPlayer.getSongAlbum(arrayAlbums.get(randomIndex).getIdAlbum(), getContext());
                        // Unlike artist mode, this checks the loaded song list for null before
                        // addAll.
                        if (arrayLists != null && arrayLists.size() != 0) {
                            arrayList.addAll(arrayLists);
                            Random randomSong = new Random();
                            if (arrayList.size() != 0) {
                                ServiceMediaIPlayer.stateShuffle = ServiceMediaIPlayer.SHUFFLE;
                                SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaIPlayer.stateShuffle);
                                final int indexSong = randomSong.nextInt(arrayList.size());
                                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(indexSong), indexSong, 6, -1, arrayList);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("hai", e.toString());
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The threshold here is 200 px of collapse, against 100 px in artist mode.
                if (verticalOffset < -200) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * Back and sort route to onClick below; Play and Shuffle already have their own listeners.
     */
    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);
    }

    /**
     * Sorts arrayAlbums in place by album name, ignoring case, so abbey comes before Blue; callers
     * must then notify the adapter. A null album name throws NullPointerException.
     */
    public void sortAzTitleNameAlbum() {
        Comparator<AlbumIPlayer> comparator = new Comparator<AlbumIPlayer>() {
            @Override
            public int compare(AlbumIPlayer albumIPlayers, AlbumIPlayer t1) {
                return albumIPlayers.getNameAlbum().compareToIgnoreCase(t1.getNameAlbum());
            }
        };
        Collections.sort(arrayAlbums, comparator);

    }

    /**
     * Sorts the same way as sortAzTitleNameAlbum, but by each album's artist name.
     */
    public void sortAzArtistNameAlbum() {
        Comparator<AlbumIPlayer> comparator = new Comparator<AlbumIPlayer>() {
            @Override
            public int compare(AlbumIPlayer albumIPlayers, AlbumIPlayer t1) {
                return albumIPlayers.getNameArtistAlbum().compareToIgnoreCase(t1.getNameArtistAlbum());
            }
        };
        Collections.sort(arrayAlbums, comparator);

    }

    private void getData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the back row and the sort text are registered
        // here.
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
            case R.id.txt_sort:
                // The dialog's window attributes are set to bottom gravity and the animation_up
                // style before show. The sort callback is attached after show, which works because
                // it only fires on a later tap.
                final CustomDialogSortAlbumIPlayer customDialogSortAlbum = new CustomDialogSortAlbumIPlayer(getContext());
                customDialogSortAlbum.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortAlbum.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortAlbum.show();
                customDialogSortAlbum.setOnClickSort(new CustomDialogSortAlbumIPlayer.OnClickSort() {
                    @Override
                    public void onTitle() {
                        // In artist mode, choosing title just closes the dialog. In album mode it
                        // saves 0 as the preference, sorts by album title and refreshes the grid.
                        switch (position) {
                            case MainActivityIPlayer.ARTISTS:
                                customDialogSortAlbum.dismiss();
                                break;
                            case MainActivityIPlayer.ALBUMS:
                                SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 0);
                                sortAzTitleNameAlbum();
                                albumAdapter.notifyDataSetChanged();
                                customDialogSortAlbum.dismiss();
                                break;
                        }
                    }

                    @Override
                    public void onArtist() {
                        // Saves 1 and sorts by artist name without checking position. The sort
                        // text is gone in artist mode, so this only runs when arrayAlbums and
                        // albumAdapter exist.
                        SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 1);
                        sortAzArtistNameAlbum();
                        albumAdapter.notifyDataSetChanged();
                        customDialogSortAlbum.dismiss();
                    }
                });
                break;
        }
    }
}
