/*
 * Holds one statistics event: its name, a destination suffix, a JSON payload and its creation
 * time. The constructor sets an empty-object payload, an empty destination and duplication on.
 * key() joins name and destination, and the setters reject null.
 */
package com.lorsavo.pictool.lib.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps code shrinking from stripping or renaming the class, so reflective JSON mapping still
 * finds its members.
 */
@Keep
public final class StatisticsEvent {
    private String event;
    /**
     * Set once at construction in epoch milliseconds; there is no setter.
     */
    private final long timestamp;
    private String json;
    private String dst;

    @JsonIgnore
    private boolean needDuplicate;

    public StatisticsEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
        this.timestamp = System.currentTimeMillis();
        this.json = "{}";
        this.dst = "";
        this.needDuplicate = true;
    }

    public final String key() {
        // Joined with no separator, so "open" with dst "home" gives "openhome", and with the
        // default empty dst the key is just the event name.
        return this.event + this.dst;
    }

    public final String getDst() {
        return this.dst;
    }

    public final void setDst(String dst) {
        Intrinsics.checkNotNullParameter(dst, "<set-?>");
        this.dst = dst;
    }

    public final String getEvent() {
        return this.event;
    }

    public final void setEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "<set-?>");
        this.event = event;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getJson() {
        return this.json;
    }

    public final void setJson(String json) {
        Intrinsics.checkNotNullParameter(json, "<set-?>");
        this.json = json;
    }

    public final boolean getNeedDuplicate() {
        return this.needDuplicate;
    }

    public final void setNeedDuplicate(boolean needDuplicate) {
        this.needDuplicate = needDuplicate;
    }
}
