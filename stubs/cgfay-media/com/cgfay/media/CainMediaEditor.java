/*
 * Stand-in for CainMediaEditor of CainCamera's media module (com.cgfay.media, ffmpeg-based native
 * editor, not published). The app only creates it; the cut itself runs in the app's own cutter.
 */
package com.cgfay.media;

public final class CainMediaEditor {
    public CainMediaEditor() {}
}
