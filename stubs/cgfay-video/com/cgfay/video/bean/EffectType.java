/* Stand-in for EffectType of CainCamera's video module (com.cgfay.video, not published): one effect, b = thumbnail path ("assets://..." or a file), c = name. */
package com.cgfay.video.bean;

public final class EffectType {
    public final EffectMimeType a;
    public final String b;
    public final String c;

    public EffectType(EffectMimeType mimeType, String thumbnail, String name) {
        this.a = mimeType;
        this.b = thumbnail;
        this.c = name;
    }
}
