/*
 * Looks up string settings by name by passing a zzhk lookup to zzhh.a. Construction registers a
 * content observer on zzgz.a and its descendants. An instance built without a context returns null
 * for every name, and a failed lookup is logged and also gives null.
 */
package app.config;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzgz;
import com.google.android.gms.internal.measurement.zzhh;
import com.google.android.gms.internal.measurement.zzhk;

public final class GservicesLoader implements FlagReader {
    public final Context context;
    public final GservicesObserver observer;
    public static GservicesLoader instance;

    public GservicesLoader(Context context) {
        this.context = context;
        observer = new GservicesObserver();
        context.getContentResolver().registerContentObserver(zzgz.a, true, observer);
    }

    @Override
    public final String getGservice(final String name) {
        if (context == null) {
            return null;
        }
        try {
            return (String) zzhh.a(new zzhk(this, name));
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(name)), e);
            return null;
        }
    }

    public GservicesLoader() {
        context = null;
        observer = null;
    }

}
