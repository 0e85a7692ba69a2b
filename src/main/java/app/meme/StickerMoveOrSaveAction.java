/*
 * Handles picking a target meme for a sticker, either moving it out of its current meme or saving
 * a copy. In move mode it removes the sticker from the source meme, saves that meme and logs
 * sticker_move. In copy mode it records the old id as parent, clears the id and logs sticker_save.
 * Both modes then add the sticker to the target, save the target, open /app/meme_detail for it and
 * request an interstitial with a ZendeLixAdListener.
 */
package app.meme;

import android.content.Context;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.setting.model.AppConfig;
import kotlin.collections.MapsKt;

import app.ads.AdsManager;
import analytics.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.remote.RemoteConfigInit;
import com.alibaba.android.arouter.launcher.ARouter;
import util.Utils;
import app.viewmodel.ActivityRequest;

import java.util.Objects;

public final class StickerMoveOrSaveAction extends Lambda implements Function1 {
    /**
     * True means move out of the source meme; false means save a copy.
     */
    public final boolean isMove;
    public final ZendeLixViewModel viewModel;
    public final Meme meme;
    public final Sticker sticker;
    public final Context context;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Meme meme2 = (Meme) obj;
        Intrinsics.checkNotNullParameter(meme2, "it");
        if (this.isMove) {
            // Moving onto the meme the view model currently shows returns at once: nothing is
            // removed, saved, opened or shown.
            if (Intrinsics.areEqual(meme2, this.viewModel.meme.d())) {
                return Unit.INSTANCE;
            }
            this.meme.getStickers().remove(this.sticker);
            this.meme.saveToObjectBox();
            this.viewModel.meme.l();
            this.meme.setHasChanged(true);
            Analytics.instance.logEvent("sticker_move", MapsKt.mapOf(new Pair<>("item_id", this.sticker.getId())));
        } else {
            Sticker sticker2 = this.sticker;
            // Example: a sticker with id "s1" gets parentId "s1" and a null id before it is added
            // to the target.
            sticker2.setParentId(sticker2.getId());
            this.sticker.setId(null);
            Analytics.instance.logEvent("sticker_save", MapsKt.mapOf(new Pair<>("item_id", this.sticker.getId())));
        }
        // The same Sticker object is added to the target in both modes, after the source list or
        // the id has been changed above.
        meme2.addSticker(this.sticker);
        meme2.setHasChanged(true);
        meme2.saveToObjectBox();
        ZendeLixViewModel zendeLixViewModel = this.viewModel;
        Context context2 = this.context;
        Objects.requireNonNull(zendeLixViewModel);
        Intrinsics.checkNotNullParameter(context2, "context");
        ActivityRequest activityRequest = new ActivityRequest(Utils.getBaseActivity(context2));
        // Only the ActivityRequest's request code is used here; the target meme is passed under
        // the key meme.
        ARouter.getInstance().build("/app/meme_detail").withObject("meme", meme2).navigation(Utils.getBaseActivity(context2), activityRequest.requestCode);
        AdsManager adsManager = AdsManager.instance;
        Context context3 = this.context;
        RemoteConfigInit remoteConfigInit = RemoteConfigInit.INSTANCE;
        AppConfig appConfig = RemoteConfigInit.appConfig;
        // The ad mode falls back to 0 while no AppConfig is loaded.
        AdsManager.showInterstitialForType(context3, appConfig != null ? appConfig.getBannerInterMode() : 0, false, new ZendeLixAdListener(), 12);
        return Unit.INSTANCE;
    }

    public StickerMoveOrSaveAction(boolean z, ZendeLixViewModel zendeLixViewModel, Meme meme2, Sticker sticker2, Context context2) {
        super(1);
        this.isMove = z;
        this.viewModel = zendeLixViewModel;
        this.meme = meme2;
        this.sticker = sticker2;
        this.context = context2;
    }
}
