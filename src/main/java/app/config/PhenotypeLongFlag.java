/*
 * Turns a flag's raw string into a Long. A string that is not a number, such as "12x", is logged
 * with the name from c() and gives null instead of throwing.
 */
package app.config;

import android.util.Log;

import com.google.android.gms.internal.measurement.zzhx;
import com.google.android.gms.internal.measurement.zzia;

public final class PhenotypeLongFlag extends zzia {
    @Override
    public final Object a(Object obj) {
        // Stays null, so the catch branch returns null.
        Long l = null;
        try {
            return Long.parseLong((String) obj);
        } catch (NumberFormatException ignored) {
            Log.e("PhenotypeFlag",
                    androidx.activity.result.c_2.a("Invalid long value for ", c(), ": ").append((String) obj).toString());
            return l;
        }
    }
    public PhenotypeLongFlag(zzhx zzhx, String str, Long l) {
        super(zzhx, str, l);
    }
}
