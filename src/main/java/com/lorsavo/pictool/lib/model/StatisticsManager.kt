/*
 * Queues statistics events and reports them in batches through a Retrofit MattingApi. record()
 * skips repeated keys where asked and flushes once the queue passes FLUSH_THRESHOLD; flush() hands
 * a copy to a coroutine and empties the queue. A process lifecycle observer also flushes and saves
 * the seen keys when the app stops.
 */
package com.lorsavo.pictool.lib.model

import analytics.MattingApi
import android.util.LruCache
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorsavo.pictool.upload.IRetrofitFactory
import java.util.LinkedList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.storage.KeyValueStore
import t4.a_2

object StatisticsManager {

    val TAG = "Statistics"

    /**
     * Holds at most 400 keys; the least recently used are evicted, so a long-evicted key can be
     * recorded again.
     */
    val recentKeys = LruCache<String, String>(400)

    internal val FLUSH_THRESHOLD = 50

    private val statisticsService by lazy {
        a_2.c().b("/network/retrofit").
                navigation().let {
            (it as IRetrofitFactory)
                    .retrofit.create(MattingApi::class.java)
        }
    }

    val pendingEvents = LinkedList<StatisticsEvent>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            // Send pending events and store the seen keys when the app goes to the background
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onAppBackground() {
                flush()
                recentKeys.snapshot().keys.joinToString(",").let {
                    KeyValueStore.putString(TAG, it)
                }
            }
        })
    }

    fun record(event: StatisticsEvent) {
        // Events flagged as needing de-duplication are dropped when their key was already seen
        if (event.needDuplicate && recentKeys[event.key()] != null) {
            return
        }
        // Keys are stored even for events without the flag, so a later flagged event with the same
        // key is dropped.
        recentKeys.put(event.key(), "")
        pendingEvents.add(event)
        // Strictly greater, so the 51st queued event triggers the flush.
        if (pendingEvents.size > FLUSH_THRESHOLD) {
            flush()
        }
    }

    fun flush() {
        if (pendingEvents.isEmpty()) {
            return
        }
        val events = pendingEvents.toList()
        pendingEvents.clear()
        GlobalScope.launch {
            statisticsService.report(events)
        }
    }

}
