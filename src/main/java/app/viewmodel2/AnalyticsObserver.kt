package app.viewmodel2

import androidx.lifecycle.Observer
import app.remote.AppPrefs
import app.storage.KeyValueStore

/**
 * Keeps AppPrefs.autoSync and its stored value in step with the settings switch.
 */
object AnalyticsObserver : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        AppPrefs.autoSync = value
        KeyValueStore.putBoolean("autoSync", value)
    }
}
