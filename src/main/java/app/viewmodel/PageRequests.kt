package app.viewmodel

import android.content.Context
import com.lorsavo.pictool.lib.network.BaseRsp
import com.lorsavo.pictool.model.BaseList

/**
 * The page requests of a BaseListViewModel: doLoadMore runs buildLoadMoreRequest (it reads the
 * page key and value of the list so far), doRefresh runs buildRefreshRequest (the list from its start).
 */
interface PageRequests {

    fun buildLoadMoreRequest(): (suspend (Context) -> BaseRsp<out BaseList<*>>)?

    fun buildRefreshRequest(): (suspend (Context) -> BaseRsp<out BaseList<*>>)?
}
