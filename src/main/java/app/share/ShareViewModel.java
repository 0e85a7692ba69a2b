/*
 * Holds the LinkInfo set by the share dialog and forwards it, with the share type and the resolved
 * base activity, to t_2.f.d.
 */
package app.share;

import android.content.Context;

import app.viewmodel.BaseViewModel2;
import com.facebook.appevents.t_2;

import kotlin.jvm.internal.Intrinsics;
import util.Utils;

public final class ShareViewModel extends BaseViewModel2 {
    public LinkInfo shareEntity;

    public final void share(Context context, int shareType) {
        Intrinsics.checkNotNullParameter(context, "context");
        LinkInfo linkInfo = this.shareEntity;
        // Does nothing when no entity is set.
        if (linkInfo != null) {
            t_2.f.d(Utils.getBaseActivity(context), linkInfo, shareType);
        }
    }
}
