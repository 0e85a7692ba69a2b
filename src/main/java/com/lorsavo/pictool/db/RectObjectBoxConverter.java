/*
 * Stores a Rect as Gson JSON text in an ObjectBox string property.
 */
package com.lorsavo.pictool.db;

import android.graphics.Rect;

public final class RectObjectBoxConverter extends ObjectBoxConverter<Rect> {
}
