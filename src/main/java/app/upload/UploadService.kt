/*
 * Retrofit interface for a multipart image upload: one file part, with md5 and limit sent as query
 * parameters, answered with an upload result wrapped in BaseRsp.
 */
package app.upload

import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.upload.UploadResult
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadService {

    @Multipart
    @POST("/upload/image")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Query("md5") md5: String,
        @Query("limit") limit: Int
    ): BaseRsp<UploadResult>
}
