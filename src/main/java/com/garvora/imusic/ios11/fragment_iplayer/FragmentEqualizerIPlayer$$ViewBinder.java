/*
 * Copies eight views from an inflated layout into the equalizer fragment's text fields, and clears
 * them again. bind looks up each id through the finder and casts it to the field's text view type.
 * unbind sets the same fields to null, so the two methods must stay in step whenever a bound field
 * is added or removed.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.view.View;

import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;

public class FragmentEqualizerIPlayer$$ViewBinder<T extends FragmentEqualizerIPlayer> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView throws when the id is absent, and the quoted field name goes
     * into that error, so a layout missing any of these ids fails here instead of leaving a null
     * field; txtTitle is read from tv_pos.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.txt_hz_1, "field 'txtHZ1'");
        target.txtHZ1 = (TextIOSLightIPlayer) finder.castView(view, R.id.txt_hz_1, "field 'txtHZ1'");
        View view2 = (View) finder.findRequiredView(source, R.id.txt_hz_2, "field 'txtHZ2'");
        target.txtHZ2 = (TextIOSLightIPlayer) finder.castView(view2, R.id.txt_hz_2, "field 'txtHZ2'");
        View view3 = (View) finder.findRequiredView(source, R.id.txt_hz_3, "field 'txtHZ3'");
        target.txtHZ3 = (TextIOSLightIPlayer) finder.castView(view3, R.id.txt_hz_3, "field 'txtHZ3'");
        View view4 = (View) finder.findRequiredView(source, R.id.txt_hz_4, "field 'txtHZ4'");
        target.txtHZ4 = (TextIOSLightIPlayer) finder.castView(view4, R.id.txt_hz_4, "field 'txtHZ4'");
        View view5 = (View) finder.findRequiredView(source, R.id.txt_hz_5, "field 'txtHZ5'");
        target.txtHZ5 = (TextIOSLightIPlayer) finder.castView(view5, R.id.txt_hz_5, "field 'txtHZ5'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_pos, "field 'txtTitle'");
        target.txtTitle = (TextIOSBoldIPlayer) finder.castView(view6, R.id.tv_pos, "field 'txtTitle'");
        View view7 = (View) finder.findRequiredView(source, R.id.txt_15db_add, "field 'txt15Add'");
        target.txt15Add = (TextIOSMediumIPlayer) finder.castView(view7, R.id.txt_15db_add, "field 'txt15Add'");
        View view8 = (View) finder.findRequiredView(source, R.id.txt_15db_sub, "field 'txt15Sub'");
        target.txt15Sub = (TextIOSMediumIPlayer) finder.castView(view8, R.id.txt_15db_sub, "field 'txt15Sub'");
    }

    /**
     * After this the target no longer holds these views, and any later use of these fields sees
     * null.
     */
    @Override
    public void unbind(T target) {
        target.txtHZ1 = null;
        target.txtHZ2 = null;
        target.txtHZ3 = null;
        target.txtHZ4 = null;
        target.txtHZ5 = null;
        target.txtTitle = null;
        target.txt15Add = null;
        target.txt15Sub = null;
    }
}
