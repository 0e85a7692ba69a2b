/*
 * Serves two unrelated callbacks through four Object fields, which each method casts to its own
 * types. As a ResultConsumer, accept handles a sticker-save BaseResult. On status -1 it copies the
 * Project's local uri and id into the sticker and stores it. It then either saves the user's own
 * current meme, or adds the sticker to MemeViewModel's default meme and opens that meme. As an
 * EventStore.Query, apply runs a raw SQL string and maps the cursor through MetricsRowMapper into
 * ClientMetrics.
 */
package app.meme;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ViewModelProvider;

import com.lorsavo.pictool.lib.base.BaseResult;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Project;
import com.lorsavo.pictool.model.Sticker;

import consumers.ResultConsumer;
import encoding.Encoding;
import kotlin.jvm.internal.Intrinsics;
import metrics.ClientMetrics;
import persistence.EventStore;
import persistence.MetricsRowMapper;
import app.storage.BoxStores;
import app.viewmodel.BaseActivity;

import java.util.Map;
import java.util.Objects;

public final class StickerSaveCallback implements ResultConsumer, EventStore.Query {
    /**
     * accept reads the four fields as Sticker, ZendeLixViewModel, BaseActivity and Context; apply
     * reads them as EventStore, SQL string, Map and ClientMetrics.Builder. The constructor's
     * argument order therefore decides which role an instance can serve.
     */
    public final Object sticker;
    public final Object viewModel;
    public final Object activity;
    public final Object context;

    @Override // consumers.ResultConsumer
    public final void accept(Object obj) {
        Sticker sticker2 = (Sticker) this.sticker;
        ZendeLixViewModel zendeLixViewModel = (ZendeLixViewModel) this.viewModel;
        BaseActivity baseActivity = (BaseActivity) this.activity;
        Context context2 = (Context) this.context;
        BaseResult baseResult = (BaseResult) obj;
        // Any status other than -1 leaves the sticker and the memes untouched.
        if (baseResult.getStatus() == -1) {
            Object data = baseResult.getData();
            // A status of -1 with null data throws here, before the sticker is changed.
            Intrinsics.checkNotNull(data);
            sticker2.setLocalUri(((Project) data).getLocalUri());
            Object data2 = baseResult.getData();
            Intrinsics.checkNotNull(data2);
            sticker2.setLocalPid(((Project) data2).getPId());
            sticker2.invalidate();
            BoxStores.INSTANCE.getStickerBox().put(sticker2);
            Meme currentMeme = zendeLixViewModel.meme.d();
            // A null current meme counts as not the user's own and takes the default-meme branch.
            if (currentMeme != null && currentMeme.isSelf()) {
                Meme meme = zendeLixViewModel.meme.d();
                if (meme != null) {
                    meme.setHasChanged(true);
                }
                Meme meme2 = zendeLixViewModel.meme.d();
                if (meme2 != null) {
                    meme2.saveToObjectBox();
                }
                zendeLixViewModel.meme.l();
            } else {
                // The current meme is not the user's own, so the sticker goes into the default meme
                MemeViewModel memeViewModel = new ViewModelProvider(baseActivity).get(MemeViewModel.class);
                // The view model comes from the activity's store, so it is the instance shared by
                // everything scoped to that activity.
                Meme meme = memeViewModel.getOrCreateDefaultMeme(context2);
                meme.getStickers().add(sticker2);
                meme.setHasChanged(true);
                meme.saveToObjectBox();
                // Navigation starts from the activity only after the default meme has been saved
                // with the new sticker.
                memeViewModel.navigateToZendeLix(baseActivity, meme);
            }
        }
    }

    @Override // persistence.EventStore.Query
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.sticker;
        String str = (String) this.viewModel;
        Map map = (Map) this.activity;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.context;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        Objects.requireNonNull(eventStore);
        // The query takes no bind arguments, so the string must be complete SQL; the result of
        // withCursor over the cursor and the mapper is cast to ClientMetrics.
        return (ClientMetrics) EventStore.withCursor(sQLiteDatabase.rawQuery(str, new String[0]), new MetricsRowMapper(eventStore, map, builder));
    }

    public StickerSaveCallback(Object obj, Object obj2, Object obj3, Object obj4) {
        this.sticker = obj;
        this.viewModel = obj2;
        this.activity = obj3;
        this.context = obj4;
    }
}
