/*
 * Stand-in for the Facebook SDK's RemoteServiceWrapper (app events sent to the Facebook app's remote
 * service; analytics, not rebuilt). No remote service is bound here, so sendEvents sends nothing.
 */
package remote;

import java.util.List;

public final class RemoteEventService {
    public static final RemoteEventService INSTANCE = new RemoteEventService();

    public enum EventType {
        CUSTOM_APP_EVENTS
    }

    private RemoteEventService() {
    }

    public void sendEvents(EventType eventType, String applicationId, List<?> appEvents) {
    }
}
