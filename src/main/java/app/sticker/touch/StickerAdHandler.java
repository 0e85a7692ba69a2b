/*
 * On touch up, deletes the sticker being handled from its StickerView. Two static checks use
 * remote config and stored prefs to decide whether a rate dialog or an interstitial may be shown.
 * The g and i callbacks only log a cache-hit notice through zze.k.
 */
package app.sticker.touch;

import android.util.Log;
import android.view.MotionEvent;

import com.lorsavo.pictool.setting.model.AppConfig;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzfuy;

import app.remote.AppPrefs;
import app.remote.RemoteConfigInit;

import dm.Sticker2;
import dm.StickerView;

public final class StickerAdHandler implements StickerTouchListener, zzfuy {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent event) {
        Sticker2 current = stickerView.handlingSticker;
        // A null or already-removed handled sticker takes the log branch, so nothing is removed
        // twice.
        if (stickerView.stickers.contains(current)) {
            stickerView.stickers.remove(current);
            StickerView.StickerViewListener listener = stickerView.onStickerOperationListener;
            if (listener != null) {
                listener.onStickerDeleted();
            }
            // Read again after the listener call, so handlingSticker is cleared only if the
            // listener didn't set a different sticker in the meantime.
            if (stickerView.handlingSticker == current) {
                stickerView.handlingSticker = null;
            }
            stickerView.invalidate();
        } else {
            Log.d("StickerView", "remove: the sticker is not in this StickerView");
        }
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent event) {
    }

    /**
     * True only when appConfig exists with rateShow1 on, hasShowRate is 0 and the AppPrefs
     * save-time value is above 2, for example 3. A null appConfig gives false.
     */
    public static final boolean shouldShowRateDialog() {
        RemoteConfigInit remoteConfig = RemoteConfigInit.INSTANCE;
        boolean isEnabled = false;
        AppConfig config = RemoteConfigInit.appConfig;
        if (config != null && config.getRateShow1()) {
            isEnabled = true;
        }
        if (isEnabled) {
            AppPrefs prefs = AppPrefs.INSTANCE;
            if (AppPrefs.hasShowRate == 0 && AppPrefs.saveToWhatsAppTime > 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never true when shouldShowRateDialog is true, so the two can't both fire. With the
     * interstitial flag on and hasShowRate 1, a value of 3 returns true.
     */
    public static final boolean shouldShowInterstitial() {
        RemoteConfigInit remoteConfig = RemoteConfigInit.INSTANCE;
        boolean isEnabled = false;
        AppConfig config = RemoteConfigInit.appConfig;
        if (config != null && config.getAdsShowInterstitial1()) {
            isEnabled = true;
        }
        if (isEnabled && !shouldShowRateDialog()) {
            AppPrefs prefs = AppPrefs.INSTANCE;
            if (AppPrefs.saveToWhatsAppTime > 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void g(Object obj) {
        zze.k("Notification of cache hit successful.");
    }

    @Override
    public void i(Throwable th) {
        zze.k("Notification of cache hit failed.");
    }
}
