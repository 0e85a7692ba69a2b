/*
 * Retrofit account calls: login form-posts the login type, account and ID token and returns a
 * Login, and logout posts with no parameters.
 */
package api

import com.lorsavo.pictool.account.model.Login
import com.lorsavo.pictool.lib.network.BaseRsp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountService {

    @FormUrlEncoded
    @POST("/account/login")
    suspend fun login(
        @Field("loginType") loginType: Int,
        @Field("loginAccount") loginAccount: String,
        @Field("idToken") idToken: String
    ): BaseRsp<Login>

    @POST("/account/logout")
    suspend fun logout(): BaseRsp<Any>
}
