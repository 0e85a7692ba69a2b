/*
 * Declares a source of banner data as StateLiveData and a handler for banner clicks. BannerOpener
 * is a static helper that turns a banner's jump URL into a Uri and hands it to UriOpener.open.
 */
package app.home;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.viewmodel.StateLiveData;
import com.lorsavo.pictool.model.Banner;
import com.lorsavo.pictool.model.BannerList;
import link.UriOpener;
import kotlin.jvm.internal.Intrinsics;

public interface BannerHandler {

    /**
     * For retrieving banner data
     */
    StateLiveData<BannerList> getBannerList();

    /**
     * For handling banner click
     */
    void handleBannerClick(@NonNull Context context, @NonNull Banner banner);

    final class BannerOpener {
        /**
         * For opening the jump url of a banner
         */
        public static void openJumpUrl(@NonNull Context context, @NonNull Banner banner) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(banner, "banner");
            // Uri.parse does not validate its input, so a malformed jumpUrl still reaches
            // UriOpener.open as a Uri object.
            Uri uri = Uri.parse(banner.getJumpUrl());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(banner.jumpUrl)");
            UriOpener.open(context, uri);
        }
    }
}
