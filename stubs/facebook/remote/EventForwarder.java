/*
 * Stand-in for the Facebook SDK's OnDeviceProcessingManager (app events; analytics, not rebuilt). Its
 * class is the key CrashShield tracks for the forwarding task.
 */
package remote;

public final class EventForwarder {
    public static final EventForwarder INSTANCE = new EventForwarder();

    private EventForwarder() {
    }
}
