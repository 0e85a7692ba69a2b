/*
 * Supplies a per-install device identifier and a push token. The identifier is created on first
 * use as a random UUID string and persisted under DEVICE_ID, so later runs reuse it.
 */
package app.main

import app.storage.KeyValueStore
import java.util.UUID

object DeviceSession {
    /**
     * Holds a Lazy, so callers read deviceId.value, and the provider runs at most once per
     * process.
     */
    @JvmStatic
    val deviceId = lazy(DeviceIdProvider.instance)

    // Loaded once from storage when the object is initialised
    @JvmStatic
    var pushToken: String = KeyValueStore.kv.e("PUSH_TOKEN", "") as String

    private class DeviceIdProvider : () -> Any {

        override fun invoke(): Any {
            val existing = KeyValueStore.getString("DEVICE_ID")
            if (existing != null) {
                return existing
            }

            val uuid = UUID.randomUUID().toString()
            KeyValueStore.putString("DEVICE_ID", uuid)
            return uuid
        }

        companion object {
            val instance = DeviceIdProvider()
        }
    }
}
