/*
 * Mutable record of one matting job: its source and result paths, a session UUID, an int status
 * and a long duration, each with a getter and setter.
 */
package com.lorsavo.pictool.model;

import androidx.annotation.Keep;

import java.util.UUID;

@Keep
public final class Matting {
    private long duration;
    /**
     * Both paths start as empty strings, session_id starts null until setSession_id is called, and
     * duration and status start at 0.
     */
    private String origin_path = "";
    private String result_path = "";
    private UUID session_id;
    private int status;

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(final long duration) {
        this.duration = duration;
    }

    public final String getOrigin_path() {
        return this.origin_path;
    }

    public final void setOrigin_path(final String origin_path) {
        this.origin_path = origin_path;
    }

    public final String getResult_path() {
        return this.result_path;
    }

    public final void setResult_path(final String result_path) {
        this.result_path = result_path;
    }

    public final UUID getSession_id() {
        return this.session_id;
    }

    public final void setSession_id(final UUID session_id) {
        this.session_id = session_id;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(final int status) {
        this.status = status;
    }
}
