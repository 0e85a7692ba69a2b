/*
 * A single Runnable whose run switches on kind and casts target to what that branch needs. Kind 0
 * shows one-time guides on the detail page: first a tray image guide, and on a later run, when the
 * meme has more than one sticker and its second row is laid out, a sticker sort guide. Kind 1
 * sends an app indexing session request through GraphRequest and records the enabled flag from the
 * reply. Kinds 2 and 3 act on their targets. Any other kind shows a ShapeFragment intro when a
 * shared preferences flag is still true.
 */
package app.meme;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PageBinding;
import app.puzzle.export.AppPrefs;
import app.viewmodel.StateLiveData;

import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;
import com.facebook.GraphRequest;

import flags.FlagStore;
import fragments.DeferredFragment;
import shape.ShapeFragment;
import util.Utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/** Posted task; {@code kind} selects what is done with {@code target}. */
public final class ZendeLixTask implements Runnable {
    /**
     * Selects the branch in run(): 0 shows ZendeLixFragment guides, 1 runs the app indexing
     * session request for the String app id in target, 2 and 3 act on their targets, and any other
     * value treats target as a ShapeFragment. A target of the wrong type fails its cast.
     */
    public final int kind;
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public ZendeLixTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays 0 when the meme or its sticker list is null, so the sort guide check fails.
        int stickerCount = 0;
        // Starts true and is cleared only when the reply lacks a true is_app_indexing_enabled.
        boolean indexingEnabled = true;
        List<Sticker> stickers;
        switch (this.kind) {
            case 0: {
                ZendeLixFragment zendeLixFragment = (ZendeLixFragment) this.target;
                ZendeLixFragment.Companion companion = ZendeLixFragment.Companion;
                MemeEventNames eventNames = MemeEventNames.INSTANCE;
                Context context = zendeLixFragment.requireContext();
                PageBinding pageBinding = zendeLixFragment.binding;
                if (pageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                PTImageView trayView = pageBinding.trayImage;
                // Given to TrayGuideDismiss, so dismissing the tray guide hands control to
                // AddStickerGuideAction.
                AddStickerGuideAction onComplete = new AddStickerGuideAction(zendeLixFragment);
                // The tray guide is shown first; the sticker sort guide only once the tray guide was seen.
                if (!FlagStore.has(MemeEventNames.tagEditTray)) {
                    // Marked before the guide is built, so the next resume falls through to the
                    // sort guide branch.
                    FlagStore.mark(MemeEventNames.tagEditTray);
                    com.binioter.guideview.e_2 builder = new com.binioter.guideview.e_2();
                    builder.g(trayView);
                    builder.c(180);
                    builder.d(20);
                    builder.e(5);
                    EditTrayGuideView trayComponent = new EditTrayGuideView();
                    builder.f(new TrayGuideDismiss(onComplete));
                    builder.a(trayComponent);
                    builder.b().c(Utils.getBaseActivity(context), null);
                    return;
                }
                ZendeLixViewModel zendeLixViewModel = zendeLixFragment.viewModel;
                if (zendeLixViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Meme meme = zendeLixViewModel.meme.d();
                if (meme != null && (stickers = meme.getStickers()) != null) {
                    stickerCount = stickers.size();
                }
                // With two stickers the count is 2 and the check passes; with one sticker there is
                // no item at position 1, so nothing is shown.
                if (stickerCount > 1) {
                    PageBinding pageBinding2 = zendeLixFragment.binding;
                    if (pageBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = pageBinding2.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // Position 1 is the second row. If it is not laid out, the method returns
                        // before the flag check, so the flag stays unmarked and a later resume can
                        // try again.
                        View itemView = layoutManager.findViewByPosition(1);
                        if (itemView != null) {
                            Context itemContext = zendeLixFragment.requireContext();
                            if (!FlagStore.has(MemeEventNames.tagSortSticker)) {
                                FlagStore.mark(MemeEventNames.tagSortSticker);
                                com.binioter.guideview.e_2 sortBuilder = new com.binioter.guideview.e_2();
                                sortBuilder.g(itemView);
                                sortBuilder.c(180);
                                sortBuilder.d(20);
                                sortBuilder.e(5);
                                sortBuilder.a(new MemeSortGuide());
                                sortBuilder.b().c(Utils.getBaseActivity(itemContext), null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1:
                // Target must be a String app id here; any other type fails the cast.
                String appId = (String) this.target;
                ba.d_2 manager = ba.d_2.a;
                String zero = "0";
                if (qa.a_2.b(ba.d_2.class)) {
                    return;
                }
                try {
                    GraphRequest.c_2 requestFactory = GraphRequest.j;
                    // Locale.US keeps the formatting fixed; an app id of "123" gives
                    // "123/app_indexing_session".
                    String graphPath = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{appId}, 1));
                    GraphRequest request = requestFactory.j(null, graphPath, null, null);
                    // Starts from the request's existing bundle when there is one, so the two keys
                    // below are added to it rather than replacing it.
                    Bundle bundle = request.d_4;
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    y9.z_2 sdk = y9.z_2.a;
                    Context appContext = y9.z_2.a();
                    com.facebook.internal.b_2 identifiers = com.facebook.internal.b_2.f.b(appContext);
                    // The extinfo array holds five entries in order: Build.MODEL or "" when null,
                    // identifiers.a() or "", the literal "0", "1" or "0" from ga.g_2.c(), and
                    // language_country, such as "en_US".
                    JSONArray extInfoArray = new JSONArray();
                    String model = Build.MODEL;
                    if (model == null) {
                        model = "";
                    }
                    extInfoArray.put(model);
                    if ((identifiers == null ? null : identifiers.a()) != null) {
                        extInfoArray.put(identifiers.a());
                    } else {
                        extInfoArray.put("");
                    }
                    extInfoArray.put("0");
                    extInfoArray.put(ga.g_2.c() ? "1" : zero);
                    Locale locale = com.facebook.internal.s0_2.p();
                    extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                    String extInfo = extInfoArray.toString();
                    bundle.putString("device_session_id", ba.d_2.b());
                    bundle.putString("extinfo", extInfo);
                    request.d_4 = bundle;
                    JSONObject jsonObject = request.c().b;
                    AtomicBoolean atomicBoolean = ba.d_2.g;
                    // A missing JSON body and a missing or false is_app_indexing_enabled both give
                    // false.
                    if (jsonObject == null || !jsonObject.optBoolean("is_app_indexing_enabled", false)) {
                        indexingEnabled = false;
                    }
                    atomicBoolean.set(indexingEnabled);
                    // When the flag is false, ba.d_2.e is set to null; when it is true, c() is
                    // called on ba.d_2.d if that is set.
                    if (!atomicBoolean.get()) {
                        ba.d_2.e = null;
                    } else {
                        ba.k_2 indexer = ba.d_2.d;
                        if (indexer != null) {
                            indexer.c();
                        }
                    }
                    // Only this success path sets ba.d_2.h to false; a throw goes to the catch and
                    // leaves it as it was.
                    ba.d_2.h = false;
                    return;
                } catch (Throwable th) {
                    // Any Throwable raised while building, sending or reading the request is
                    // passed to qa.a_2.a, and run returns normally.
                    qa.a_2.a(th, ba.d_2.class);
                    return;
                }
            case 2:
                // Target must be a com.facebook.internal.r_2, which is passed to its static g.
                com.facebook.internal.r_2.g((com.facebook.internal.r_2) this.target);
                return;
            case 3:
                ((DeferredFragment) this.target).F = true;
                return;
            default:
                ShapeFragment shapeFragment = (ShapeFragment) this.target;
                // In splash mode, the intro is shown only while first_shape_splash in the
                // "PHOTO_EDITOR_PRO_2020" preferences is true. It defaults to true, and a null
                // context counts as false and returns.
                if (shapeFragment.splashMode) {
                    Context splashContext = shapeFragment.A();
                    StateLiveData<Integer> stateLiveData = AppPrefs.keyboardHeightState;
                    if (!(splashContext == null ? false : splashContext.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).getBoolean("first_shape_splash", true))) {
                        return;
                    }
                    shapeFragment.showIntro();
                    return;
                }
                Context blurContext = shapeFragment.A();
                StateLiveData<Integer> stateLiveData2 = AppPrefs.keyboardHeightState;
                // Outside splash mode, the same rule applies with first_shape_blur. Nothing in
                // this branch writes either key, so the intro keeps showing until other code
                // stores false.
                if (blurContext == null ? false : blurContext.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).getBoolean("first_shape_blur", true)) {
                    shapeFragment.showIntro();
                    return;
                }
                return;
        }
    }
}
