/*
 * Handles a chosen Meme for an incoming image URI. It creates a sticker from the URI, saves it and
 * attaches it to the meme, then opens the meme detail screen and the project editor for that URI.
 * The editor's result goes to NewTokenContinuation, which updates the sticker and meme and
 * finishes the activity.
 */
package app.share;

import android.net.Uri;

import app.storage.BoxStores;
import app.viewmodel.ActivityRequest;
import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.share.ImageReceiverActivity;

import coroutines.CoroutineLauncherKt;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import observers.ResultObserver;
import com.alibaba.android.arouter.launcher.ARouter;
import util.Utils;

import java.util.Objects;

public final class StickerShareLambda extends Lambda implements Function1 {
  public final Uri uri;
  public final ImageReceiverActivity activity;

  public StickerShareLambda(Uri uri, ImageReceiverActivity imageReceiverActivity) {
    super(1);
    this.uri = uri;
    this.activity = imageReceiverActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    Meme meme = (Meme) obj;
    Intrinsics.checkNotNullParameter(meme, "meme");
    Sticker sticker = new Sticker();
    sticker.setImageUrl(this.uri.toString());
    sticker.setImageUrl(this.uri.toString());
    // The save job is launched in GlobalScope without waiting for it, and the sticker is stored in
    // the box right after.
    CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, new SaveStickerJob(sticker, null), 3);
    BoxStores.INSTANCE.getStickerBox().put(sticker);
    meme.getStickers().add(sticker);
    meme.saveToObjectBox();
    ImageReceiverActivity imageReceiverActivity = this.activity;
    Objects.requireNonNull(imageReceiverActivity);
    // Each ActivityRequest supplies the request code for its navigation; only the editor request's
    // result is subscribed below.
    ActivityRequest activityRequest = new ActivityRequest<>(Utils.getBaseActivity(imageReceiverActivity));
    ARouter.getInstance().build("/app/meme_detail").withObject("meme", meme).navigation(Utils.getBaseActivity(imageReceiverActivity), activityRequest.requestCode);
    ActivityRequest activityRequest2 = new ActivityRequest<>(this.activity);
    // Opens the editor in edit mode, passing the URI as a string.
    ARouter.getInstance().build("/editor/project").withBoolean("toEdit", true).withString("uriStr", this.uri.toString()).navigation(this.activity, activityRequest2.requestCode);
    ImageReceiverActivity imageReceiverActivity2 = this.activity;
    NewTokenContinuation newTokenContinuation = new NewTokenContinuation(sticker, meme, imageReceiverActivity2);
    LockTimeoutHandler errorHandler = LockTimeoutHandler.INSTANCE;
    // The observer receives NewTokenContinuation, which expects a BaseResult, and
    // LockTimeoutHandler, which prints a Throwable's stack trace.
    activityRequest2.subscribe(new ResultObserver<>(newTokenContinuation, errorHandler));
    Analytics.INSTANCE.logEvent("sticker_add_from_share", null);
    return Unit.INSTANCE;
  }
}
