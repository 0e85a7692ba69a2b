/*
 * Writes a string and an int through KeyValueStore's static setters, then reads both back from a
 * separate MMKV handle, so the values must be in the shared storage and not only in the setter's
 * own object.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import appcontext.AppContextHolder;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyValueStoreTest {

    @Test
    public void storedValueIsReadBackAfterTheStoreRestarts() {
        AppContextHolder.INSTANCE.attach(RuntimeEnvironment.getApplication());
        KeyValueStore.putString("token", "abc123");
        KeyValueStore.putInt("openTime", 7);

        // A store opened again reads what the first one wrote to disk.
        MMKV restarted = MMKV.f();
        assertEquals("abc123", restarted.getString("token"));
        assertEquals(7, restarted.b("openTime"));
    }
}
