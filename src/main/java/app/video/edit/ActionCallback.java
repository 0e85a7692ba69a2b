/*
 * Adapts one target to two callback interfaces: stop() casts it to EventUploader and schedules its
 * workScheduler, returning null; finish() casts it to ct_2 and hands it to ct_2.a.
 */
package app.video.edit;

import com.inmobi.media.ct_2;
import com.inmobi.media.x_2;

import sync.Guard;

import transport.EventUploader;

public final class ActionCallback implements Guard.Section, x_2 {
    public final Object target;
    public final int kind;
    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object stop() {
        ((EventUploader) target).workScheduler.schedule();
        return null;
    }

    @Override
    public void finish() {
        ct_2.a((ct_2) target);
    }
}
