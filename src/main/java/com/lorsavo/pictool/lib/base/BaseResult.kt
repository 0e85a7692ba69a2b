/*
 * Pairs a status code with optional data, defaulting to CANCEL with no data.
 */
package com.lorsavo.pictool.lib.base

import androidx.annotation.Keep

@Keep
data class BaseResult<T>(var status:Int = CANCEL, var data:T? = null){

    /**
     * Only OK (-1) counts as success.
     */
    fun isSuccess() = status == OK

    companion object {
        const val FAIL = 1;
        const val OK = -1;
        const val CANCEL = 0;
        const val PROGRESS = 2;

        fun<T> success(data:T) = BaseResult<T>(OK, data);
    }
}
