/*
 * Extension form of MiscUtils.fileToUriString, applied to the receiving File.
 */
package com.torvefen.persistentsearchview

import java.io.File

fun File.fileToUriString(): String = MiscUtils.fileToUriString(this)
