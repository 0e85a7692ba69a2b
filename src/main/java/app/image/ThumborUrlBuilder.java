/*
 * A stateless two-argument function, used through INSTANCE, that takes an image URL and a pixel
 * size and returns a URL string. It checks the URL's host against the host list in the remote
 * AppConfig. On a match it inserts a fit-in size path after the host; any other URL comes back
 * unchanged.
 */
package app.image;

import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import com.lorsavo.pictool.setting.model.AppConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import app.remote.RemoteConfigInit;

import kotlin.text.StringsKt;

/**
 * Rewrites image URLs on configured thumbor hosts to request a fitted size.
 */
public final class ThumborUrlBuilder extends Lambda implements Function2 {
    public static final ThumborUrlBuilder INSTANCE = new ThumborUrlBuilder();

    public ThumborUrlBuilder() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String image = (String) o;
        // The size may be any Number; intValue truncates it to an int.
        int size = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(image, "image");
        Uri uri = Uri.parse(image);

        List hostList = null;
        String newHost = uri.getHost();
        AppConfig config = RemoteConfigInit.appConfig;
        if (config != null) {
            hostList = config.getThumborHost();
        }
        // A missing config or a missing host list acts as an empty list, so no URL is rewritten.
        if (hostList == null) {
            hostList = CollectionsKt.emptyList();
        }
        if (CollectionsKt.contains(hostList, newHost)) {
            newHost = uri.getHost();
            Intrinsics.checkNotNull(newHost);
            // For host h and size 200, the replacement text is h/fit-in/200x200.
            String imgHost = newHost + "/fit-in/" + size + "x" + size;
            // Replaces every case-sensitive occurrence of the host text in the URL, not only the
            // one in the authority.
            imgHost = StringsKt.replace(
                    image,
                    newHost,
                    imgHost, false
            );
            return imgHost;
        }
        return image;
    }
}
