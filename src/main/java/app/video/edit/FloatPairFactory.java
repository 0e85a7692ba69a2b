package app.video.edit;

import android.os.Bundle;

import listener.ParamsListener;

import playback.Bundleable;
import playback.FloatPair;

public final class FloatPairFactory implements ParamsListener, Bundleable.Factory {
        /**
         * Keeps no state, so one shared instance serves every caller.
         */
        public static final FloatPairFactory instance = new FloatPairFactory();

        @Override
        public Bundleable fromBundle(Bundle bundle) {
            // A missing field restores as 1f, so an empty bundle yields the pair (1, 1).
            return new FloatPair(
                    bundle.getFloat(FloatPair.keyForField(0), /* defaultValue= */ 1f),
                    bundle.getFloat(FloatPair.keyForField(1), /* defaultValue= */ 1f));
        }
}
