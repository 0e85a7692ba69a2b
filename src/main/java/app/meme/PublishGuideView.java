/*
 * Supplies the content of the publish guide: d() inflates guide_meme_publish, a() and e() return
 * the fixed values 2 and 32 that the guide library reads, and b() and c() do nothing.
 */
package app.meme;

import android.view.LayoutInflater;
import android.view.View;

import com.lorsavo.pictool.R;

import kotlin.jvm.internal.Intrinsics;

public final class PublishGuideView implements com.binioter.guideview.c_2 {
    @Override // com.binioter.guideview.c_2
    public final void b() {
    }

    @Override // com.binioter.guideview.c_2
    public final void c() {
    }

    @Override // com.binioter.guideview.c_2
    public final int a() {
        return 2;
    }

    @Override // com.binioter.guideview.c_2
    public final int e() {
        return 32;
    }

    @Override // com.binioter.guideview.c_2
    public final View d(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a null parent, the root's layout_ attributes are not applied, and the view is
        // returned detached.
        View inflate = layoutInflater.inflate(R.layout.guide_meme_publish, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…eme_publish, null, false)");
        return inflate;
    }
}
