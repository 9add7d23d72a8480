package com.garvora.imusic.ios11;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.util.function.ToIntFunction;

/**
 * The host's audio effects as a device has them. Robolectric's shadows answer a parameter that
 * was never set with four bytes, whatever its size; BassBoost's strength, a reverb preset and an
 * equalizer band's level are two. These read the answer into a wide buffer and hand back the size
 * asked for.
 */
public class HostShadows {

    static int fit(byte[] value, ToIntFunction<byte[]> getParameter) {
        byte[] wide = new byte[Math.max(4, value.length)];
        int size = getParameter.applyAsInt(wide);
        System.arraycopy(wide, 0, value, 0, value.length);
        return Math.min(size, value.length);
    }

    @Implements(Equalizer.class)
    public static class EqualizerHost extends ShadowEqualizer {
        @Implementation
        @Override
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            return fit(value, wide -> super.native_getParameter(psize, param, wide.length, wide));
        }
    }

    @Implements(BassBoost.class)
    public static class BassBoostHost extends ShadowAudioEffect {
        @Implementation
        @Override
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            return fit(value, wide -> super.native_getParameter(psize, param, wide.length, wide));
        }
    }

    @Implements(PresetReverb.class)
    public static class PresetReverbHost extends ShadowAudioEffect {
        @Implementation
        @Override
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            return fit(value, wide -> super.native_getParameter(psize, param, wide.length, wide));
        }
    }
}
