/*
 * Posts one Feedback as the body of /feedback/add and returns a BaseRsp.
 */
package api

import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.Feedback
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {

    @POST("/feedback/add")
    suspend fun sendFeedback(@Body feedback: Feedback): BaseRsp<Any>
}
