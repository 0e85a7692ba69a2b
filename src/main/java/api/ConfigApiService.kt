/*
 * Fetches the remote app config, with the version and optional push token in the query and the
 * device info in the body.
 */
package api

import com.lorsavo.pictool.account.model.DeviceInfo
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.setting.model.AppConfig
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ConfigApiService {

    @POST("/app/config")
    suspend fun fetchAppConfig(
        @Query("version") version: Long,
        @Query("pushToken") pushToken: String?,
        @Body deviceInfo: DeviceInfo
    ): BaseRsp<AppConfigRsp>

    /**
     * Wrapper for the answer; appConfig stays null when the response carries none.
     */
    class AppConfigRsp(var appConfig: AppConfig? = null)
}
