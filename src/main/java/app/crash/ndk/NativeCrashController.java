/*
 * Tracks the current native crash session and reports whether a session's cached files exist on
 * disk. startSession records the session id and builds a b_2 from it, calling its a() right away
 * only when autoStart is set. hasCachedFile and openFile both look a session up through the shared
 * NativeFileLayout. hasActiveSession combines the two by checking the files of the last recorded
 * id.
 */
package app.crash.ndk;

import com.google.firebase.crashlytics.ndk.b_2;

import java.io.File;

import nativecrash.NativeCrashComponent;
import nativecrash.NativeSessionFileProvider;

import session.SessionData;

import filesprovider.SessionFilesProvider;

public final class NativeCrashController implements NativeCrashComponent {

    public final NativeFileLayout fileLayout;
    public boolean autoStart;
    public b_2 nativeSession;
    public String sessionId;

    public NativeCrashController(NativeFileLayout fileLayout, boolean autoStart) {
        this.fileLayout = fileLayout;
        this.autoStart = autoStart;
    }

    @Override
    public final synchronized void startSession( String sessionId, String appId,
            long startTime, SessionData assetManager) {
        this.sessionId = sessionId;
        // The controller passes itself in, so the b_2 gets a reference back to this instance.
        nativeSession = new b_2(this, sessionId , appId,startTime, assetManager);

        // With autoStart false the b_2 is still created and stored, but a() is not called here.
        if (autoStart) {
            nativeSession.a();
        }
    }

    @Override
    public final boolean hasCachedFile(String sessionId) {
        File file = fileLayout.getSessionFiles(sessionId).metadataFile;
        // A null metadata file counts the same as one missing from disk.
        return file != null && file.exists();
    }

    @Override
    public final NativeSessionFileProvider openFile(String sessionId) {
        return new SessionFilesProvider(
                fileLayout.getSessionFiles(sessionId));
    }

    @Override
    public final boolean hasActiveSession() {
        // The field is read once into a local so the null check and the lookup see the same id,
        // since this method is not synchronized with startSession.
        String sessionId = this.sessionId;
        // Returns false until startSession has run at least once.
        return sessionId != null && hasCachedFile(sessionId);
    }

}
