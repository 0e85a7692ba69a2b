/*
 * On d(), logs sticker_save_gallery with the sticker's id, launches SaveStickerCoroutine in the
 * view model's scope, and then asks AdsManager for an interstitial. The ad request uses a
 * GalleryAdListener whose callbacks do nothing.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.setting.model.AppConfig;
import kotlin.collections.MapsKt;

import app.ads.AdsManager;
import analytics.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import functions.Function0;
import app.rate.AndroidUtils;
import kotlin.jvm.internal.Lambda;
import coroutines.CoroutineLauncherKt;
import app.remote.RemoteConfigInit;

public final class SaveStickerToGalleryAction extends Lambda implements Function0 {
    public final Sticker sticker;
    public final ZendeLixViewModel viewModel;
    public final Context context;

    @Override // functions.Function0
    public final Object d() {
        // The event is logged before the save is launched, so it is recorded whatever the
        // coroutine's outcome.
        Analytics.instance.logEvent("sticker_save_gallery", MapsKt.mapOf(new Pair<>("item_id", this.sticker.getId())));
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(this.viewModel), null, 0, new SaveStickerCoroutine(this.viewModel, this.sticker, this.context, null), 3);
        AdsManager adsManager = AdsManager.instance;
        Context context2 = this.context;
        RemoteConfigInit remoteConfigInit = RemoteConfigInit.INSTANCE;
        AppConfig appConfig = RemoteConfigInit.appConfig;
        // The mode comes from RemoteConfigInit.appConfig, and 0 is passed while that config is
        // null.
        AdsManager.showInterstitialForType(context2, appConfig != null ? appConfig.getBannerInterMode() : 0, false, new GalleryAdListener(), 12);
        return Unit.INSTANCE;
    }

    public SaveStickerToGalleryAction(Sticker sticker2, ZendeLixViewModel zendeLixViewModel, Context context2) {
        super(0);
        this.sticker = sticker2;
        this.viewModel = zendeLixViewModel;
        this.context = context2;
    }
}
