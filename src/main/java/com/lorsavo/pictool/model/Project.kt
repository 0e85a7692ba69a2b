/*
 * Holds a project record stored with ObjectBox, whose default format version comes from the app's
 * resources.
 */
package com.lorsavo.pictool.model

import appcontext.AppContextHolder
import androidx.annotation.Keep
import com.lorsavo.pictool.R
import io.objectbox.annotation.Entity

@Keep
@Entity
data class Project(
    var pId: Long,
    var formatVersion: Int = AppContextHolder.context.resources.getInteger(R.integer.project_version),
    var time: Long = System.currentTimeMillis(),
    var version: Long = 0,
    var elements: MutableList<Element> = mutableListOf(),
    var localUri: String? = null
) {
    /**
     * The copy gets a new list built from each element's copy(), and its version goes up by one,
     * so version 3 becomes 4.
     */
    fun deepCopy(): Project = copy(version = version + 1, elements = elements.map { it.copy() }.toMutableList())
}
