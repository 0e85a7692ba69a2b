/*
 * Carries out one of three unrelated deferred actions, picked by kind. Kind 0 shows a toast with a
 * CutTask's failure message and calls p() on the fragment's media player when there is one. Kind 1
 * hands an a_2 and z_2 pair to l_2.a, and kind 2 sends one custom app event for an application id
 * through RemoteEventService. Kinds 1 and 2 do nothing when CrashShield already tracks the
 * relevant class, and they report any throwable to CrashShield instead of letting it escape.
 */
package app.video.edit;

import android.widget.Toast;

import app.crash.CrashShield;
import com.cgfay.media.CainMediaPlayer;
import com.facebook.appevents.z_2;
import remote.EventForwarder;
import remote.RemoteEventService;
import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred tasks, chosen by {@code kind}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Chooses how run() casts first and second, so a mismatched pair fails with
     * ClassCastException. Any value other than 0, 1 or 2 does nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        final int kind = this.kind;
        if (kind == 0) {
            CutTask cutTask;
            Exception exc;
            cutTask = (CutTask) first;
            exc = (Exception) second;
            final CainMediaPlayer player;
            // The message is the text from b_2.a followed by the exception's message; the trailing
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(cutTask.fragment.getContext(), android.support.v4.media.b_2.a("processing error：").append(exc.getMessage()).toString(), 0).show();
            player = cutTask.fragment.mediaPlayer;
            // The fragment may hold no player, so p() is only called when one exists.
            if (player != null) {
                player.p();
            }
        } else if (kind == 1) {
            com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) first;
            z_2 appEvents = (z_2) second;
            com.facebook.appevents.k_2 queue = com.facebook.appevents.k_2.a;
            // Once k_2 is tracked by CrashShield, this action is skipped entirely.
            if (CrashShield.isTracked(com.facebook.appevents.k_2.class)) {
                return;
            }
            try {
                // These checks throw NullPointerException on a null argument, and the catch below
                // routes that to CrashShield rather than crashing the runnable.
                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                com.facebook.appevents.l_2 store = com.facebook.appevents.l_2.a;
                com.facebook.appevents.l_2.a(accessTokenAppId, appEvents);
            } catch (Throwable th) {
                CrashShield.reportCrash(th, com.facebook.appevents.k_2.class);
            }
        } else if (kind == 2) {
            String applicationId = (String) first;
            com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) second;
            EventForwarder forwarder = EventForwarder.INSTANCE;
            if (CrashShield.isTracked(EventForwarder.class)) {
                return;
            }
            try {
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(event, "$event");
                RemoteEventService service = RemoteEventService.INSTANCE;
                // sendEvents takes a list, so the single event is wrapped in a one-element list.
                List list = CollectionsKt.listOf(event);
                // The inner guard and try repeat the pattern for RemoteEventService, so a failure
                // in sending is reported against that class and not EventForwarder.
                if (CrashShield.isTracked(RemoteEventService.class)) {
                    return;
                }
                try {
                    service.sendEvents(RemoteEventService.EventType.CUSTOM_APP_EVENTS, applicationId, list);
                } catch (Throwable th2) {
                    CrashShield.reportCrash(th2, RemoteEventService.class);
                }
            } catch (Throwable th3) {
                CrashShield.reportCrash(th3, EventForwarder.class);
            }
        }
    }
}
