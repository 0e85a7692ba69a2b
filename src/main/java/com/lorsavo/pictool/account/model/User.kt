/*
 * Holds a user's profile fields; every field has a default, so Jackson can build it empty and fill
 * fields directly, bypassing getters.
 */
package com.lorsavo.pictool.account.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect

@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
data class User(
        var nick_name:String = "",
        var sex:Int = 0,
        var status:Int = 0,
        var uId:String? = null,
        var portrait:String = ""
        )
