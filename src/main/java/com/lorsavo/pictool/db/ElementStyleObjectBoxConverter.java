/*
 * Stores an Element as JSON text, with the type taken from the generic superclass.
 */
package com.lorsavo.pictool.db;

import com.lorsavo.pictool.model.Element;

public final class ElementStyleObjectBoxConverter extends ObjectBoxConverter<Element> {}
