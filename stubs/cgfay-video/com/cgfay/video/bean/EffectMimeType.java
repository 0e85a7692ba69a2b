/* Stand-in for EffectMimeType of CainCamera's video module (com.cgfay.video, not published): the effect categories, b = shown name. */
package com.cgfay.video.bean;

public enum EffectMimeType {
    FILTER("Filter"),
    TRANSITION("Transition"),
    MULTIFRAME("Split"),
    TIME("Time");

    public final String b;

    EffectMimeType(String name) {
        this.b = name;
    }
}
