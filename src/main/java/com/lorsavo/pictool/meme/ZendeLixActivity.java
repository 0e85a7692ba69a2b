/*
 * Shows one meme's detail screen at /app/meme_detail and hosts ZendeLixFragment. The injected meme
 * is required, and its lock flag is adjusted from UnlockManager. It is handed to
 * ZendeLixViewModel, then replaced by the entry in MemeUploader.memesById when there is one, or
 * else by the first ObjectBox match on its id. After that the code runs checkWhitelisted and
 * offers a split when there are more than 30 stickers. It then starts MemeViewStatisticsRoutine
 * and sorts the stickers.
 */
package com.lorsavo.pictool.meme;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.s;

import app.dialog.DialogFactory;
import app.home.MemeUploader;
import app.meme.ZendeLixFragment;
import app.meme.ZendeLixViewModel;
import app.meme.MemeViewStatisticsRoutine;
import app.meme.SplitMemeAction;
import app.storage.BoxStores;
import app.viewmodel.BaseActivity;
import config.UnlockConfig;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.MemeEntityInfo;
import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.util.UnlockManager;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.text.StringsKt;

import coroutines.CoroutineLauncherKt;

import kotlin.collections.CollectionsKt;

@Route(path = "/app/meme_detail")
public final class ZendeLixActivity extends BaseActivity {
    @Autowired(name = "meme", required = true)
    public Meme meme;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // meme comes from the "meme" extra via the injector; without it there is nothing to show,
        // so the activity closes before inflating a layout.
        if (this.meme == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_meme_detail);
        // Fresh start only; after recreation the FragmentManager restores the fragment, and
        // replacing it would discard its saved state. commit() only schedules the transaction, so
        // the code below runs first.
        if (bundle == null) {
            FragmentManager j0 = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = j0.beginTransaction();
            ZendeLixFragment.Companion companion = ZendeLixFragment.Companion;
            transaction.replace(R.id.container, new ZendeLixFragment(), null);
            transaction.commit();
        }
        ZendeLixViewModel zendeLixViewModel = new i0_2(this).a(ZendeLixViewModel.class);
        Meme meme = this.meme;
        if (meme != null) {
            if (zendeLixViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            UnlockManager unlockManager = UnlockManager.INSTANCE;
            // Unlock entries are looked up per meme: the id is appended to the builder b_2.a
            // returns for "meme_".
            StringBuilder keyBuilder = b_2.a("meme_");
            keyBuilder.append(meme.getId());
            String key = keyBuilder.toString();
            Intrinsics.checkNotNullParameter(key, "key");
            Integer unlockValue;
            int intValue;
            // An entry counts only while UnlockConfig.isEnabled(); with the config off or no entry
            // for the key, intValue is 0.
            if (UnlockConfig.isEnabled() && (unlockValue = UnlockManager.unlocks.get(key)) != null) {
                intValue = unlockValue;
            } else {
                intValue = 0;
            }
            UnlockManager unlockManager2 = UnlockManager.INSTANCE;

            // Only a stored value of exactly 100 clears the lock: 100 gives locked 0, while 0 or
            // 50 keep meme.getLocked() as it was.
            int intValue1 = intValue == 100 ? 0 : meme.getLocked();

            meme.setLocked(intValue1);

            // The intent's meme is passed to j first; the lookups below pass a replacement only
            // when they find one.
            zendeLixViewModel.meme.j(meme);
            String id = meme.getId();
            // Both lookups need an id; a null or blank id skips them and keeps the intent's meme.
            if (!(id == null || StringsKt.isBlank(id))) {
                MemeUploader memeUploader = MemeUploader.INSTANCE;
                String id2 = meme.getId();
                Intrinsics.checkNotNull(id2);
                // An entry in MemeUploader.memesById wins over the stored copy; if the second read
                // returns null, the intent's meme is passed instead.
                if (MemeUploader.memesById.get(id2) != null) {
                    s memeLiveData = zendeLixViewModel.meme;
                    String id3 = meme.getId();
                    Intrinsics.checkNotNull(id3);
                    Meme meme2 = MemeUploader.memesById.get(id3);
                    if (meme2 == null) {
                        meme2 = meme;
                    }
                    memeLiveData.j(meme2);
                } else {
                    // Otherwise the ObjectBox meme box is queried for an exact, case-sensitive id
                    // match, and the first result, if any, replaces the meme.
                    QueryBuilder<Meme> builder = BoxStores.INSTANCE.getMemeBox().query();
                    Property<Meme> property = MemeEntityInfo.idProperty;

                    String id4;
                    if (meme.getId() == null) {
                        id4 = "NONE";
                    } else {
                        id4 = meme.getId();
                    }

                    builder.equal(property, id4, QueryBuilder.StringOrder.CASE_SENSITIVE);
                    List<Meme> results = builder.build().find();
                    Intrinsics.checkNotNullExpressionValue(results, "ObjectBoxHolder.memeBox.…\n                }.find()");
                    Meme found = CollectionsKt.firstOrNull(results);
                    if (found != null) {
                        zendeLixViewModel.meme.j(found);
                    }
                }
            }
            zendeLixViewModel.checkWhitelisted(this);
            // The count uses whichever meme the view model now holds, not necessarily the
            // intent's; a null meme or null sticker list counts as 0.
            Meme currentMeme = zendeLixViewModel.meme.d();
            List<Sticker> stickers;
            int size = (currentMeme == null || (stickers = currentMeme.getStickers()) == null) ? 0 : stickers.size();
            // With more than 30 stickers, e.g. 31, a confirm dialog titled with meme_split_remind
            // appears, and its positive action runs SplitMemeAction on this view model; exactly 30
            // shows nothing.
            if (size > 30) {
                DialogModel confirmDialogConfig = new ConfirmDialogConfig();
                String string = getString(R.string.meme_split_remind);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.meme_split_remind)");
                confirmDialogConfig.title = string;

                confirmDialogConfig.positiveAction = new SplitMemeAction(zendeLixViewModel, this);

                DialogFactory.createDialog(this, confirmDialogConfig);
            }
            // The routine runs in the view model's coroutine scope, so it is cancelled when the
            // view model is cleared; it receives the intent's meme, not any replacement found
            // above.
            CoroutineLauncherKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(zendeLixViewModel), null, 0, new MemeViewStatisticsRoutine(meme, null), 3);
            // Sorting happens last, on the held meme and after the split check counted its
            // stickers; l is then called on the holder.
            Meme sortedMeme = zendeLixViewModel.meme.d();
            if (sortedMeme != null) {
                sortedMeme.sortSticker();
            }
            zendeLixViewModel.meme.l();
        }
    }
}
