/*
 * Holds a tag's id and name as strings; both are empty after construction and can be replaced
 * through the setters.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

@Keep
public final class Tag {
    private String id;
    private String name;

    public Tag() {
        this.id = "";
        this.name = "";
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
