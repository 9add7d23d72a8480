/*
 * Lets the user create a playlist or edit one that is passed in: name it, pick a cover image from
 * the gallery, add songs through a dialog, and reorder or remove them in a list. onCreate binds
 * the views, applies theme colours, and loads any playlist from the launching intent into the
 * songs list. Only then does it wire the listeners, because they use the adapter built over that
 * list. The type field, set once during setup, decides whether Done adds a new playlist or edits
 * the passed one; both branches save through SharePreSongManagerIPlayer, set RESULT_OK and finish.
 * The cover path is shared by the image-picker result and Done.
 */
package com.garvora.imusic.ios11.activity_iplayer;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvora.imusic.ios11.AppControllerIPlayer;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.SongNewPlaylistAdapterIPlayer;
import com.garvora.imusic.ios11.callback_iplayer.OnStartDragListenerIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogAddSongPlaylistIPlayer;
import com.garvora.imusic.ios11.fragment_iplayer.PlaylistFragmentIPlayer;
import com.garvora.imusic.ios11.helper_iplayer.SimpleItemTouchHelperCallbackIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.PlaylistSongIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * It is its own click listener only for the add-song row. It implements OnStartDragListenerIPlayer
 * so the adapter can hand a row to the ItemTouchHelper.
 */
public class NewPlaylistActivityIPlayer extends AppCompatActivity implements View.OnClickListener, OnStartDragListenerIPlayer {

    @Bind(R.id.txt_cancel)
    TextIOSLightIPlayer txtCancel;

    @Bind(R.id.txt_done)
    TextIOSLightIPlayer txtDone;

    @Bind(R.id.textIOSLight)
    TextIOSLightIPlayer textIOSLight;

    @Bind(R.id.im_playlist)
    ImageView imgPlaylist;

    @Bind(R.id.edt_name)
    EditText edtName;

    @Bind(R.id.ll_add_song)
    LinearLayout linearAddSong;

    @Bind(R.id.lv_song_added)
    RecyclerView recyclerView;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Bind(R.id.relative_background_new_playlist)
    RelativeLayout relativeBackground;

    @Bind(R.id.txt_title)
    TextIOSMediumIPlayer txtTitle;

    @Bind(R.id.view)
    View view1;

    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.image_background)
    ImageView imageView;

    /**
     * The adapter holds the same songs list object, so every change to songs must be followed by a
     * notify call or the list will not redraw.
     */
    private SongNewPlaylistAdapterIPlayer songAdapter;

    /**
     * Holds the playlist from the launching intent; null means create mode. When an edit is saved,
     * its date added is reused.
     */
    private PlaylistSongIPlayer playlistSong;

    public ArrayList<SongIPlayer> songs;

    /**
     * Holds 1 when creating and 2 when editing. It is set in initRecyclerView and read by the Done
     * listener.
     */
    private int type;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Holds the cover image path. It starts as the edited playlist's image or null, each
     * successful gallery pick replaces it, and it is stored in the playlist on Done.
     */
    private String path;

    /**
     * This request code is matched in onActivityResult to recognise the gallery result.
     */
    private static final int RESULT_SELECT_IMAGE = 202;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the layout draw under the status bar while the insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_new_playlist);
        ButterKnife.bind(this);
        // initViews must run before initListener. initListener registers a listener on
        // songAdapter, which initRecyclerView creates, so swapping the two calls throws
        // NullPointerException.
        initViews();
        initListener();
    }

    private void initViews() {

        initThemeDetail();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        initRecyclerView();
    }

    private void initThemeDetail() {
        // A custom-theme value of 1 shows an asset image behind the screen. Any other value paints
        // the plain theme background colour instead.
        if (SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(AppControllerIPlayer.getContext()) == 1) {
            HelpUtilsIPlayer.setImageFromAsset(this, imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorBackground());
        }
        txtCancel.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtDone.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        textIOSLight.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        view1.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerIPlayer.getInstance().getColorLine());
        edtName.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
    }

    private void initRecyclerView() {
        songs = new ArrayList<>();

        // When the playlist fragment's static type is 2, its static song seeds the list, so the
        // screen opens with that song already added.
        if(PlaylistFragmentIPlayer.type == 2){
            songs.add(PlaylistFragmentIPlayer.song);
        }

        if (getIntent().getExtras() != null) {
            playlistSong = getIntent().getExtras().getParcelable("KEY_ITEM_PLAYLIST");
        }
        // If no parcelable playlist arrived under KEY_ITEM_PLAYLIST, the screen is in create mode.
        if (playlistSong == null) {
            type = 1;
        } else {
            path = playlistSong.getPathImage();
            type = 2;
            // Edit mode also reads the playlist's songs from a serializable list extra and appends
            // them after any seeded song.
            ArrayList<SongIPlayer> myList = (ArrayList<SongIPlayer>) getIntent().getSerializableExtra("KEY_LIST_SONG_EDIT_PLAYLIST");

            songs.addAll(myList);
            edtName.setText(playlistSong.getNamePlaylist());
            Glide.with(this).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_iplayer).override(200, 200)
                    .into(imgPlaylist);
        }
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ios.otf");
        edtName.setTypeface(font);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        songAdapter = new SongNewPlaylistAdapterIPlayer(songs, this);
        recyclerView.setAdapter(songAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new SlideInRightAnimator());
        // Drag and swipe gestures on the list reach the adapter through this callback.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallbackIPlayer(songAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Appends the songs chosen in the add-song dialog to the end of the list, with no duplicate
     * check, and then redraws the whole list.
     */
    public void updateRecyclerView(ArrayList<SongIPlayer> arrayList) {
        songs.addAll(arrayList);
        songAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the current local time as year, month, day, hour, minute and second fields separated
     * by slashes. A new playlist stores this as its date added.
     */
    private String getStringCurrentDate() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return s.format(new Date());
    }

    private void initListener() {
        linearAddSong.setOnClickListener(this);

        songAdapter.setOnClickItemRemoveListener(new SongNewPlaylistAdapterIPlayer.OnClickItemRemoveListener() {
            @Override
            public void onClickRemove(int position) {
                // The list is changed before notifying so the adapter sees the new size. After 500
                // ms, the full refresh rebinds the remaining rows, once the removal animation has
                // had time to play.
                songs.remove(position);
                songAdapter.notifyItemRemoved(position);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        songAdapter.notifyDataSetChanged();
                    }
                }, 500);
            }

            @Override
            public void onDismiss(int position) {
                // Unlike a tap on remove, a dismiss notifies only this single removal and
                // schedules no later full refresh.
                songs.remove(position);
                songAdapter.notifyItemRemoved(position);
            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // Removing first and then inserting at toPosition keeps the list in the order
                // shown. For example, moving from 0 to 2 in [A, B, C] gives [B, C] and then [B, C,
                // A].
                SongIPlayer prev = songs.remove(fromPosition);
                songs.add(toPosition, prev);
                songAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Only an exactly empty name is rejected; a name made only of spaces passes.
                    if (edtName.getText().toString().equals("")) {
                        Toast.makeText(NewPlaylistActivityIPlayer.this, "Input Playlist Name", Toast.LENGTH_SHORT).show();
                    } else {
                        // path is still null here if no cover was picked.
                        PlaylistSongIPlayer playlistSong = new PlaylistSongIPlayer(path, edtName.getText().toString(), songs, getStringCurrentDate());
                        // The playlist is added to the manager before savePlaylist, so it is part
                        // of what is persisted.
                        SharePreSongManagerIPlayer.getInstanceFavorite(NewPlaylistActivityIPlayer.this).addNamePlayList(playlistSong);
                        SharePreSongManagerIPlayer.getInstanceFavorite(NewPlaylistActivityIPlayer.this).savePlaylist();
                        Intent intent = new Intent();
                        // The caller gets the new playlist's name back in the name_playlist extra.
                        intent.putExtra("name_playlist", edtName.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    if (edtName.getText().toString().equals("")) {
                        Toast.makeText(NewPlaylistActivityIPlayer.this, "Input Playlist Name", Toast.LENGTH_SHORT).show();
                    } else {
                        // The edited playlist keeps its original date added, which is also passed
                        // to editPlaylist as the second argument.
                        PlaylistSongIPlayer playlistSong = new PlaylistSongIPlayer(path, edtName.getText().toString(), songs, NewPlaylistActivityIPlayer.this.playlistSong.getDateAdded());
                        SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).editPlaylist(playlistSong,
                                NewPlaylistActivityIPlayer.this.playlistSong.getDateAdded());
                        SharePreSongManagerIPlayer.getInstanceFavorite(AppControllerIPlayer.getContext()).savePlaylist();
                        Intent intent = new Intent();
                        // Edit mode announces the change with this broadcast action instead of
                        // returning result data.
                        intent.setAction("com.garvora.imusic.ios11.update_recycler_view");
                        sendBroadcast(intent);
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlingSelectImage();
            }
        });
    }

    private void handlingSelectImage() {
        try {
            // Opens a gallery picker for images. If starting it throws, for example because no app
            // can handle it, the exception is printed and the screen stays as it was.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, RESULT_SELECT_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            switch (requestCode) {
                case RESULT_SELECT_IMAGE:
                    // Ignores cancelled picks and results that carry no content URI.
                    if (resultCode == RESULT_OK && null != data && null != data.getData()) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                // Reads the file-path column of the first row, and the finally
                                // block closes the cursor whether or not that succeeds. If the
                                // query returns null, path keeps its earlier value and that image
                                // is loaded again.
                                cursor.moveToFirst();

                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                path = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                        }

                        // Any exception raised in this handler is logged, leaving the previous
                        // image in place.
                        Glide.with(NewPlaylistActivityIPlayer.this).load(path)
                                .override(200, 200)
                                .into(imgPlaylist);
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-song row is registered with this listener, so no other id reaches it.
        switch (v.getId()) {
            case R.id.ll_add_song:
                CustomDialogAddSongPlaylistIPlayer customDialogAddSongPlaylist =
                        new CustomDialogAddSongPlaylistIPlayer(this);
                // The done listener is set after show. The dialog's selection is then appended
                // through updateRecyclerView.
                customDialogAddSongPlaylist.show();
                customDialogAddSongPlaylist.setOnClickDoneDialogListener(new CustomDialogAddSongPlaylistIPlayer.OnClickDoneDialogListener() {
                    @Override
                    public void onSuccessList(ArrayList<SongIPlayer> arrayList) {
                        updateRecyclerView(arrayList);
                    }
                });
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Lets the adapter start a drag on a row without holding its own reference to the
        // ItemTouchHelper.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
