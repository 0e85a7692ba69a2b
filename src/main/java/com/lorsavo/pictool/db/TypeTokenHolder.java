/*
 * Empty TypeToken subclass that ObjectBoxConverter instantiates when no other type is known.
 */
package com.lorsavo.pictool.db;

import com.google.gson.reflect.TypeToken;

public final class TypeTokenHolder<T> extends TypeToken<T> {}
