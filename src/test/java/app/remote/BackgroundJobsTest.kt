/*
 * Checks three background paths against the backend's db.json. The first is AppConfigSyncJob.sync
 * sending the push token and replacing the config only with a newer served version. The second is
 * StatisticsManager dropping a repeated event and uploading its whole queue once the fifty-first
 * event arrives. The third is the process lifecycle reaching ON_STOP, which flushes the queue and
 * saves the statistics and unlock keys through KeyValueStore. db() rereads the file on every call,
 * and waitFor polls it while running the main looper, since uploads finish on other threads.
 */
package app.remote

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.storage.KeyValueStore
import app.ui.ResultCallbacks
import backend.LocalBackend
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.tasks.Tasks
import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.model.StatisticsManager
import com.lorsavo.pictool.setting.model.AppConfig
import com.lorsavo.pictool.util.UnlockManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Config sync with the push token, usage statistics and the keys saved when the app stops. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @get:Rule
    val data = LocalBackend()

    /**
     * Gives an empty object before anything is written, so later path() lookups yield size 0
     * instead of failing.
     */
    private fun db(): JsonNode {
        val file = File(data.root, "db.json")
        return if (file.exists()) ObjectMapper().readTree(file) else ObjectMapper().createObjectNode()
    }

    private fun storedEvents(): Int = db().path("events").size()

    /**
     * At most 100 rounds of 100 ms looper time plus a 50 ms real sleep, about 5 s real; a timeout
     * returns silently and leaves the failure to the caller's assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /**
     * nanoTime makes each dst distinct, so events differ unless a dst is copied, as the repeat
     * below does.
     */
    private fun event(name: String) = StatisticsEvent(name).apply { dst = System.nanoTime().toString() }

    @Test
    fun syncSendsThePushTokenAndStoresANewerConfig() = runBlocking {
        // Completes the token callback with a finished task, so sync has a token to send and
        // store.
        ResultCallbacks.tokenCallback.onComplete(Tasks.forResult("push-token-1"))
        // A default config, so the served one, which ends as version 1, counts as newer.
        RemoteConfigInit.appConfig = AppConfig()

        AppConfigSyncJob.sync()

        assertEquals("push-token-1", KeyValueStore.getString("PUSH_TOKEN"))
        val device = db()["devices"].elements().next()
        assertEquals("push-token-1", device["pushToken"].asText())
        assertTrue(device["info"].size() > 0)
        assertEquals(1L, RemoteConfigInit.appConfig!!.version)
        assertTrue(KeyValueStore.getString("APP_CONFIG")!!.contains("/privacy"))
    }

    @Test
    fun syncKeepsTheStoredConfigWhenTheServedOneIsOlder() = runBlocking {
        // Local version 5 is newer than the served version 1, so sync must keep the local privacy
        // link.
        val local = AppConfig().apply { version = 5L; privacyPolicyWebsite = "https://example.org/p" }
        RemoteConfigInit.appConfig = local
        KeyValueStore.putObject("APP_CONFIG", local)

        AppConfigSyncJob.sync()

        assertEquals(5L, RemoteConfigInit.appConfig!!.version)
        assertTrue(KeyValueStore.getString("APP_CONFIG")!!.contains("https://example.org/p"))
    }

    @Test
    fun repeatedEventIsDroppedAndTheQueueFlushesInOneBatchOnThe51st() {
        // pendingEvents is static and outlives tests, so it is cleared before counting.
        StatisticsManager.pendingEvents.clear()
        val again = event("open")
        StatisticsManager.record(again)
        // Same name and same dst as the first, so the queue still holds one event.
        StatisticsManager.record(StatisticsEvent("open").apply { dst = again.dst })
        assertEquals(1, StatisticsManager.pendingEvents.size)

        // Forty-nine more makes 50 pending; the 300 ms wait checks that nothing was uploaded at
        // that size.
        repeat(49) { StatisticsManager.record(event("view")) }
        Thread.sleep(300)
        assertEquals(0, storedEvents())

        // The fifty-first event triggers one upload of all 51 and empties the queue.
        StatisticsManager.record(event("view"))
        waitFor { storedEvents() > 0 }
        assertEquals(51, storedEvents())
        assertEquals(0, StatisticsManager.pendingEvents.size)
    }

    @Test
    fun stoppingTheAppSendsTheQueueAndSavesTheKeys() {
        // The process lifecycle the app observes; it stops when the last activity stops.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Started first, so the later ON_STOP is a real transition.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        StatisticsManager.pendingEvents.clear()
        val pending = event("share")
        StatisticsManager.record(pending)
        // Written straight into the static unlocks map, so the stop must persist it under UNLOCK.
        UnlockManager.unlocks["pack-1"] = 2

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        waitFor { storedEvents() > 0 }

        assertEquals(1, storedEvents())
        assertTrue(KeyValueStore.getString(StatisticsManager.TAG)!!.contains(pending.key()))
        assertTrue(KeyValueStore.getString("UNLOCK")!!.contains("pack-1"))
    }
}
