/*
 * Holds one equalizer setting as a plain mutable value: a flag for whether it is custom, a preset
 * number used otherwise, and five band levels named by frequency. The two string constants name a
 * preferences file and key, but nothing here reads or writes them. Setters store values as given,
 * with no range checks.
 */
package com.garvora.imusic.ios11.item_iplayer;

public class EqualizerDataIPlayer {

    public static final String NAME_SHARE_EQUALIZER = "name_share_equalizer";
    public static final String KEY_EQUALIZER        = "key_equalizer";

    /**
     * Preset numbers run 0 to 9. The NORMAL and false field initializers below are always
     * overwritten by the constructor's arguments.
     */
    public static final int NORMAL     = 0;
    public static final int CLASSICAL  = 1;
    public static final int DANCE      = 2;
    public static final int FLAT       = 3;
    public static final int FOLK       = 4;
    public static final int HEAVY_METAL= 5;
    public static final int HIPHOP     = 6;
    public static final int JAZZ       = 7;
    public static final int POP        = 8;
    public static final int ROCK       = 9;


    private boolean isCustom = false;
    private int mTypeDefault = NORMAL;

    /**
     * Band levels start at 0 because the constructor never sets them, so each one needs its
     * setter.
     */
    private short value_60hz;
    private short value_230hz;
    private short value_910hz;
    private short value_3600hz;
    private short value_14000hz;

    public EqualizerDataIPlayer(boolean isCustom, int typeDefault){
        this.isCustom  = isCustom;
        this.mTypeDefault = typeDefault;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public int getmTypeDefault() {
        return mTypeDefault;
    }

    public void setmTypeDefault(int mTypeDefault) {
        this.mTypeDefault = mTypeDefault;
    }

    public short getValue_60hz() {
        return value_60hz;
    }

    public void setValue_60hz(short value_60hz) {
        this.value_60hz = value_60hz;
    }

    public short getValue_230hz() {
        return value_230hz;
    }

    public void setValue_230hz(short value_230hz) {
        this.value_230hz = value_230hz;
    }

    public short getValue_910hz() {
        return value_910hz;
    }

    public void setValue_910hz(short value_910hz) {
        this.value_910hz = value_910hz;
    }

    public short getValue_3600hz() {
        return value_3600hz;
    }

    public void setValue_3600hz(short value_3600hz) {
        this.value_3600hz = value_3600hz;
    }

    public short getValue_14000hz() {
        return value_14000hz;
    }

    public void setValue_14000hz(short value_14000hz) {
        this.value_14000hz = value_14000hz;
    }
}
