package com.lorsavo.pictool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import app.remote.AppPrefs;
import app.remote.RemoteConfigInit;
import backend.LocalBackend;

import com.lorsavo.pictool.ads.AppOpenManager;
import com.lorsavo.pictool.setting.model.AppConfig;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public LocalBackend backend = new LocalBackend();

    /**
     * Sets the remote config and clears any ad callback left by an earlier launch before building
     * the launcher. It then idles four seconds of main-looper time so both the ad answer and the
     * time-out have fired. The first started intent is returned, and a second one must not exist.
     */
    private static Intent launch(boolean showOpenAds) {
        AppConfig config = new AppConfig();
        config.setShowOpenAds(showOpenAds);
        RemoteConfigInit.appConfig = config;
        AppOpenManager.loadCallback = null;
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Ad answer and time-out both move on; only one main screen opens.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
        return next;
    }

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        // StartApp.follow settles the looper and hops through each started activity, up to five,
        // so this ends on whatever screen the chain stops at.
        Activity activity = StartApp.follow(Robolectric.buildActivity(LauncherActivity.class).setup());
        assertTrue(activity instanceof MainTabActivity);
        MainTabActivity main = (MainTabActivity) activity;
        assertEquals(View.VISIBLE, main.binding.bottomNav.getVisibility());
        assertEquals(R.id.home_navigation, main.binding.bottomNav.getSelectedItemId());
        assertTrue(main.explorerFragment.isResumed());
        assertNotNull(main.explorerFragment.getView().findViewById(R.id.tab));
    }

    @Test
    public void openAdIsAwaitedOnlyWhenTheAppConfigEnablesIt() {
        assertEquals(MainTabActivity.class.getName(), launch(false).getComponent().getClassName());
        // With open ads off, no ad load is begun, so the callback cleared in launch stays null.
        assertNull(AppOpenManager.loadCallback);

        assertEquals(MainTabActivity.class.getName(), launch(true).getComponent().getClassName());
        assertNotNull(AppOpenManager.loadCallback);
    }

    @Test
    public void aLoadedOpenAdShowsOnTheMainScreenAndIsClearedWhenDismissed() {
        launch(true);
        Activity[] shownOn = new Activity[1];
        FullScreenContentCallback[] attached = new FullScreenContentCallback[1];
        // The fake ad records the activity passed to its a override and keeps the content
        // callback, so the test can fire that callback's methods by hand.
        AppOpenManager.loadCallback.b(new AppOpenAd() {
            @Override
            public void a(Activity activity) {
                shownOn[0] = activity;
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                attached[0] = callback;
            }
        });
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The test expects resuming the main screen to hand the loaded ad that activity.
        AppOpenManager.INSTANCE.onActivityResumed(main);
        assertEquals(main, shownOn[0]);
        attached[0].c();
        assertTrue(AppOpenManager.isShowingAd);
        attached[0].a();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(AppOpenManager.appOpenAd);
        // The dismiss time must be recent, here within 30 seconds of the check.
        assertTrue(System.currentTimeMillis() - AppOpenManager.lastDismissTime < 30000L);
    }

    @Test
    public void backOnceWarnsAndBackTwiceExits() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // back with the drawer open closes it and neither warns nor counts toward exiting
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        main.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstOpenBlockRunsOnlyOnTheFirstOpen() {
        // An openTime of 0 counts as never opened; after two setups it reads 2, while the
        // first-open event has been logged only once.
        AppPrefs.openTime = 0;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertEquals(1, firstOpenEvents());
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertEquals(1, firstOpenEvents());
        assertEquals(2, AppPrefs.openTime);
    }

    private static long firstOpenEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(log -> log.msg.startsWith("Logging event: first_open ")).count();
    }
}
