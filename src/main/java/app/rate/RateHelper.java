package app.rate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import androidx.activity.m;

public final class RateHelper {
    @SuppressLint("StaticFieldLeak")
    public static volatile RateHelper instance;
    public final RecyclerViewExt cache;
    public final m launcher;

    public RateClickHandler.ReferenceReset listenerHolder;

    public RateHelper(Context context) {
        cache = new RecyclerViewExt();
        launcher = new m();
        listenerHolder = new RateClickHandler.ReferenceReset();

        new ArrayMap<>();

        context.getApplicationContext();
    }

    public static RateHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RateHelper.class) {
                if (instance == null) {
                    instance = new RateHelper(context);
                }
            }
        }
        return instance;
    }
}
