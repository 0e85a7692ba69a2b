/*
 * Holds a login result of user, token and isNew flag; Jackson reads fields directly, never
 * getters.
 */
package com.lorsavo.pictool.account.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect

@Keep
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
data class Login(val user: User = User(), val token: String = "", val isNew: Boolean = false)
