/*
 * Rebuilds PlaybackParameters from a Bundle, using key "0" for speed and "1" for pitch. A missing
 * key defaults to 1, so an empty Bundle restores normal playback. The creator holds no state, so
 * one shared instance serves every caller.
 */
package app.video.edit;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Util;

public final class FloatPairFactory implements Bundleable.Creator {
        public static final FloatPairFactory instance = new FloatPairFactory();

        @Override
        public Bundleable fromBundle(Bundle bundle) {
            return new PlaybackParameters(
                    bundle.getFloat(Util.intToStringMaxRadix(0), /* defaultValue= */ 1f),
                    bundle.getFloat(Util.intToStringMaxRadix(1), /* defaultValue= */ 1f));
        }
}
