/*
 * Supplies one guide step through the guideview library's c_2 contract. a() and e() return the
 * fixed values 4 and 32, b() and c() do nothing, and d() builds the step's view from the
 * sort-sticker guide layout.
 */
package app.meme;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lorsavo.pictool.R;
import com.binioter.guideview.c_2;

public final class MemeSortGuide implements c_2 {
    @Override
    public final int a() {
        return 4;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final View d(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With no parent and attachToRoot false, the returned view is the layout's root, not
        // attached to anything.
        View view = inflater.inflate(R.layout.guide_meme_sort_sticker, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ort_sticker, null, false)");
        return view;
    }

    @Override
    public final int e() {
        return 32;
    }
}
