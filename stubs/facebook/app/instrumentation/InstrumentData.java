package app.instrumentation;

import android.util.Log;

/**
 * Stand-in for the Facebook SDK's InstrumentData, a crash record kept for upload: save() writes the
 * record to the app's log (tag Instrument), so there is no stored copy for clear() to remove.
 */
public final class InstrumentData {
    public final Throwable throwable;
    public final Type type;

    public InstrumentData(Throwable throwable, Type type) {
        this.throwable = throwable;
        this.type = type;
    }

    public void save() {
        Log.w("Instrument", type.name(), throwable);
    }

    public void clear() {
    }

    public enum Type {
        CrashShield
    }
}
