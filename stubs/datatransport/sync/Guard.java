/*
 * Stand-in for Firebase datatransport's SynchronizationGuard (telemetry, not served here): Section is
 * its critical section, whose stop() runs the guarded work.
 */
package sync;

public interface Guard {
    interface Section {
        Object stop();
    }
}
