/*
 * Stores a PointF as Gson JSON text in an ObjectBox string property.
 */
package com.lorsavo.pictool.db;

import android.graphics.PointF;

public final class PointFStyleObjectBoxConverter extends ObjectBoxConverter<PointF> {}
