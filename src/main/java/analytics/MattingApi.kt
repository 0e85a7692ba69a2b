/*
 * Retrofit calls that post a matting record, either new or updated, or a batch of statistics
 * events as the request body, each answered with a BaseRsp.
 */
package analytics

import com.lorsavo.pictool.lib.model.StatisticsEvent
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.Matting
import retrofit2.http.Body
import retrofit2.http.POST

interface MattingApi {

    @POST("/matting/submit")
    suspend fun submitMatting(@Body matting: Matting): BaseRsp<Any>

    @POST("/matting/update")
    suspend fun updateMatting(@Body matting: Matting): BaseRsp<Any>

    @POST("/statistics/report")
    suspend fun report(@Body events: List<StatisticsEvent>): BaseRsp<Any>
}
