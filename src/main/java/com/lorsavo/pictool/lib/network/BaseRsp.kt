/*
 * Wraps a network reply as an Error plus optional data, where status 0 means success.
 */
package com.lorsavo.pictool.lib.network

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore

@Keep
data class BaseRsp<T>(
    var error: Error = Error(),
    var data: T? = null
) {


    companion object {
        /**
         * Builds a failed reply with the given status, an empty message and null data.
         */
        fun <T> fromStatus(status: Int) = BaseRsp<T>(
            Error(
                status = status,
                errorMsg = "",
            ),
            null
        )
    }

    @get:JsonIgnore
    val hasError: Boolean get() = error.status != 0


}
