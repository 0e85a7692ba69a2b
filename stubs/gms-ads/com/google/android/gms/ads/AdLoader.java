package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzbq;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for the Google Mobile Ads SDK AdLoader: a = request factory, b = context, c = the
 * loader (c.t4 loads; the stand-in never fills, so the AdListener given to the builder gets the
 * no-fill error).
 */
public class AdLoader {
    public final zzp a;
    public final Context b;
    public final zzbn c;

    AdLoader(Context context, zzbn loader) {
        this.a = new zzp();
        this.b = context;
        this.c = loader;
    }

    public static class Builder {
        public final Context a;
        public final zzbq b;

        public Builder(Context context, String adUnitId) {
            this.a = context;
            this.b = new zzbq(adUnitId);
        }

        public Builder b(NativeAdOptions options) {
            b.options = options;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(a, b.a());
        }
    }
}
