/*
 * Sends one named event, with the same Bundle of parameters, to Firebase Analytics and to the
 * logger built by m from the app context.
 */
package analytics

import android.os.Bundle
import appcontext.AppContextHolder
import com.facebook.appevents.m
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {
    @JvmField
    val instance = this

    /**
     * Built once, from AppContextHolder.context as it stands when this object is first used.
     */
    private val facebookLogger = m(AppContextHolder.context)

    fun logEvent(name: String, params: Map<String, Any?>?) {
        val bundle = Bundle()
        // A null map gives an empty Bundle; any value not Int, Boolean, Long or String, including
        // null, is stored as its toString text.
        params?.entries?.forEach {
            val value = it.value
            when (value) {
                is Int -> bundle.putInt(it.key, value)
                is Boolean -> bundle.putBoolean(it.key, value)
                is Long -> bundle.putLong(it.key, value)
                is String -> bundle.putString(it.key, value)
                else -> bundle.putString(it.key, it.value.toString())
            }
        }

        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(name, bundle)
        facebookLogger.a.d(name, bundle)
    }
}
