/*
 * A full-screen, see-through dialog that lists the songs from SongManagerIPlayer for picking. Its
 * views, theme colours and buttons are set up in the constructor. Each song's choose flag holds
 * its mark. Done collects the marked songs in list order, clears their flags, hands them to the
 * listener and closes. Cancel only closes.
 */
package com.garvora.imusic.ios11.dialog_iplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.adapter_iplayer.SongAddDialogAdapterIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SongManagerIPlayer;
import com.garvora.imusic.ios11.model_iplayer.SongIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;
import com.garvora.imusic.ios11.utils_iplayer.HelpUtilsIPlayer;

import java.util.ArrayList;

/**
 * Lists every song; a tap marks or unmarks it, and Done hands the marked songs on.
 */
public class CustomDialogAddSongPlaylistIPlayer extends Dialog {

    /**
     * The adapter gets this same list, so the marks it sets are the ones Done reads.
     */
    private ArrayList<SongIPlayer> songs;
    private OnClickDoneDialogListener onClickDoneDialogListener;

    /**
     * Set it before Done is pressed, because Done calls it without a null check.
     */
    public void setOnClickDoneDialogListener(OnClickDoneDialogListener onClickDoneDialogListener) {
        this.onClickDoneDialogListener = onClickDoneDialogListener;
    }

    public CustomDialogAddSongPlaylistIPlayer(@NonNull Context context) {
        super(context);
        // Window features have to be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_add_song);
        // The views are filled here, so the dialog is ready before show() runs onCreate.
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is transparent and stretched to the whole screen, so relative_blur's theme
        // background shows as the backdrop.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initViews() {
        songs = SongManagerIPlayer.arrSong(getContext());
        SongAddDialogAdapterIPlayer adapter = new SongAddDialogAdapterIPlayer(songs);
        adapter.setOnClickItemSongDialog(new SongAddDialogAdapterIPlayer.OnClickItemSongDialog() {
            @Override
            public void onItemSelectedAdd(int position) {
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_add_song);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The theme's dialog background name is resolved to a resource id through
        // HelpUtilsIPlayer.getImageId.
        findViewById(R.id.relative_blur).setBackgroundResource(HelpUtilsIPlayer.getImageId(ThemeControllerIPlayer.getInstance().getBackgroundDialog(), getContext()));
        TextView txtDone = findViewById(R.id.txt_done);
        TextView txtCancel = findViewById(R.id.txt_cancel_dialog);
        ((TextView) findViewById(R.id.txt_title)).setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtDone.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SongIPlayer> chosen = new ArrayList<>();
                for (SongIPlayer song : songs) {
                    if (song.isChoose()) {
                        // Each flag is cleared while it is collected, so these song objects carry
                        // no mark afterwards.
                        song.setChoose(false);
                        chosen.add(song);
                    }
                }
                // The list may be empty when nothing was marked; it is handed on all the same.
                onClickDoneDialogListener.onSuccessList(chosen);
                dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears no flags, so marks stay on the song objects.
                dismiss();
            }
        });
    }

    public interface OnClickDoneDialogListener {
        void onSuccessList(ArrayList<SongIPlayer> arrayList);
    }
}
