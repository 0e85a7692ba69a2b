/*
 * Stores a TextStyle as Gson JSON text in an ObjectBox string property.
 */
package com.lorsavo.pictool.db;

import com.lorsavo.pictool.model.TextStyle;

public final class TextStyleObjectBoxConverter extends ObjectBoxConverter<TextStyle> {}
