package com.garvora.imusic.ios11.fragment_iplayer;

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

/**
 * Equalizer screen with five band sliders, a preset spinner, a custom on/off switch and two dials.
 * Slider i drives band i of ServiceMediaIPlayer.mEqualizer. Bass and reverb are persisted through
 * SharePreSongManagerIPlayer; the band state is stored as JSON.
 */
public class FragmentEqualizerIPlayer extends Fragment {
    /**
     * Used by the switch only while equalizerData is null; it flips on every click, with false on
     * the first click.
     */
    private boolean checkSwitch;
    private String colorMusic;
    /**
     * Stays null when no JSON has been saved or when the shared equalizer is null; then nothing is
     * saved on destroy.
     */
    private EqualizerDataIPlayer equalizerData;
    /**
     * Order must match band index 0..4, because the loops and setDataToOjectEqulizerData address
     * bands by this position.
     */
    private ArrayList<VerticalSeekBarIPlayer> listVerticalSeekBar;

    /**
     * Bound fields are not private so the generated ViewBinder in the same package can assign
     * them.
     */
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
     * Stored as a bass strength, not as dial progress: dial 19 becomes 1000.
     */
    private int valueBass;
    /**
     * Stored as a reverb preset number, not as dial progress: dial 19 becomes 6.
     */
    private int valueReverb;
    AnalogController bassController;
    AnalogController reverbController;
    // Current progress of the reverb (3D) controller
    int y = 0;
    private ImageView tvSwipeEnableOrNot;
    private Spinner spinnerPreset;
    private VerticalSeekBarIPlayer sb60hz;
    private VerticalSeekBarIPlayer sb230hz;
    private VerticalSeekBarIPlayer sb910hz;
    private VerticalSeekBarIPlayer sb3600hz;
    private VerticalSeekBarIPlayer sb14000hz;

    public static FragmentEqualizerIPlayer newInstance() {
        FragmentEqualizerIPlayer fragment = new FragmentEqualizerIPlayer();
        return fragment;
    }

    @Override // android.support.v4.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_equlizer, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: findViews themes the ButterKnife-bound texts, listeners go on before
        // values are loaded, and setSpinner runs after equalizerData is read so the first
        // selection reflects it.
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        initListener();
        setupEqualizerFxAndUI();
        setSpinner();
    }

    /**
     * Any colour other than the blue string falls through to the red drawables and colours. API 23
     * alone gets the "six" thumb drawables.
     */
    private void initThemeEqualizer() {
        this.txtTitle.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txtHZ1.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txtHZ2.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txtHZ3.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txtHZ4.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txtHZ5.setTextColor(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.bassController.setColorLabel(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.reverbController.setColorLabel(ThemeControllerIPlayer.getInstance().getColorTitle());
        this.txt15Add.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        this.txt15Sub.setTextColor(ThemeControllerIPlayer.getInstance().getColorMusic());
        if (this.colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            this.sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            this.sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            this.sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            this.sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            this.sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_iplayer));
            if (Build.VERSION.SDK_INT == 23) {
                this.sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                this.sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                this.sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                this.sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
                this.sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_iplayer));
            } else {
                this.sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                this.sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                this.sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                this.sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
                this.sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_iplayer));
            }
            this.bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            this.reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            return;
        }
        this.sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        this.sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        this.sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        this.sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        this.sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_iplayer));
        if (Build.VERSION.SDK_INT == 23) {
            this.sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            this.sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            this.sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            this.sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
            this.sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_iplayer));
        } else {
            this.sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            this.sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            this.sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            this.sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
            this.sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_iplayer));
        }
        this.bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
        this.reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
    }

    /**
     * Must run after ButterKnife.bind, because initThemeEqualizer uses the bound text views as
     * well as the views found here.
     */
    private void findViews(View view) {
        this.colorMusic = ThemeControllerIPlayer.getInstance().getColorMusicString();
        this.bassController = (AnalogController) view.findViewById(R.id.controllerBass);
        this.reverbController = (AnalogController) view.findViewById(R.id.controller3D);
        this.bassController.setLabel("BASS");
        this.reverbController.setLabel("3D");
        this.tvSwipeEnableOrNot = (ImageView) view.findViewById(R.id.tvSwipeEnableOrNot);
        this.spinnerPreset = (Spinner) view.findViewById(R.id.spinnerPreset);
        this.sb60hz = (VerticalSeekBarIPlayer) view.findViewById(R.id.sb_60hz);
        this.sb230hz = (VerticalSeekBarIPlayer) view.findViewById(R.id.sb_230hz);
        this.sb910hz = (VerticalSeekBarIPlayer) view.findViewById(R.id.sb_910hz);
        this.sb3600hz = (VerticalSeekBarIPlayer) view.findViewById(R.id.sb_3600hz);
        this.sb14000hz = (VerticalSeekBarIPlayer) view.findViewById(R.id.sb_14000hz);
        this.listVerticalSeekBar = new ArrayList<>();
        this.listVerticalSeekBar.add(this.sb60hz);
        this.listVerticalSeekBar.add(this.sb230hz);
        this.listVerticalSeekBar.add(this.sb910hz);
        this.listVerticalSeekBar.add(this.sb3600hz);
        this.listVerticalSeekBar.add(this.sb14000hz);
        initThemeEqualizer();
    }

    public void initListener() {
        this.tvSwipeEnableOrNot.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Turning custom off applies the stored preset, since the spinner calls back only
                // when its selection changes, and its selection may already be that preset.
                // Turning it on sets the flag first, so selecting 0 does not apply preset 0.
                try {
                    if (FragmentEqualizerIPlayer.this.equalizerData != null) {
                        if (FragmentEqualizerIPlayer.this.equalizerData.isCustom()) {
                            FragmentEqualizerIPlayer.this.equalizerData.setCustom(false);
                            FragmentEqualizerIPlayer.this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                            FragmentEqualizerIPlayer.this.disableAllTheViewSeekBar();
                            ServiceMediaIPlayer.mEqualizer.usePreset((short) FragmentEqualizerIPlayer.this.equalizerData.getmTypeDefault());
                            FragmentEqualizerIPlayer.this.setProgressForSeekbarWith();
                            FragmentEqualizerIPlayer.this.setProgressWhenUsingDefault();
                            FragmentEqualizerIPlayer.this.spinnerPreset.setSelection(FragmentEqualizerIPlayer.this.equalizerData.getmTypeDefault());
                            return;
                        }
                        FragmentEqualizerIPlayer.this.equalizerData.setCustom(true);
                        FragmentEqualizerIPlayer.this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                        FragmentEqualizerIPlayer.this.enableAllTheViewSeekBar();
                        FragmentEqualizerIPlayer.this.spinnerPreset.setSelection(0);
                        return;
                    }
                    // No saved data: only the look and enabled state change; no equalizer level is
                    // touched.
                    if (!FragmentEqualizerIPlayer.this.checkSwitch) {
                        FragmentEqualizerIPlayer.this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                        FragmentEqualizerIPlayer.this.disableAllTheViewSeekBar();
                        FragmentEqualizerIPlayer.this.checkSwitch = true;
                        return;
                    }
                    FragmentEqualizerIPlayer.this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                    FragmentEqualizerIPlayer.this.enableAllTheViewSeekBar();
                    FragmentEqualizerIPlayer.this.spinnerPreset.setSelection(0);
                    FragmentEqualizerIPlayer.this.checkSwitch = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.bassController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override // com.garvora.imusic.ios11.customview_iplayer.AnalogController.onProgressChangedListener
            public void onProgressChanged(int values) {
                // 52.63158 is about 1000/19, so dial 19 gives strength 1000 and dial 10 gives 526.
                FragmentEqualizerIPlayer.this.valueBass = (short) (int) (52.63158f * values);
                if (ServiceMediaIPlayer.bassBoost != null) {
                    ServiceMediaIPlayer.bassBoost.setStrength((short) FragmentEqualizerIPlayer.this.valueBass);
                }
            }
        });
        this.reverbController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override // com.garvora.imusic.ios11.customview_iplayer.AnalogController.onProgressChangedListener
            public void onProgressChanged(int values) {
                // Integer division: dial 19 gives preset 6, dial 10 gives 3, dial 3 gives 0.
                FragmentEqualizerIPlayer.this.valueReverb = (short) ((values * 6) / 19);
                try {
                    if (ServiceMediaIPlayer.presetReverb != null) {
                        ServiceMediaIPlayer.presetReverb.setPreset((short) FragmentEqualizerIPlayer.this.valueReverb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Keeps the raw dial position, unlike valueReverb, which holds the preset.
                FragmentEqualizerIPlayer.this.y = values;
            }
        });
    }

    /**
     * Requires equalizerData to be non-null, and always marks the data as custom.
     */
    public void setDataEquaLizer(short pValue60hz, short pValue230hz, short pValue910hz, short pValue3600hz, short pValue14000hz) {
        this.equalizerData.setValue_60hz(pValue60hz);
        this.equalizerData.setValue_230hz(pValue230hz);
        this.equalizerData.setValue_910hz(pValue910hz);
        this.equalizerData.setValue_3600hz(pValue3600hz);
        this.equalizerData.setValue_14000hz(pValue14000hz);
        this.equalizerData.setCustom(true);
    }

    /**
     * Does nothing at all when the shared equalizer is null. With no saved JSON, the sliders get
     * no max and no listener.
     */
    private void setupEqualizerFxAndUI() {
        if (ServiceMediaIPlayer.mEqualizer != null) {
            ServiceMediaIPlayer.mEqualizer.setEnabled(true);
            String tempString = getContext().getSharedPreferences("name_share_equalizer", 0).getString("key_equalizer", "");
            this.valueBass = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getBass(getContext());
            this.valueReverb = SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).getReverb(getContext());
            handlingBassReverb(this.valueBass, this.valueReverb);
            // An empty string means nothing was saved, and equalizerData stays null.
            if (!tempString.equals("")) {
                Type type = new TypeToken<EqualizerDataIPlayer>() {
                }.getType();
                this.equalizerData = (EqualizerDataIPlayer) new Gson().fromJson(tempString, type);
                if (!this.equalizerData.isCustom()) {
                    this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_iplayer);
                    // Preset mode: the equalizer takes the stored preset, and the sliders only
                    // mirror it.
                    ServiceMediaIPlayer.mEqualizer.usePreset((short) this.equalizerData.getmTypeDefault());
                    // minEQLevel and lowerEqulizeBandLevel are the same value; progress is the
                    // band level minus the minimum.
                    final short minEQLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[1];
                    final short lowerEqulizeBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                    for (int i = 0; i < 5; i++) {
                        final short index = (short) i;
                        // For example, a range of -1500..1500 gives max 3000, and band level 0
                        // shows as progress 1500.
                        this.listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        // Progress is set before the listener is attached, so loading does not
                        // write the preset levels back.
                        this.listVerticalSeekBar.get(i).setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel(index) - lowerEqulizeBandLevel);
                        this.listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override // android.widget.SeekBar.OnSeekBarChangeListener
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                ServiceMediaIPlayer.mEqualizer.setBandLevel(index, (short) (minEQLevel + progress));
                                FragmentEqualizerIPlayer.this.setDataToOjectEqulizerData(index, (short) (minEQLevel + progress));
                            }

                            @Override // android.widget.SeekBar.OnSeekBarChangeListener
                            public void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            @Override // android.widget.SeekBar.OnSeekBarChangeListener
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    // Sliders are dimmed and locked while a preset is active; the spinner is
                    // usable.
                    disableAllTheViewSeekBar();
                    return;
                }
                this.tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_iplayer);
                // The preset is applied first, then the saved custom levels override each band.
                ServiceMediaIPlayer.mEqualizer.usePreset((short) this.equalizerData.getmTypeDefault());
                final short minEQLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                final short maxEQLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[1];
                final short lowerEqulizeBandLevel2 = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
                for (int i2 = 0; i2 < 5; i2++) {
                    final short index2 = (short) i2;
                    this.listVerticalSeekBar.get(i2).setMax(maxEQLevel2 - minEQLevel2);
                    // Attached before setProgressForSeekbarWithDataGetFromObject, so each changed
                    // progress pushes the saved level into the equalizer.
                    this.listVerticalSeekBar.get(i2).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override // android.widget.SeekBar.OnSeekBarChangeListener
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            ServiceMediaIPlayer.mEqualizer.setBandLevel(index2, (short) (minEQLevel2 + progress));
                            FragmentEqualizerIPlayer.this.setDataToOjectEqulizerData(index2, (short) (minEQLevel2 + progress));
                        }

                        @Override // android.widget.SeekBar.OnSeekBarChangeListener
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override // android.widget.SeekBar.OnSeekBarChangeListener
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
                setProgressForSeekbarWithDataGetFromObject();
                enableAllTheViewSeekBar();
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        // Saved before super.onDestroy while getContext() is still available.
        saveEqualizer();
        super.onDestroy();
    }

    public void saveEqualizer() {
        // Bass and reverb are written only when band data exists as well.
        if (this.equalizerData != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences("name_share_equalizer", 0);
            mSharedPreferences.edit().putString("key_equalizer", new Gson().toJson(this.equalizerData)).apply();
            SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putBass(getContext(), this.valueBass);
            SharePreSongManagerIPlayer.getInstanceFavorite(getContext()).putReverb(getContext(), this.valueReverb);
        }
    }

    /**
     * -1 for both means no saved values, so the current effect settings are read instead. A dial
     * value of 0 is always shown as 1.
     */
    public void handlingBassReverb(int valueBass, int valueReverb) {
        if (valueBass == -1 && valueReverb == -1) {
            int bassProgress = 0;
            if (ServiceMediaIPlayer.bassBoost != null) {
                try {
                    // Inverse of the dial mapping: strength 1000 gives dial 19, and 500 gives 9.
                    bassProgress = (ServiceMediaIPlayer.bassBoost.getRoundedStrength() * 19) / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ServiceMediaIPlayer.presetReverb != null) {
                try {
                    // Preset 6 gives dial 19, and preset 3 gives 9. A round trip can lose a step:
                    // dial 10 becomes preset 3, then dial 9.
                    this.y = (ServiceMediaIPlayer.presetReverb.getPreset() * 19) / 6;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (bassProgress == 0) {
                this.bassController.setProgress(1);
            } else {
                this.bassController.setProgress(bassProgress);
            }
            if (this.y == 0) {
                this.reverbController.setProgress(1);
                return;
            }
            this.reverbController.setProgress(this.y);
            return;
        }
        // Also reached when only one value is -1. For example, -1 bass gives -19/1000 = 0, which
        // shows as 1.
        int bassProgress2 = (valueBass * 19) / 1000;
        this.y = (valueReverb * 19) / 6;
        if (bassProgress2 == 0) {
            this.bassController.setProgress(1);
        } else {
            this.bassController.setProgress(bassProgress2);
        }
        if (this.y == 0) {
            this.reverbController.setProgress(1);
            return;
        }
        this.reverbController.setProgress(this.y);
    }

    /**
     * Index 0..4 follows the slider order; any other index is ignored. Requires equalizerData to
     * be non-null.
     */
    private void setDataToOjectEqulizerData(short index, short value) {
        switch (index) {
            case 0:
                this.equalizerData.setValue_60hz(value);
                break;
            case 1:
                this.equalizerData.setValue_230hz(value);
                break;
            case 2:
                this.equalizerData.setValue_910hz(value);
                break;
            case 3:
                this.equalizerData.setValue_3600hz(value);
                break;
            case 4:
                this.equalizerData.setValue_14000hz(value);
                break;
        }
    }

    /**
     * Preset mode: bands are dimmed and locked, and the spinner is enabled.
     * enableAllTheViewSeekBar is the exact opposite.
     */
    public void disableAllTheViewSeekBar() {
        this.sb60hz.setAlpha(0.5f);
        this.sb60hz.setEnabled(false);
        this.sb230hz.setAlpha(0.5f);
        this.sb230hz.setEnabled(false);
        this.sb910hz.setAlpha(0.5f);
        this.sb910hz.setEnabled(false);
        this.sb3600hz.setAlpha(0.5f);
        this.sb3600hz.setEnabled(false);
        this.sb14000hz.setAlpha(0.5f);
        this.sb14000hz.setEnabled(false);
        this.spinnerPreset.setAlpha(1.0f);
        this.spinnerPreset.setEnabled(true);
    }

    public void enableAllTheViewSeekBar() {
        this.sb60hz.setAlpha(1.0f);
        this.sb60hz.setEnabled(true);
        this.sb230hz.setAlpha(1.0f);
        this.sb230hz.setEnabled(true);
        this.sb910hz.setAlpha(1.0f);
        this.sb910hz.setEnabled(true);
        this.sb3600hz.setAlpha(1.0f);
        this.sb3600hz.setEnabled(true);
        this.sb14000hz.setAlpha(1.0f);
        this.sb14000hz.setEnabled(true);
        this.spinnerPreset.setAlpha(0.5f);
        this.spinnerPreset.setEnabled(false);
    }

    /**
     * Spinner position equals the equalizer preset index, since the names are listed in preset
     * order. Any failure, such as a null equalizer, is only logged.
     */
    public void setSpinner() {
        try {
            ArrayList<String> equalizerPresetName = new ArrayList<>();
            for (short i = 0; i < ServiceMediaIPlayer.mEqualizer.getNumberOfPresets(); i = (short) (i + 1)) {
                equalizerPresetName.add(ServiceMediaIPlayer.mEqualizer.getPresetName(i));
            }
            ArrayAdapter<String> equalizerPreseeetSpinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, equalizerPresetName);
            equalizerPreseeetSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spinnerPreset.setAdapter(equalizerPreseeetSpinnerAdapter);
            this.spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override // android.widget.AdapterView.OnItemSelectedListener
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // -1 is opaque white and -16777216 is opaque black. The cast holds because
                    // simple_spinner_item is a TextView.
                    if (FragmentEqualizerIPlayer.this.colorMusic.equals(FragmentEqualizerIPlayer.this.getResources().getString(R.string.color_music_blue))) {
                        ((TextView) FragmentEqualizerIPlayer.this.spinnerPreset.getSelectedView()).setTextColor(-1);
                    } else {
                        ((TextView) FragmentEqualizerIPlayer.this.spinnerPreset.getSelectedView()).setTextColor(-16777216);
                    }
                    // Ignored in custom mode, so selecting 0 when the switch turns on changes
                    // nothing.
                    if (FragmentEqualizerIPlayer.this.equalizerData != null && !FragmentEqualizerIPlayer.this.equalizerData.isCustom()) {
                        ServiceMediaIPlayer.mEqualizer.usePreset((short) position);
                        FragmentEqualizerIPlayer.this.equalizerData.setmTypeDefault((short) position);
                        // The bar refresh may fire the slider listeners, which write back the same
                        // levels just read.
                        FragmentEqualizerIPlayer.this.setProgressForSeekbarWith();
                        FragmentEqualizerIPlayer.this.setProgressWhenUsingDefault();
                    }
                }

                @Override // android.widget.AdapterView.OnItemSelectedListener
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Custom mode shows position 0; preset mode shows the stored preset.
            if (this.equalizerData != null) {
                if (!this.equalizerData.isCustom()) {
                    this.spinnerPreset.setSelection(this.equalizerData.getmTypeDefault());
                } else {
                    this.spinnerPreset.setSelection(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sliders show the equalizer's current band levels, offset by the range minimum.
     */
    public void setProgressForSeekbarWith() {
        short lowerEqulizeBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
        this.sb60hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 0) - lowerEqulizeBandLevel);
        this.sb230hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 1) - lowerEqulizeBandLevel);
        this.sb910hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 2) - lowerEqulizeBandLevel);
        this.sb3600hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3) - lowerEqulizeBandLevel);
        this.sb14000hz.setProgress(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 4) - lowerEqulizeBandLevel);
    }

    /**
     * Copies the active preset's levels into the saved data, so that switching to custom starts
     * from them.
     */
    public void setProgressWhenUsingDefault() {
        this.equalizerData.setValue_60hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 0));
        this.equalizerData.setValue_230hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 1));
        this.equalizerData.setValue_910hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 2));
        this.equalizerData.setValue_3600hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 3));
        this.equalizerData.setValue_14000hz(ServiceMediaIPlayer.mEqualizer.getBandLevel((short) 4));
    }

    /**
     * Sliders show the saved custom levels, offset by the range minimum.
     */
    public void setProgressForSeekbarWithDataGetFromObject() {
        short lowerEqulizeBandLevel = ServiceMediaIPlayer.mEqualizer.getBandLevelRange()[0];
        this.sb60hz.setProgress(this.equalizerData.getValue_60hz() - lowerEqulizeBandLevel);
        this.sb230hz.setProgress(this.equalizerData.getValue_230hz() - lowerEqulizeBandLevel);
        this.sb910hz.setProgress(this.equalizerData.getValue_910hz() - lowerEqulizeBandLevel);
        this.sb3600hz.setProgress(this.equalizerData.getValue_3600hz() - lowerEqulizeBandLevel);
        this.sb14000hz.setProgress(this.equalizerData.getValue_14000hz() - lowerEqulizeBandLevel);
    }
}
