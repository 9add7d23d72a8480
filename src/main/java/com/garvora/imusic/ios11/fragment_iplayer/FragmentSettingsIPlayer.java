/*
 * Shows the player's settings page, where the user picks a base theme (default or black) or one of
 * four background images, and can open a privacy policy link. onViewCreated ticks the stored
 * choice, colours the labels and registers this fragment as the click listener. A tap records the
 * choice in theme and nameTheme and opens a reload dialog. When that dialog calls onClickReload,
 * the ticks are recomputed from the recorded theme and from the values stored in preferences.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.dialog_iplayer.CustomDialogReloadThemeIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.SharePreManager.SharePreThemeManagerIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FragmentSettingsIPlayer extends Fragment implements View.OnClickListener, CustomDialogReloadThemeIPlayer.OnListenerClickReload {
    public static FragmentSettingsIPlayer newInstance() {
        return new FragmentSettingsIPlayer();
    }

    /**
     * These fields are package-private because the binder in this package assigns them directly.
     * Each one stays null until onCreateView binds the layout.
     */
    @Bind(R.id.txt_title_settings)
    TextIOSBoldIPlayer txtTitleSettings;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.txt_name_theme_black)
    TextIOSMediumIPlayer txtThemeBlack;
    @Bind(R.id.txt_name_theme_default)
    TextIOSMediumIPlayer txtThemeDefault;
    @Bind(R.id.txt_name_theme_custom)
    TextIOSMediumIPlayer txtThemeCustom;
    @Bind(R.id.txt_policy)
    TextIOSMediumIPlayer txtPolicy;
    @Bind(R.id.relative_policy)
    RelativeLayout relativePolicy;
    @Bind(R.id.title_2)
    TextIOSBoldIPlayer title2;
    @Bind(R.id.title_3)
    TextIOSBoldIPlayer title3;
    @Bind(R.id.img_theme_default)
    ImageView imgThemeDefault;
    @Bind(R.id.img_theme_black)
    ImageView imgThemeBlack;
    @Bind(R.id.img_theme_custom)
    ImageView imgThemeCustom;
    @Bind(R.id.tick_1)
    ImageView tick1;
    @Bind(R.id.tick_2)
    ImageView tick2;
    @Bind(R.id.tick_3)
    ImageView tick3;
    @Bind(R.id.tick_default)
    ImageView tickDefault;
    @Bind(R.id.tick_black)
    ImageView tickBlack;
    @Bind(R.id.tick_custom)
    ImageView tickCustom;
    @Bind(R.id.txt_theme_1)
    TextIOSMediumIPlayer txtTheme1;
    @Bind(R.id.txt_theme_2)
    TextIOSMediumIPlayer txtTheme2;
    @Bind(R.id.txt_theme_3)
    TextIOSMediumIPlayer txtTheme3;
    @Bind(R.id.img_theme_1)
    ImageView imgTheme1;
    @Bind(R.id.img_theme_2)
    ImageView imgTheme2;
    @Bind(R.id.img_theme_3)
    ImageView imgTheme3;

    /**
     * theme holds the base theme picked in the last onClick, and onClickReload passes it back to
     * checkTickTheme. nameTheme is written by onClick and is overwritten again by every
     * checkTickTheme call, which reloads it from preferences.
     */
    private String theme, nameTheme;
    private String themeMusic;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Binding here must come before onViewCreated reads any field.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        themeMusic = SharePreThemeManagerIPlayer.getInstance().getPathTheme(getContext());
        checkTickTheme(themeMusic);
        initThemeSettings();

        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    /**
     * Ticks the active option in two ways. A custom flag of -1 means no background image is
     * active, so themeMusic selects tickBlack or tickDefault. Any other flag hides both of those,
     * and the stored background name picks tickCustom, tick1, tick2 or tick3. For example, flag 1
     * with background 'theme_2.png' leaves only tick2 visible. A name that matches no case leaves
     * the affected ticks as they were.
     */
    public void checkTickTheme(String themeMusic) {
        int typeCustom = SharePreThemeManagerIPlayer.getInstance().getValueThemeCustom(getContext());
        nameTheme = SharePreThemeManagerIPlayer.getInstance().getBackground(getContext());
        if(typeCustom == -1){
            if (themeMusic.equals("theme_black")) {
                tickBlack.setVisibility(View.VISIBLE);
                tickCustom.setVisibility(View.GONE);
                tickDefault.setVisibility(View.GONE);
                tick1.setVisibility(View.GONE);
                tick2.setVisibility(View.GONE);
                tick3.setVisibility(View.GONE);

            } else if (themeMusic.equals("theme_default")) {
                tickBlack.setVisibility(View.GONE);
                tickCustom.setVisibility(View.GONE);
                tickDefault.setVisibility(View.VISIBLE);
                tick1.setVisibility(View.GONE);
                tick2.setVisibility(View.GONE);
                tick3.setVisibility(View.GONE);
            }
        }else {
            // The black and default ticks are hidden before the switch, so they stay hidden even
            // when the background name matches no case.
            tickBlack.setVisibility(View.GONE);
            tickDefault.setVisibility(View.GONE);
            switch (nameTheme) {
                case "theme_0.jpg":
                    tickCustom.setVisibility(View.VISIBLE);
                    tick1.setVisibility(View.GONE);
                    tick2.setVisibility(View.GONE);
                    tick3.setVisibility(View.GONE);
                    break;
                case "theme_1.png":
                    tickCustom.setVisibility(View.GONE);
                    tick1.setVisibility(View.VISIBLE);
                    tick2.setVisibility(View.GONE);
                    tick3.setVisibility(View.GONE);
                    break;
                case "theme_2.png":
                    tickCustom.setVisibility(View.GONE);
                    tick1.setVisibility(View.GONE);
                    tick2.setVisibility(View.VISIBLE);
                    tick3.setVisibility(View.GONE);
                    break;
                case "theme_3.png":
                    tickCustom.setVisibility(View.GONE);
                    tick1.setVisibility(View.GONE);
                    tick2.setVisibility(View.GONE);
                    tick3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Each label gets the controller's title colour once, when the view is created. onClickReload
     * only recomputes the ticks, so a later colour change appears only after the view is
     * recreated.
     */
    private void initThemeSettings() {
        txtTitleSettings.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtThemeBlack.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtThemeDefault.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtThemeCustom.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTheme1.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTheme2.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtTheme3.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtPolicy.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        title2.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        title3.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
    }

    /**
     * Seven views route their taps to onClick, which tells them apart by id. The tick images and
     * text labels get no listener.
     */
    public void initListener() {
        imgThemeBlack.setOnClickListener(this);
        imgThemeCustom.setOnClickListener(this);
        imgThemeDefault.setOnClickListener(this);
        relativePolicy.setOnClickListener(this);
        imgTheme1.setOnClickListener(this);
        imgTheme2.setOnClickListener(this);
        imgTheme3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Default and black pass an empty background name with custom flag -1. Each image option
        // passes base theme 'theme_black', a background file name and flag 1. For example, tapping
        // imgTheme2 stores 'theme_black' and 'theme_2.png' and then calls
        // showDialogReload('theme_black', 'theme_2.png', 1).
        switch (v.getId()) {
            case R.id.img_theme_default:
                theme = "theme_default";
                showDialogReload(theme, "",-1);
                break;
            case R.id.img_theme_black:
                theme = "theme_black";
                showDialogReload(theme, "",-1);
                break;
            case R.id.img_theme_custom:
                theme = "theme_black";
                nameTheme = "theme_0.jpg";
                showDialogReload(theme, nameTheme,1);
                break;
            case R.id.img_theme_1:
                theme = "theme_black";
                nameTheme = "theme_1.png";
                showDialogReload(theme, nameTheme,1);
                break;
            case R.id.img_theme_2:
                theme = "theme_black";
                nameTheme = "theme_2.png";
                showDialogReload(theme, nameTheme,1);
                break;
            case R.id.img_theme_3:
                theme = "theme_black";
                nameTheme = "theme_3.png";
                showDialogReload(theme, nameTheme,1);
                break;
            case R.id.relative_policy:
                privacyPolicy("https://www.privacy-policy.example");
                break;
        }
    }
    /**
     * Sends the parsed link to the system as a view request, so an installed app that handles such
     * links opens it outside this screen.
     */
    private void privacyPolicy(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    /**
     * The gravity and the animation_up style are set on the window attributes before show, so they
     * apply when the dialog first appears. The fragment then registers itself so that the dialog's
     * reload action calls onClickReload.
     */
    public void showDialogReload(String nameThemeSave, String nameBackground, int typeCustom) {
        CustomDialogReloadThemeIPlayer customDialogReloadTheme = new CustomDialogReloadThemeIPlayer(getActivity(),nameThemeSave,nameBackground,typeCustom);
        customDialogReloadTheme.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogReloadTheme.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogReloadTheme.show();
        customDialogReloadTheme.setOnListenerClickReload(this);
    }


    @Override
    public void onClickReload() {
        checkTickTheme(theme);
    }
}
