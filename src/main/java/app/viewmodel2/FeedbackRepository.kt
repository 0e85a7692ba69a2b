/*
 * Sends feedback through a Retrofit service, created once per repository from the shared factory,
 * and returns the server's BaseRsp unchanged.
 */
package app.viewmodel2

import api.FeedbackService
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.Feedback
import com.lorsavo.pictool.network.RetrofitFactory

class FeedbackRepository {
    private val service: FeedbackService = RetrofitFactory.INSTANCE.api.create(FeedbackService::class.java)

    suspend fun sendFeedback(feedback: Feedback): BaseRsp<Any> = service.sendFeedback(feedback)
}
