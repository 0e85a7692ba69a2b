/*
 * Stores a RectF as Gson JSON text in an ObjectBox string property.
 */
package com.lorsavo.pictool.db;

import android.graphics.RectF;

public final class RectFObjectBoxConverter extends ObjectBoxConverter<RectF> {
}
