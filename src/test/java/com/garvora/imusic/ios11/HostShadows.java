package com.garvora.imusic.ios11;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.function.ToIntFunction;

/**
 * The host's audio effects as a device has them. Robolectric's shadows answer a parameter that
 * was never set with four bytes, whatever its size; BassBoost's strength, a reverb preset and an
 * equalizer band's level are two. These read the answer into a wide buffer and hand back the size
 * asked for. Robolectric's equalizer also has no presets and no level range; this one has a device's ten
 * presets and a range of -15 dB to +15 dB.
 */
public class HostShadows {

    static int fit(byte[] value, ToIntFunction<byte[]> getParameter) {
        byte[] wide = new byte[Math.max(4, value.length)];
        int size = getParameter.applyAsInt(wide);
        System.arraycopy(wide, 0, value, 0, value.length);
        return Math.min(size, value.length);
    }

    /** A device's ten equalizer presets, in the order the app's EqualizerDataIPlayer counts them. */
    static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock"};

    @Implements(Equalizer.class)
    public static class EqualizerHost extends ShadowEqualizer {
        @Implementation
        @Override
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            return fit(value, wide -> super.native_getParameter(psize, param, wide.length, wide));
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
            switch (key.getInt(0)) {
                case Equalizer.PARAM_LEVEL_RANGE:
                    return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(0, (short) -1500).putShort(2, (short) 1500));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                    return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) PRESETS.length));
                case Equalizer.PARAM_CURRENT_PRESET:
                    return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) 0));
                case Equalizer.PARAM_GET_PRESET_NAME:
                    return Optional.of(ByteBuffer.wrap((PRESETS[key.getInt(4)] + "\0").getBytes(StandardCharsets.UTF_8)));
                default:
                    return super.getDefaultParameter(parameter);
            }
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
