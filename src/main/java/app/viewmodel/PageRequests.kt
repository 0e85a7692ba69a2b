package app.viewmodel

import android.content.Context
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.BaseList

/**
 * The page requests of a BaseListViewModel: doLoadMore runs buildFirstPageRequest (it reads the
 * page key and value of the list so far), doRefresh runs buildNextPageRequest (the list from its start).
 */
interface PageRequests {

    fun buildFirstPageRequest(): (suspend (Context) -> BaseRsp<out BaseList<*>>)?

    fun buildNextPageRequest(): (suspend (Context) -> BaseRsp<out BaseList<*>>)?
}
