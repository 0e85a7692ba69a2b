package app.remote

import app.main.DeviceSession
import app.storage.KeyValueStore
import com.lorsavo.pictool.account.model.DeviceInfo
import k1.g
import ls.g0_2

object AppConfigSyncJob {
    suspend fun sync(){
        val rsp = g(g0_2.b) {
            AppConfigManager.systemService
                .fetchAppConfig(
                    AppConfigManager.appConfig?.version ?: 0L,
                    DeviceSession.pushToken,
                    DeviceInfo()
                )
        }
        if(rsp.hasError) return
        val appConfig = rsp.data?.appConfig
            ?: return
        if(appConfig.version < (AppConfigManager.appConfig?.version ?: 0L))
            return
        AppConfigManager.appConfig=appConfig
        KeyValueStore.putObject("APP_CONFIG",AppConfigManager.appConfig)
    }
}
