package app.video.edit;

import android.animation.ValueAnimator;

import analytics.PlayerEventListener;

import listener.CallbackListener;

import playback.PlaybackConfig;
import playback.ParamsState;

import util.ListenerList;

public final class DispatchingCallback implements CallbackListener, ListenerList.Event, com.whensunset.sticker.d_2.a_2 {

    /**
     * Picks the invoke branch: 1 sends a selection change, and any other value sends a playback
     * reset.
     */
    public final int kind;
    public final Object target;
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 1:
                ((ParamsState.Listener) obj).onSelectionChanged(
                        ((PlaybackConfig)target).selection.info);
                return;
            default:
                ((PlayerEventListener)obj).onPlaybackReset();
                return;
        }
    }

    @Override
    public void a(Object object) {
        com.whensunset.sticker.a_2.c((com.whensunset.sticker.a_2) target, (ValueAnimator) object);
    }
}
