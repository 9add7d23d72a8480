package com.garvora.imusic.ios11.swipebackactivity_iplayer;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

/**
 * Activity whose content sits in a SwipeBackLayoutActivityIPlayer, so that the user can drag the
 * screen away from its drag edge to close it.
 */
public class SwipeBackActivityIPlayer extends AppCompatActivity {

    private SwipeBackLayoutActivityIPlayer swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout = new SwipeBackLayoutActivityIPlayer(this);
        swipeBackLayout.addView(LayoutInflater.from(this).inflate(layoutResID, swipeBackLayout, false));
        super.setContentView(swipeBackLayout);
    }

    public SwipeBackLayoutActivityIPlayer getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setDragEdge(SwipeBackLayoutActivityIPlayer.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }
}
