package app.main;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import analytics.Analytics;

import com.facebook.internal.s;

import de.i0_2;

import ed.Bundleable;
import ed.u0_2;

import g8.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import jd.l_2;
import jd.m;

import nh.p_2;

import ri.b0_2;
import ri.q_2;

import se.d0_2;

import vd.o_2;

import y9.z_2;

/**
 * The eight instances hold no state, so any of them behaves the same under every interface this
 * class implements.
 */
public final class MultiCallbackSingletons implements nh.a_2, s.a_2, Bundleable.Creator, m, vd.s.f_2, se.e_2, ij.a_2.a_3, si.a_2.a_3 {
    public static final MultiCallbackSingletons INSTANCE_A = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_B = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_C = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_D = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_E = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_F = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_G = new MultiCallbackSingletons();
    public static final MultiCallbackSingletons INSTANCE_H = new MultiCallbackSingletons();

    @Override
    public final void h(ij.b_2 value) {
    }

    @Override
    public final Object c(JsonReader reader) throws IOException {
        dj.d_2 reportEncoder = si.a_2.a;
        q_2.b_2 builder = new q_2.b_2();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            Objects.requireNonNull(name);
            switch (name) {
                case "name":
                    String nameValue = reader.nextString();
                    Objects.requireNonNull(nameValue, "Null name");
                    builder.a = nameValue;
                    break;
                case "importance":
                    builder.b = Integer.valueOf(reader.nextInt());
                    break;
                case "frames":
                    ArrayList arrayList = new ArrayList();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        arrayList.add(si.a_2.a(reader));
                    }
                    reader.endArray();
                    builder.c = new b0_2(arrayList);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return builder.a();
    }

    @Override
    public final Bundleable e(Bundle bundle) {
        // A missing first key reads as -1 and fails the check. The third key is read only when the
        // second is true.
        d.a_2.a(bundle.getInt(u0_2.b(0), -1) == 0);
        boolean isRated = bundle.getBoolean(u0_2.b(1), false);
        return isRated ? new u0_2(bundle.getBoolean(u0_2.b(2), false)) : new u0_2();
    }

    @Override
    public final int d(Object obj) {
        o_2 codecInfo = (o_2) obj;
        Pattern pattern = vd.s.a;
        String codecName = codecInfo.a;
        // Google software codecs score highest
        return !codecName.startsWith("OMX.google") && !codecName.startsWith("c2.android")
                ? (d0_2.a < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0) : 1;
    }

    /**
     * Releases the b field of the given holder and changes nothing else.
     */
    @Override
    public final void a(Object obj) {
        ((i0_2.b_2) obj).b.release();
    }

    /**
     * Returns a new one-element array on each call, so no array is shared between callers.
     */
    public final jd.h_2[] i() {
        return new jd.h_2[]{new md.b_2()};
    }

    @Override
    public final jd.h_2[] f(Uri uri, Map map) {
        int ignored = l_2.a;
        return i();
    }

    @Override
    public final void b(p_2 task) {
        Intrinsics.j(task, "<anonymous parameter 0>");
        Analytics.INSTANCE.logEvent("rate_to_in_app_done", null);
    }

    @Override
    public final void g(boolean enabled) {
        z_2 instance = z_2.a;
        if (enabled) {
            z_2.o = true;
        }
    }
}
