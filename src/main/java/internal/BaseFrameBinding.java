package internal;

import appcontext.AppContextHolder;

import java.io.File;

/**
 * Cache directories of the HTTP clients, one named folder under the app cache dir.
 */
public final class BaseFrameBinding {

    public static File getCacheDir(String name) {
        File dir = new File(AppContextHolder.context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private BaseFrameBinding() {
    }
}
