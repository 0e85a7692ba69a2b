package app.errorlog;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's ErrorReportData: a stored report file named
 * error_log_<timestamp>.json; timestamp is null when the name holds none.
 */
public final class ErrorReport {
    public final File file;
    public final Long timestamp;

    public ErrorReport(File file) {
        this.file = file;
        String digits = file.getName().replaceAll("\\D+", "");
        Long value = null;
        try {
            value = Long.valueOf(digits);
        } catch (NumberFormatException ignored) {
        }
        this.timestamp = value;
    }
}
