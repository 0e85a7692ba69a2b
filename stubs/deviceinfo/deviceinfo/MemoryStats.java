// Stand-in for the device-info library's Memory model (not served by the reached registries): RAM
// and free storage of this device, read from ActivityManager and StatFs.
package deviceinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class MemoryStats {
    public final boolean hasExternalSdCard;
    public final long totalRam;
    public final long availableInternalMemorySize;
    public final long availableExternalMemorySize;

    public MemoryStats(Context context) {
        hasExternalSdCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        totalRam = info.totalMem;
        availableInternalMemorySize = available(Environment.getDataDirectory());
        availableExternalMemorySize = hasExternalSdCard ? available(Environment.getExternalStorageDirectory()) : 0;
    }

    private static long available(File dir) {
        try {
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
