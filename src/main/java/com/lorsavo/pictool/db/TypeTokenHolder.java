package com.lorsavo.pictool.db;

import wj.a_2;

/**
 * Fallback type source for converters built without an explicit type.
 */
public final class TypeTokenHolder extends a_2 {}
