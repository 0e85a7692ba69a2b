/*
 * Guide component for the guideview library whose view is the inflated matting add/delete guide
 * layout; the other methods return fixed values or do nothing.
 */
package app.meme;

import android.view.LayoutInflater;
import android.view.View;

import com.lorsavo.pictool.R;

import kotlin.jvm.internal.Intrinsics;

public final class MattingAddDeleteGuide implements com.binioter.guideview.c_2 {
    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final void b() {
    }

    @Override
    public final View d(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // A null root with attach false returns the inflated layout itself, not yet attached to
        // any parent.
        View inflate = layoutInflater.inflate(R.layout.guide_matting_add_delete, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_add_delete, null, false)");
        return inflate;
    }

    @Override
    public final int e() {
        return 32;
    }

    @Override
    public final void c() {
    }
}
