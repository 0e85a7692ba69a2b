/*
 * A function named "unmonitored" that ignores its context and arguments and returns itself when
 * called.
 */
package app.config;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class UnmonitoredFunction extends zzai {
    public UnmonitoredFunction() {
        super("unmonitored");
    }

    @Override
    public final zzap a(zzg zzg, List list) {
        return this;
    }
}
