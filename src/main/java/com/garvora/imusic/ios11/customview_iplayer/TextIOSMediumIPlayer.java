/*
 * TextView that sets the medium typeface from FontUntilIPlayer.MEDIUM_FONT when it is built. Each
 * constructor calls changeFont after super, so the font applies whether the view is created in
 * code or inflated from XML, and it replaces any typeface set by the layout attributes.
 */
package com.garvora.imusic.ios11.customview_iplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garvora.imusic.ios11.utils_iplayer.FontUntilIPlayer;

public class TextIOSMediumIPlayer extends TextView {

    public TextIOSMediumIPlayer(Context context) {
        super(context);
        changeFont(context);
    }

    public TextIOSMediumIPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public TextIOSMediumIPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    private void changeFont(Context context) {
        this.setTypeface(FontUntilIPlayer.MEDIUM_FONT);
    }
}
