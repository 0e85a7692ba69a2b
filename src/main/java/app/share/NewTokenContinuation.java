/*
 * Stores three untyped values and reads them according to which interface method runs. accept
 * casts them to a sticker, a meme and the receiving activity, applies a result and then closes the
 * activity. then casts them to a FirebaseMessaging, a string key part and a prior value, saves the
 * new token to shared preferences and broadcasts it when it changed. Callers must pass the values
 * in the order the invoked method expects, or the casts throw ClassCastException.
 */
package app.share;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.storage.BoxStores;
import broadcast.BroadcastProcessor;
import kotlin.jvm.internal.Intrinsics;
import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.share.ImageReceiverActivity;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import consumers.ValueConsumer;

public final class NewTokenContinuation implements ValueConsumer, SuccessContinuation {
  public final Object first;
  public final Object second;
  public final Object third;

  @Override
  public final void accept(Object obj) {
    Sticker sticker = (Sticker)first;
    Meme meme = (Meme)second;
    ImageReceiverActivity imageReceiverActivity = (ImageReceiverActivity)third;
    BaseResult baseResult = (BaseResult)obj;
    Intrinsics.checkNotNullParameter(sticker, "$sticker");
    Intrinsics.checkNotNullParameter(meme, "$meme");
    Intrinsics.checkNotNullParameter(imageReceiverActivity, "this$0");
    // Only status -1 copies the project's local URI and id into the sticker and saves both the
    // sticker and the meme; null data throws from checkNotNull.
    if (baseResult.getStatus() == -1) {
      Object data = baseResult.getData();
      Intrinsics.checkNotNull(data);
      sticker.setLocalUri(((Project)data).getLocalUri());
      Object data2 = baseResult.getData();
      Intrinsics.checkNotNull(data2);
      sticker.setLocalPid(((Project)data2).getPId());
      sticker.invalidate();
      BoxStores.INSTANCE.getStickerBox().put(sticker);
      meme.setHasChanged(true);
      meme.saveToObjectBox();
    }
    // Runs for every status, so the activity closes whether or not the result was applied.
    imageReceiverActivity.finish();
  }

  @Override
  public final Task then(Object obj) {
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) first;
    String string = (String) second;
    com.google.firebase.messaging.a_2.a_3 storedToken = (com.google.firebase.messaging.a_2.a_3) third;
    String str = (String) obj;
    com.google.firebase.messaging.a_2 store = FirebaseMessaging.c(firebaseMessaging.d);
    String keyPart = firebaseMessaging.d();
    String metadataValue = firebaseMessaging.l.a();
    // The write happens under the store's monitor and is skipped when encoding returns null;
    // commit writes synchronously.
    synchronized (store) {
      String encoded = com.google.firebase.messaging.a_2.a_3.a(str, metadataValue, System.currentTimeMillis());
      if (encoded != null) {
        SharedPreferences.Editor edit = store.a.edit();
        edit.putString(store.a(keyPart, string), encoded);
        edit.commit();
      }
    }
    // A null prior value or a different token counts as a change; an equal token skips the
    // broadcast.
    if (storedToken == null || !str.equals(storedToken.a)) {
      yh.e_2 app = firebaseMessaging.a;
      app.a();
      // Only the app named "[DEFAULT]" gets the NEW_TOKEN broadcast; level 3 is Log.DEBUG.
      if ("[DEFAULT]".equals(app.b)) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          StringBuilder builder = new StringBuilder("Invoking onNewToken for app: ");
          yh.e_2 sameApp = firebaseMessaging.a;
          sameApp.a();
          builder.append(sameApp.b);
          Log.d("FirebaseMessaging", builder.toString());
        }
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        intent.putExtra("token", str);
        new BroadcastProcessor(firebaseMessaging.d).process(intent);
      }
    }
    // Returns an already-completed task carrying the token.
    return Tasks.forResult(str);
  }

  public NewTokenContinuation(Object obj, Object obj2, Object obj3) {
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
  }
}
