/*
 * Runs one-time process startup in onCreate, wiring global singletons in a fixed order. The
 * application context is attached first, because every later step reads AppContextHolder.context
 * and throws an uninitialized-property exception if it is absent. It then fills the decoration
 * cache, initializes EngineLib and auth, installs font injection and the image URL builder, and
 * starts both ad SDKs. Next it prepares feature-flag storage and starts remote-config fetching,
 * messaging-token retrieval and the statistics and unlock coroutines. Most network-bound work goes
 * to tasks, executors or GlobalScope coroutines, so onCreate returns without waiting for their
 * results.
 */
package com.lorsavo.pictool;

import appcontext.AppContextHolder;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;

import app.main.UnlockManagerInitCoroutine;

import decoration.DecorationCache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsavo.engine.EngineLib;
import com.lorsavo.pictool.lib.model.StatisticsManager;
import com.lorsavo.pictool.util.UnlockManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzdw;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzez;
import com.google.android.gms.internal.ads.zzbhz;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzcex;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.a_2;

import configtask.SaveMemeCoroutine;

import kotlin.jvm.internal.Intrinsics;

import token.TokenRunnable;

import tokenstore.TokenStore;

import flags.FlagLoader;
import flags.FlagReader;
import flags.FlagStore;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

import coroutines.CoroutineLauncherKt;

import image.ImageBindings;

import kotlinx.coroutines.GlobalScope;

import kotlin.collections.CollectionsKt;

import org.wysaid.nativePort.CGENativeLibrary;

import app.image.ThumborUrlBuilder;

import app.ads.AdmobInitListener;
import app.ads.AdsManager;
import app.ads.AudienceNetworkInitListener;

import adflags.AdFlagKey;

import adsettings.SettingsListener;

import app.auth.AuthManager;

import app.remote.AppConfigSyncJob;
import app.remote.AppTasks;
import app.remote.RemoteConfigInit;

import app.sticker.fetch.StickerFetcher;

import app.ui.RemoteConfigCallbacks;
import app.ui.ResultCallbacks;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import resourceloading.ResourceLoader;

import fetch.FetchTask;

import ui.dialog.StatisticsManagerInit;

/**
 * Android only runs this onCreate before any activity when the class is registered as the
 * application class; it keeps no fields of its own and puts all state into static holders.
 */
public final class PicToolApplication extends Application {
    @Override
    public final void onCreate() {
        int nativeVersion;
        super.onCreate();
        // 保存全局 Application 上下文
        AppContextHolder.INSTANCE.attach(this);
        // ARouter gets the Application here, before any route navigation can happen.
        ARouter.init(this);
        // Only attempted on API 24 and later; any reflection failure is printed and startup goes
        // on.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                // 通过反射关闭 file:// Uri 暴露检查
                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        nativeVersion = CGENativeLibrary.a;// 读取静态字段以触发类初始化
        Context decorationContext = AppContextHolder.context;
        // The context is read fresh at each step. A null makes the Kotlin helper throw with the
        // property name, so the throw null after it is never reached.
        if (decorationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Resources resources = decorationContext.getResources();
        Bitmap bitmap = DecorationCache.deleteBitmap;

        // The loaded flag makes this a one-time fill of the shared decoration icons and stroke
        // paint; if resources is null the cache is left unloaded.
        if (resources != null && !DecorationCache.loaded) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outHeight = 84;
            options.outWidth = 84;
            DecorationCache.deleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_decoration_delete, options);

            options.outHeight = 84;
            options.outWidth = 84;
            DecorationCache.scaleBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_decoration_scale, options);

            options.outHeight = 84;
            options.outWidth = 84;
            DecorationCache.editBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_decoration_edit, options);

            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.outHeight = 84;
            bo.outWidth = 84;
            DecorationCache.addBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_decoration_add, bo);

            // White, anti-aliased outline stroke 2.0 wide, kept in the shared cache next to the
            // icons.
            DecorationCache.strokePaint.setColor(Color.WHITE);
            DecorationCache.strokePaint.setStyle(Paint.Style.STROKE);
            DecorationCache.strokePaint.setAntiAlias(true);
            DecorationCache.strokePaint.setStrokeWidth(2.0F);
            // Set only after every icon and the paint are filled, so an exception from decoding
            // leaves the flag false.
            DecorationCache.loaded = true;
        }

        Context engineContext = AppContextHolder.context;
        if (engineContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        EngineLib.INSTANCE.init(engineContext);
        AuthManager.Companion companion = AuthManager.Companion;
        companion.init();
        // The list holds exactly one Calligraphy interceptor, which CollectionsKt.single requires;
        // it would throw for an empty or longer list.
        Objects.requireNonNull(ViewPump.Companion);
        ArrayList interceptors = new ArrayList<>();
        // Views inflated after this default to the Montserrat Medium asset font unless the
        // R.attr.fontPath attribute names another.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Montserrat-Medium.ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.init(ViewPump.builder().addInterceptor((Interceptor) CollectionsKt.single(interceptors)).build());

        // Installs ThumborUrlBuilder in the static field that ImageBindings reads.
        ImageBindings.urlBuilder = ThumborUrlBuilder.INSTANCE;
        // 初始化移动广告 SDK
        AdsManager adsManager = AdsManager.instance;
        Context adsContext = AppContextHolder.context;
        if (adsContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        AdmobInitListener initListener = AdmobInitListener.instance;
        zzed settingManager = zzed.b();
        Object lock = settingManager.a;
        // The labelled block lets each early exit jump straight to the Audience Network setup,
        // skipping the configuration and thread choice below.
        registerListener:
        {
            synchronized (lock) {
                if (settingManager.c) {
                    // 初始化已在进行中，只登记回调
                    settingManager.b.add(initListener);
                    break registerListener;
                }
                if (settingManager.d) {
                    // When d is already set, the listener gets the result of settingManager.a() at
                    // once on this thread and nothing is queued.
                    initListener.onInitializationComplete(settingManager.a());
                    break registerListener;
                }
                // Setting c inside the same lock means a second caller arriving here only queues
                // its listener instead of starting another initialization.
                settingManager.c = true;
                settingManager.b.add(initListener);
            }
            // Configuration runs under the separate e lock. A RemoteException from e(adsContext)
            // or the listener setup is logged, and the code still goes on to the thread choice.
            synchronized (settingManager.e) {
                try {
                    settingManager.e(adsContext);
                    settingManager.f.G0(new SettingsListener(settingManager));
                    settingManager.f.V2(new zzbtx());
                    RequestConfiguration requestConfiguration = settingManager.g;
                    // The request configuration is sent only when a or b differs from -1: both at
                    // -1 skips the call, while a=1 with b=-1 sends it. This failure is logged on
                    // its own so the outer setup continues.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settingManager.f.G1(new zzez(requestConfiguration));
                        } catch (RemoteException e) {
                            zzcfi.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    zzcfi.h("MobileAdsSettingManager initialization failed", e);
                }
                zzbhz.c(adsContext);
                // Traced: zzbjn.a true with the K7 flag true runs zzdw on executor zzcex.a;
                // otherwise zzbjn.b true with K7 true runs zzdx on zzcex.b; every other
                // combination calls d(adsContext) on the calling thread, here the main thread.
                chooseThread:
                {
                    if ((Boolean) zzbjn.a.e()) {
                        AdFlagKey flagKey = zzbhz.K7;
                        if ((Boolean) zzay.d.c.a(flagKey)) {
                            zzcfi.b("Initializing on bg thread");
                            zzcex.a.execute(new zzdw(settingManager, adsContext));
                            break chooseThread;
                        }
                    }
                    if ((Boolean) zzbjn.b.e()) {
                        AdFlagKey flagKey = zzbhz.K7;
                        if ((Boolean) zzay.d.c.a(flagKey)) {
                            zzcex.b.execute(new zzdx(settingManager, adsContext));
                        } else {
                            zzcfi.b("Initializing on calling thread");
                            settingManager.d(adsContext);
                        }
                    } else {
                        zzcfi.b("Initializing on calling thread");
                        settingManager.d(adsContext);
                    }
                }
            }
        }

        Context audienceContext = AppContextHolder.context;
        if (audienceContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Initialization is requested only when the SDK reports it is not yet initialized, so it
        // is not started twice.
        if (!AudienceNetworkAds.isInitialized(audienceContext)) {
            Context audienceInitContext = AppContextHolder.context;
            if (audienceInitContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            AudienceNetworkAds.buildInitSettings(audienceInitContext).withInitListener(AudienceNetworkInitListener.instance).initialize();
        }

        Context flagContext = AppContextHolder.context;
        if (flagContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // FlagStore's static fields get a loader and reader bound to the context; pendingFlags is
        // created only when null, so entries already queued are kept.
        FlagLoader flagLoader = new FlagLoader(flagContext);
        FlagStore.loader = flagLoader;
        FlagStore.reader = new FlagReader(flagContext);
        if (FlagStore.pendingFlags == null) {
            FlagStore.pendingFlags = new ArrayList();
        }

        PackageManager packageManager = flagContext.getPackageManager();

        // 记录应用最后一次更新的时间
        try {
            // lastUpdateTime is in epoch milliseconds; if the package lookup fails, the exception
            // is ignored and lastUpdate keeps its previous value.
            PackageInfo packageInfo = packageManager.getPackageInfo(flagContext.getPackageName(), 0);
            FlagStore.lastUpdate = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // 拉取并激活远程配置
        RemoteConfigInit remoteConfigInit = RemoteConfigInit.INSTANCE;
        // The sync runs in a GlobalScope coroutine, so it is not tied to any component's lifetime
        // and onCreate does not wait for it.
        CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, (scope, continuation) -> AppConfigSyncJob.INSTANCE.sync((kotlin.coroutines.Continuation) continuation), 3);
        sj.c_2 remoteConfig = RemoteConfigInit.remoteConfig;
        a_2 fetchHandler = remoteConfig.fetchHandler;
        // The interval is read from h.a under minimum_fetch_interval_in_seconds and falls back to
        // a_2.j when the key is absent.
        long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", a_2.j);
        // Order of the chain: after f.a() completes, FetchTask runs on executor c with that
        // interval, then RemoteConfigCallbacks.taskContinuer, then SaveMemeCoroutine on
        // remoteConfig.c. Once a step fails, the later onSuccessTask steps are skipped, but the
        // completion listener still runs.
        fetchHandler.f.a().continueWithTask(fetchHandler.c, new FetchTask(fetchHandler, minimumFetchInterval))
                .onSuccessTask(RemoteConfigCallbacks.taskContinuer)
                .onSuccessTask(remoteConfig.c, new SaveMemeCoroutine(remoteConfig)).addOnCompleteListener(AppTasks.defaultInstance);

        ResourceLoader resourceLoader = ResourceLoader.INSTANCE;

        com.google.firebase.messaging.a_2 sharedState = FirebaseMessaging.p;
        FirebaseMessaging messaging;
        // getInstance is called while holding the FirebaseMessaging class lock, using the app
        // returned by yh.e_2.d().
        synchronized (FirebaseMessaging.class) {
            yh.e_2 firebaseApp = yh.e_2.d();
            messaging = FirebaseMessaging.getInstance(firebaseApp);
        }
        TokenStore tokenStore = messaging.b;

        Task taskImpl;
        // With a TokenStore present, its fetchToken task is used; otherwise a TaskCompletionSource
        // goes to TokenRunnable on executor h and its task is used. Both paths report to
        // ResultCallbacks.tokenCallback.
        if (tokenStore != null) {
            taskImpl = tokenStore.fetchToken();
        } else {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            messaging.h.execute(new TokenRunnable(messaging, taskCompletionSource, 1));
            taskImpl = taskCompletionSource.getTask();
        }

        taskImpl.addOnCompleteListener(ResultCallbacks.tokenCallback);

        StatisticsManager statisticsManager = StatisticsManager.INSTANCE;
        // Statistics and unlock setup each start in their own GlobalScope coroutine, so neither
        // blocks startup nor waits for the other.
        CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, new StatisticsManagerInit(null), 3);

        UnlockManager unlockManager = UnlockManager.INSTANCE;
        CoroutineLauncherKt.launch(GlobalScope.INSTANCE, null, 0, new UnlockManagerInitCoroutine(null), 3);

        Context context = AppContextHolder.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The cast throws ClassCastException if the held context is not an Application.
        AppContextHolder.app = (Application)context;
        com.airbnb.lottie.L.setFetcher(new StickerFetcher());
        com.airbnb.lottie.L.setCacheProvider(null);
        com.airbnb.lottie.L.setTraceEnabled(false);
    }
}
