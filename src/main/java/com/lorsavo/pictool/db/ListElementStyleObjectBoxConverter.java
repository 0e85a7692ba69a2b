package com.lorsavo.pictool.db;

import com.lorsavo.pictool.model.Element;

import java.util.List;

import wj.a_2;

public final class ListElementStyleObjectBoxConverter extends ObjectBoxConverter<List<? extends Element>> {
    public ListElementStyleObjectBoxConverter() {
        // Passes an explicit type, so reads skip the TypeTokenHolder fallback.
        super(new a_2<List<? extends Element>>() {}.b);
    }
}
