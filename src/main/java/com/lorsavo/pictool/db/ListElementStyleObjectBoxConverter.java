/*
 * Stores a list of Element objects as JSON and passes the full list type to the base converter, so
 * each item is read as Element.
 */
package com.lorsavo.pictool.db;

import com.lorsavo.pictool.model.Element;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ListElementStyleObjectBoxConverter extends ObjectBoxConverter<List<? extends Element>> {
    public ListElementStyleObjectBoxConverter() {
        super(new TypeToken<List<? extends Element>>() {}.getType());
    }
}
