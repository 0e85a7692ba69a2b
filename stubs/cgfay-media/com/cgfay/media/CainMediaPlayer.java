/*
 * Stand-in for CainMediaPlayer of CainCamera's media module (com.cgfay.media, ffmpeg-based native
 * player, not published). Plain stand-in: it keeps the player state the video screens set and read,
 * decodes and shows nothing. Fields b..g hold the listeners the app registers.
 */
package com.cgfay.media;

import android.view.Surface;

import java.io.File;
import java.io.IOException;

public final class CainMediaPlayer {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public String dataSource;
    public Surface surface;
    public String effectName;
    public long positionMs;
    public boolean prepared;
    public boolean playing;
    public boolean released;

    /** setDataSource */
    public void j(String path) throws IOException {
        if (path == null || !new File(path).exists()) {
            throw new IOException("no such file: " + path);
        }
        dataSource = path;
    }

    /** setSurface */
    public void n(Surface surface) {
        this.surface = surface;
    }

    /** prepare */
    public void k() throws IOException {
        if (dataSource == null) {
            throw new IOException("no data source");
        }
        prepared = true;
    }

    /** start */
    public void e() {
        playing = prepared;
    }

    /** resume after an error or a finished cut */
    public void p() {
        playing = prepared;
    }

    /** resume */
    public void g() {
        playing = prepared;
    }

    /** pause */
    public void d() {
        playing = false;
    }

    /** seekTo */
    public void h(long ms) {
        positionMs = Math.max(0L, ms);
    }

    /** changes the playing effect */
    public void b(String name) {
        effectName = name;
    }

    /** release */
    public void f() {
        playing = false;
        prepared = false;
        released = true;
        surface = null;
    }
}
