/*
 * Stand-in for Firebase datatransport's Uploader (telemetry, not served here): workScheduler
 * schedules the next upload. The stand-in uploads nothing, so scheduling does nothing.
 */
package transport;

public final class EventUploader {
    public final WorkScheduler workScheduler = new WorkScheduler();

    public static final class WorkScheduler {
        public void schedule() {
        }
    }
}
