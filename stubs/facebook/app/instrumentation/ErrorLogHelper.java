package app.instrumentation;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's InstrumentUtility: deleteFile removes a stored report file.
 */
public final class ErrorLogHelper {
    public static boolean deleteFile(File file) {
        return file != null && file.delete();
    }
}
