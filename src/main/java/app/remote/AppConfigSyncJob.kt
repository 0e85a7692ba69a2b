/*
 * Fetches the app config off the main thread, sending the cached version (0 if none). It keeps a
 * response only if it has no error, has data, and is not older than the cached config. It then
 * replaces the cached config and persists it.
 */
package app.remote

import app.main.DeviceSession
import app.remote.RemoteConfigInit as AppConfigManager
import app.storage.KeyValueStore
import com.lorsavo.pictool.account.model.DeviceInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

object AppConfigSyncJob {
    suspend fun sync(){
        val rsp = withContext(Dispatchers.IO) {
            (AppConfigManager.remoteService.value as api.ConfigApiService)
                .fetchAppConfig(
                    AppConfigManager.appConfig?.version ?: 0L,
                    DeviceSession.pushToken,
                    DeviceInfo()
                )
        }
        if(rsp.hasError) return
        val appConfig = rsp.data?.appConfig
            ?: return
        // Equal versions still replace the cache. With 5 cached, 5 is stored and 4 is ignored.
        if(appConfig.version < (AppConfigManager.appConfig?.version ?: 0L))
            return
        AppConfigManager.appConfig=appConfig
        KeyValueStore.putObject("APP_CONFIG",AppConfigManager.appConfig)
    }
}
