/*
 * Shows and edits the audio effects held in static fields of ServiceMediaIPlayer: five equalizer
 * bands on vertical seek bars, a preset spinner, and bass-boost and reverb dials. onViewCreated
 * finds and themes the views, attaches listeners, restores the saved EqualizerDataIPlayer JSON and
 * the bass and reverb values, then fills the spinner, in that order. A switch toggles between
 * custom mode, where the sliders drive band levels and the spinner is locked, and preset mode,
 * where the spinner picks a preset and the sliders are locked and only mirror it. Slider and
 * preset changes are written into equalizerData, which onDestroy stores back to shared preferences
 * together with the bass and reverb values.
 */
package com.garvora.imusic.ios11.fragment_iplayer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.imusic.ios11.R;
import com.garvora.imusic.ios11.customview_iplayer.AnalogController;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSBoldIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSLightIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.TextIOSMediumIPlayer;
import com.garvora.imusic.ios11.customview_iplayer.VerticalSeekBarIPlayer;
import com.garvora.imusic.ios11.item_iplayer.EqualizerDataIPlayer;
import com.garvora.imusic.ios11.manager_iplayer.SharePreSongManagerIPlayer;
import com.garvora.imusic.ios11.service_iplayer.ServiceMediaIPlayer;
import com.garvora.imusic.ios11.theme_iplayer.controler.ThemeControllerIPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentEqualizerIPlayer extends Fragment {
    /**
     * Switch state used only while equalizerData is null; each tap flips it, and true means the
     * switch was just shown as off.
     */
    private boolean checkSwitch;
    /**
     * Theme color string read in findViews; it is compared with the blue color resource to choose
     * between the blue and red drawable sets and the spinner text color.
     */
    private String colorMusic;
    /**
     * Loaded from shared preferences in setupEqualizerFxAndUI and saved in onDestroy; it stays
     * null when no JSON was stored, and the click, spinner and save paths check for that.
     */
    private EqualizerDataIPlayer equalizerData;
    /**
     * Order must match band index 0..4, because the loops and setDataToObjectEqualizerData address
     * bands by this position.
     */
    private ArrayList<VerticalSeekBarIPlayer> listVerticalSeekBar;

    @Bind({R.id.txt_15db_add})
    TextIOSMediumIPlayer txt15Add;

    @Bind({R.id.txt_15db_sub})
    TextIOSMediumIPlayer txt15Sub;

    @Bind({R.id.txt_hz_1})
    TextIOSLightIPlayer txtHZ1;

    @Bind({R.id.txt_hz_2})
    TextIOSLightIPlayer txtHZ2;

    @Bind({R.id.txt_hz_3})
    TextIOSLightIPlayer txtHZ3;

    @Bind({R.id.txt_hz_4})
    TextIOSLightIPlayer txtHZ4;

    @Bind({R.id.txt_hz_5})
    TextIOSLightIPlayer txtHZ5;

    @Bind({R.id.tv_pos})
    TextIOSBoldIPlayer txtTitle;
    /**
     * Bass-boost strength on the effect's scale (dial progress times 1000/19), not the dial's
     * progress; this is the value that gets saved.
     */
    private int valueBass;
    /**
     * Reverb preset number derived from the dial (progress times 6/19); saved alongside valueBass.
     */
    private int valueReverb;
    AnalogController bassController;
    AnalogController reverbController;
    // Current progress of the reverb (3D) controller
    int reverbProgress = 0;
    /**
     * ImageView acting as the custom-mode switch; its image resource shows on or off.
     */
    private ImageView tvSwipeEnableOrNot;
    private Spinner spinnerPreset;
    private VerticalSeekBarIPlayer sb60hz;
    private VerticalSeekBarIPlayer sb230hz;
    private VerticalSeekBarIPlayer sb910hz;
    private VerticalSeekBarIPlayer sb3600hz;
    private VerticalSeekBarIPlayer sb14000hz;

    public static FragmentEqualizerIPlayer newInstance() {
        return new FragmentEqualizerIPlayer();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_equlizer, container, false);
        // Binds the @Bind text fields before onViewCreated, because initThemeEqualizer, reached
        // through findViews, colors them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews fills the views and the seek bar list used by the later steps, and
        // setupEqualizerFxAndUI loads equalizerData, so setSpinner comes last and its first
        // selection sees the loaded custom flag.
        findViews(view);
        initListener();
        setupEqualizerFxAndUI();
        setSpinner();
    }

    /**
     * Colors the labels from the theme, then picks drawables: blue progress and thumbs when
     * colorMusic equals the blue color string, red otherwise, with a separate thumb drawable on
     * API 23 only. Needs findViews to have assigned the seek bars and both controllers first.
     */
    private void initThemeEqualizer() {
        txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtHZ1.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtHZ2.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtHZ3.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtHZ4.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        txtHZ5.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        bassController.setColorLabel(ThemeControllerIPlayer.getInstance().getColorTitle());
        reverbController.setColorLabel(ThemeControllerIPlayer.getInstance().getColorTitle());
        txt15Add.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        txt15Sub.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            if (Build.VERSION.SDK_INT == 23) {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
            } else {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
            }
            bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            // Returning here keeps the red set below from overwriting the blue one.
            return;
        }
        sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        if (Build.VERSION.SDK_INT == 23) {
            sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
        } else {
            sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
        }
        bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
        reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
    }

    private void findViews(View view) {
        // Read first because initThemeEqualizer, called at the end, compares it.
        colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();
        bassController = view.findViewById(R.id.controllerBass);
        reverbController = view.findViewById(R.id.controller3D);
        bassController.setLabel("BASS");
        reverbController.setLabel("3D");
        tvSwipeEnableOrNot = view.findViewById(R.id.tvSwipeEnableOrNot);
        spinnerPreset = view.findViewById(R.id.spinnerPreset);
        sb60hz = view.findViewById(R.id.sb_60hz);
        sb230hz = view.findViewById(R.id.sb_230hz);
        sb910hz = view.findViewById(R.id.sb_910hz);
        sb3600hz = view.findViewById(R.id.sb_3600hz);
        sb14000hz = view.findViewById(R.id.sb_14000hz);
        listVerticalSeekBar = new ArrayList<>();
        listVerticalSeekBar.add(sb60hz);
        listVerticalSeekBar.add(sb230hz);
        listVerticalSeekBar.add(sb910hz);
        listVerticalSeekBar.add(sb3600hz);
        listVerticalSeekBar.add(sb14000hz);
        // Runs last, once every view it styles has been found.
        initThemeEqualizer();
    }

    /**
     * Wires the custom switch and the two dials; the band sliders get their listeners later, in
     * setupEqualizerFxAndUI.
     */
    public void initListener() {
        tvSwipeEnableOrNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning custom off applies the stored preset, since the spinner calls back only
                // when its selection changes, and its selection may already be that preset.
                // Turning it on sets the flag first, so selecting 0 does not apply preset 0.
                try {
                    if (equalizerData != null) {
                        if (equalizerData.isCustom()) {
                            equalizerData.setCustom(false);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                            disableAllTheViewSeekBar();
                            ServiceMediaIPlayer.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                            // With the preset applied, the sliders move to its levels and those
                            // levels are copied into equalizerData, so what is saved matches what
                            // plays.
                            setProgressForSeekbarWith();
                            setProgressWhenUsingDefault();
                            spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                            return;
                        }
                        equalizerData.setCustom(true);
                        tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                        enableAllTheViewSeekBar();
                        spinnerPreset.setSelection(0);
                        return;
                    }
                    // Without saved data, only the switch image and the slider lock change; no
                    // effect is touched.
                    if (!checkSwitch) {
                        tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                        disableAllTheViewSeekBar();
                        checkSwitch = true;
                        return;
                    }
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                    enableAllTheViewSeekBar();
                    spinnerPreset.setSelection(0);
                    checkSwitch = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        bassController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int values) {
                // Scales progress by 1000/19, so progress 19 gives 1000 and 10 gives 526 after the
                // cast to short. The value is kept even when bassBoost is null, so it is still
                // saved.
                valueBass = (short) (52.63158f * values);
                if (ServiceMediaIPlayer.bassBoost != null) {
                    ServiceMediaIPlayer.bassBoost.setStrength((short) valueBass);
                }
            }
        });
        reverbController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int values) {
                // Integer math maps progress to a preset number: 19 gives 6, 10 gives 60/19 = 3, 3
                // gives 0.
                valueReverb = (short) ((values * 6) / 19);
                try {
                    if (ServiceMediaIPlayer.presetReverb != null) {
                        ServiceMediaIPlayer.presetReverb.setPreset((short) valueReverb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reverbProgress = values;
            }
        });
    }

    /**
     * Overwrites all five stored band levels and switches the data to custom mode. It touches
     * neither the effect nor the sliders, and equalizerData must be non-null.
     */
    public void setDataEqualizer(short pValue60hz, short pValue230hz, short pValue910hz, short pValue3600hz, short pValue14000hz) {
        equalizerData.setValue_60hz(pValue60hz);
        equalizerData.setValue_230hz(pValue230hz);
        equalizerData.setValue_910hz(pValue910hz);
        equalizerData.setValue_3600hz(pValue3600hz);
        equalizerData.setValue_14000hz(pValue14000hz);
        equalizerData.setCustom(true);
    }

    /**
     * Does nothing when the service has no equalizer. Otherwise it enables the equalizer and
     * restores the bass and reverb dials. Only if JSON was saved does it rebuild equalizerData and
     * set up the sliders for preset or custom mode; with no JSON the sliders get no range or
     * listener here.
     */
    private void setupEqualizerFxAndUI() {
        if (ServiceMediaIPlayer.mEqualizer != null) {
            ServiceMediaIPlayer.mEqualizer.setEnabled(true);
            String json = getContext().getSharedPreferences(EqualizerDataIPlayer.NAME_SHARE_EQUALIZER, Context.MODE_PRIVATE).getString(EqualizerDataIPlayer.KEY_EQUALIZER, "");
            valueBass = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getBass(getContext());
            valueReverb = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getReverb(getContext());
            // Runs before the JSON check, so the dials are restored even when no equalizer data
            // was saved.
            handlingBassReverb(valueBass, valueReverb);
            if (!json.equals("")) {
                Type type = new TypeToken<EqualizerDataIPlayer>() {
                }.getType();
                equalizerData = new Gson().fromJson(json, type);
                if (!equalizerData.isCustom()) {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                    // Preset mode: apply the saved preset and show its levels.
                    ServiceMediaIPlayer.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                    // minEQLevel and lowerEqualizerBandLevel are the same value; progress is the
                    // band level minus the minimum.
                    final short minEQLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[1];
                    final short lowerEqualizerBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        // The slider range covers the whole band range: for example, -1500..1500
                        // gives max 3000, and a level of 300 gives progress 1800.
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        // Progress is set before the listener is attached, so this first position
                        // writes nothing back to the effect or to equalizerData.
                        listVerticalSeekBar.get(i).setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel(index) - lowerEqualizerBandLevel);
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Progress maps back to a level by adding the minimum: progress
                                // 1800 with minimum -1500 gives 300.
                                ServiceMediaIPlayer.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                setDataToObjectEqualizerData(index, (short) (minEQLevel + progress));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    // Preset mode locks the sliders and unlocks the spinner.
                    disableAllTheViewSeekBar();
                    return;
                }
                tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                // Custom mode still applies the stored preset first; the saved custom levels are
                // laid over it below.
                ServiceMediaIPlayer.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                final short minEQLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                final short maxEQLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[1];
                final short lowerEqualizerBandLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                for (int i2 = 0; i2 < 5; i2++) {
                    final short index2 = (short) i2;
                    listVerticalSeekBar.get(i2).setMax(maxEQLevel2 - minEQLevel2);
                    listVerticalSeekBar.get(i2).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            ServiceMediaIPlayer.mEqualizer.setBandLevel(index2, (short) (minEQLevel2 + progress));
                            setDataToObjectEqualizerData(index2, (short) (minEQLevel2 + progress));
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
                // Runs after the listeners are attached, so each slider whose progress changes
                // pushes its saved level to the effect through setBandLevel.
                setProgressForSeekbarWithDataGetFromObject();
                enableAllTheViewSeekBar();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Persists the current settings each time the fragment is destroyed.
        saveEqualizer();
        super.onDestroy();
    }

    public void saveEqualizer() {
        // Bass and reverb are saved only together with equalizer data; with no loaded data,
        // nothing is written.
        if (equalizerData != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences(EqualizerDataIPlayer.NAME_SHARE_EQUALIZER, Context.MODE_PRIVATE);
            mSharedPreferences.edit().putString(EqualizerDataIPlayer.KEY_EQUALIZER, new Gson().toJson(equalizerData)).apply();
            SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putBass(getContext(), valueBass);
            SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putReverb(getContext(), valueReverb);
        }
    }

    /**
     * Sets both dials from stored values, converting back from the effect scale with integer math:
     * bass 1000 gives progress 19 and 526 gives 9994/1000 = 9; reverb preset 6 gives 19 and 3
     * gives 57/6 = 9. When both are -1, the current strength and preset are read from the effects
     * instead, and a failing read leaves bass at 0 and reverb at its previous value.
     */
    public void handlingBassReverb(int valueBass, int valueReverb) {
        if (valueBass == -1 && valueReverb == -1) {
            int bassProgress = 0;
            if (ServiceMediaIPlayer.bassBoost != null) {
                try {
                    bassProgress = (ServiceMediaIPlayer.bassBoost.getRoundedStrength() * 19) / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ServiceMediaIPlayer.presetReverb != null) {
                try {
                    reverbProgress = (ServiceMediaIPlayer.presetReverb.getPreset() * 19) / 6;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A progress of 0 is shown as 1 on both dials.
            if (bassProgress == 0) {
                bassController.setProgress(1);
            } else {
                bassController.setProgress(bassProgress);
            }
            if (reverbProgress == 0) {
                reverbController.setProgress(1);
                return;
            }
            reverbController.setProgress(reverbProgress);
            return;
        }
        int bassProgress2 = (valueBass * 19) / 1000;
        reverbProgress = (valueReverb * 19) / 6;
        if (bassProgress2 == 0) {
            bassController.setProgress(1);
        } else {
            bassController.setProgress(bassProgress2);
        }
        if (reverbProgress == 0) {
            reverbController.setProgress(1);
            return;
        }
        reverbController.setProgress(reverbProgress);
    }

    /**
     * Maps a band index to its field in equalizerData, and indexes outside 0..4 are ignored. Both
     * slider listeners call it, and they are attached only after equalizerData has been loaded.
     */
    private void setDataToObjectEqualizerData(short index, short value) {
        switch (index) {
            case 0:
                equalizerData.setValue_60hz(value);
                break;
            case 1:
                equalizerData.setValue_230hz(value);
                break;
            case 2:
                equalizerData.setValue_910hz(value);
                break;
            case 3:
                equalizerData.setValue_3600hz(value);
                break;
            case 4:
                equalizerData.setValue_14000hz(value);
                break;
        }
    }

    /**
     * Preset mode: the sliders are dimmed and disabled, and the spinner is usable.
     * enableAllTheViewSeekBar does the opposite, so only one of the two control groups accepts
     * input at a time.
     */
    public void disableAllTheViewSeekBar() {
        sb60hz.setAlpha(0.5f);
        sb60hz.setEnabled(false);
        sb230hz.setAlpha(0.5f);
        sb230hz.setEnabled(false);
        sb910hz.setAlpha(0.5f);
        sb910hz.setEnabled(false);
        sb3600hz.setAlpha(0.5f);
        sb3600hz.setEnabled(false);
        sb14000hz.setAlpha(0.5f);
        sb14000hz.setEnabled(false);
        spinnerPreset.setAlpha(1.0f);
        spinnerPreset.setEnabled(true);
    }

    public void enableAllTheViewSeekBar() {
        sb60hz.setAlpha(1.0f);
        sb60hz.setEnabled(true);
        sb230hz.setAlpha(1.0f);
        sb230hz.setEnabled(true);
        sb910hz.setAlpha(1.0f);
        sb910hz.setEnabled(true);
        sb3600hz.setAlpha(1.0f);
        sb3600hz.setEnabled(true);
        sb14000hz.setAlpha(1.0f);
        sb14000hz.setEnabled(true);
        spinnerPreset.setAlpha(0.5f);
        spinnerPreset.setEnabled(false);
    }

    /**
     * Lists every preset the equalizer reports, in index order, so a spinner position equals a
     * preset number. A null equalizer throws inside the try and leaves the spinner without an
     * adapter.
     */
    public void setSpinner() {
        try {
            ArrayList<String> equalizerPresetName = new ArrayList<>();
            for (short i = 0; i < ServiceMediaIPlayer.mEqualizer.getNumberOfPresets(); i++) {
                equalizerPresetName.add(ServiceMediaIPlayer.mEqualizer.getPresetName(i));
            }
            ArrayAdapter<String> equalizerPresetSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, equalizerPresetName);
            equalizerPresetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerPreset.setAdapter(equalizerPresetSpinnerAdapter);
            spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The cast holds because simple_spinner_item is a TextView.
                    if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                        ((TextView) spinnerPreset.getSelectedView()).setTextColor(Color.WHITE);
                    } else {
                        ((TextView) spinnerPreset.getSelectedView()).setTextColor(Color.BLACK);
                    }
                    // Presets apply only outside custom mode. The chosen index is stored as the
                    // default, and both the sliders and equalizerData move to the preset's levels.
                    if (equalizerData != null && !equalizerData.isCustom()) {
                        ServiceMediaIPlayer.mEqualizer.usePreset((short) position);
                        equalizerData.setmTypeDefault((short) position);
                        setProgressForSeekbarWith();
                        setProgressWhenUsingDefault();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Custom mode selects 0, which the listener ignores because the custom flag is set;
            // with no data, the spinner keeps its default selection.
            if (equalizerData != null) {
                if (!equalizerData.isCustom()) {
                    spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                } else {
                    spinnerPreset.setSelection(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the effect's live band levels on the sliders, each as level minus the range minimum;
     * any attached listener then writes these same levels back.
     */
    public void setProgressForSeekbarWith() {
        short lowerEqualizerBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 0) - lowerEqualizerBandLevel);
        sb230hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 1) - lowerEqualizerBandLevel);
        sb910hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 2) - lowerEqualizerBandLevel);
        sb3600hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3) - lowerEqualizerBandLevel);
        sb14000hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 4) - lowerEqualizerBandLevel);
    }

    /**
     * Copies the effect's live band levels into equalizerData, so it must run after usePreset for
     * the stored values to match the preset.
     */
    public void setProgressWhenUsingDefault() {
        equalizerData.setValue_60hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 0));
        equalizerData.setValue_230hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 1));
        equalizerData.setValue_910hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 2));
        equalizerData.setValue_3600hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3));
        equalizerData.setValue_14000hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 4));
    }

    /**
     * Same conversion as setProgressForSeekbarWith, but it reads the saved levels in equalizerData
     * instead of the effect.
     */
    public void setProgressForSeekbarWithDataGetFromObject() {
        short lowerEqualizerBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(equalizerData.getValue_60hz() - lowerEqualizerBandLevel);
        sb230hz.setProgress(equalizerData.getValue_230hz() - lowerEqualizerBandLevel);
        sb910hz.setProgress(equalizerData.getValue_910hz() - lowerEqualizerBandLevel);
        sb3600hz.setProgress(equalizerData.getValue_3600hz() - lowerEqualizerBandLevel);
        sb14000hz.setProgress(equalizerData.getValue_14000hz() - lowerEqualizerBandLevel);
    }
}
