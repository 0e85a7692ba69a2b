/*
 * Runs the given Function0 from onDismiss so a tray guide can hand off to a following step; a()
 * does nothing.
 */
package app.meme;

import kotlin.Unit;
import functions.Function0;

public final class TrayGuideDismiss implements com.binioter.guideview.e_2.b_2 {
    public final Function0<Unit> callback;

    @Override // com.binioter.guideview.e_2.b_2
    public final void a() {
    }

    public TrayGuideDismiss(Function0<Unit> callback2) {
        this.callback = callback2;
    }

    @Override // com.binioter.guideview.e_2.b_2
    public final void onDismiss() {
        Function0<Unit> callback2 = this.callback;
        // A null callback makes dismissal a no-op.
        if (callback2 != null) {
            callback2.d();
        }
    }
}
