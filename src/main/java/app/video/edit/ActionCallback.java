package app.video.edit;

import analytics.PlayerEventListener;

import com.inmobi.media.ct_2;
import com.inmobi.media.x_2;

import playback.PlaybackConfig;
import playback.ParamsState;

import sync.Guard;

import transport.EventUploader;

import listener.ActionListener;

import util.ListenerList;

public final class ActionCallback implements ActionListener, Guard.Section, ListenerList.Event, x_2 {
    public final Object target;
    /**
     * In invoke, 2 sends a status change and any other kind sends playback-idle.
     */
    public final int kind;
    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Requires target to be an EventUploader, and always returns null.
     */
    @Override
    public Object stop() {
        ((EventUploader) target).workScheduler.schedule();
        return null;
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 2:
                ((ParamsState.Listener) obj).onStatusChanged(
                        ((PlaybackConfig)target).status);
                return;
            default:
                ((PlayerEventListener)obj).onPlaybackIdle();
                return;
        }

    }

    @Override
    public void finish() {
        ct_2.a((ct_2) target);
    }
}
