/*
 * Implements three callback interfaces in one class and picks its behavior from the target and
 * type fixed at construction. Through a(), type 1 turns a status -1 result that carries a Project
 * into a Sticker, which is added to the view model's current meme, stored, marked changed, saved
 * and logged as sticker_add. Any other type passes the received element to its a() method. Through
 * d(), a rewarded-ad reward is passed to the target callback and logged with its type.
 */
package app.ads;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.ads.zzcbo;
import kotlin.collections.MapsKt;

import java.util.Objects;

import analytics.Analytics;

import app.meme.ZendeLixViewModel;

import app.storage.BoxStores;

import callback.AdEventCallback;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLogger;

public final class ActionDispatcher
        implements OnUserEarnedRewardListener,
        so.b_2,
        com.whensunset.sticker.d_2.a_2{
    /**
     * Its runtime type must match the path taken: a ZendeLixViewModel for type 1 in a(), the
     * sticker view for any other type, and an AdEventCallback or null whenever d() runs.
     */
    public final Object target;
    public final int type;

    public ActionDispatcher(Object o, int type) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void a(Object o) {
        switch (this.type) {
            case 1:
                ZendeLixViewModel zendeLixViewModel = (ZendeLixViewModel) this.target;
                BaseResult baseResult = (BaseResult) o;
                int initialValue = ZendeLixViewModel.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(zendeLixViewModel, "this$0");
                // Any other status returns without touching the meme or the store.
                if (baseResult.getStatus() == -1) {
                    Sticker sticker = new Sticker();
                    Object data = baseResult.getData();
                    // The data must be a non-null Project, or the check or the cast throws before
                    // anything is added.
                    Intrinsics.checkNotNull(data);
                    sticker.setLocalPid(((Project) data).getPId());
                    Object data2 = baseResult.getData();
                    Intrinsics.checkNotNull(data2);
                    sticker.setLocalUri(((Project) data2).getLocalUri());
                    Object currentMeme = zendeLixViewModel.meme.d();
                    // The view model must already hold a meme; the later reads of meme.d() are
                    // null-checked separately.
                    Intrinsics.checkNotNull(currentMeme);
                    ((Meme) currentMeme).addSticker(sticker);
                    BoxStores.INSTANCE.getStickerBox().put(sticker);
                    zendeLixViewModel.meme.l();
                    Meme changedMeme = zendeLixViewModel.meme.d();
                    if (changedMeme != null) {
                        changedMeme.setHasChanged(true);
                    }
                    Meme savedMeme = zendeLixViewModel.meme.d();
                    if (savedMeme != null) {
                        savedMeme.saveToObjectBox();
                    }
                    Analytics.instance.logEvent("sticker_add", null);
                    return;
                }
                return;
            default:

                // Every type other than 1 lands here, so the target and the argument must be the
                // sticker view and its element type.
                com.whensunset.sticker.d_2 stickerView = (com.whensunset.sticker.d_2) this.target;
                com.whensunset.sticker.d_2.b_2 element = (com.whensunset.sticker.d_2.b_2) o;
                cn.g_2 owner = stickerView.i;
                element.a();
                return;
        }
    }

    @Override
    public final void d(RewardItem rewardItem) {
        AdEventCallback adEventCallback = (AdEventCallback) this.target;
        // The reward must be the SDK's zzcbo implementation, and its type must be non-null before
        // the callback runs.
        zzcbo rewardData = (zzcbo) rewardItem;
        rewardData.a();
        Intrinsics.checkNotNullExpressionValue(rewardData.getType(), "it.type");
        if (adEventCallback != null) {
            adEventCallback.onSuccess(rewardItem);
        }
        AppLogger.d("TAG", "User earned the reward.");
        Analytics analytics = Analytics.instance;
        // The reward type becomes the item_id parameter, and it is logged even when no callback
        // was given.
        analytics.logEvent("ADS_REWARD_SUCC", MapsKt.mapOf(new kotlin.Pair<>("item_id", rewardData.getType())));
    }
}
