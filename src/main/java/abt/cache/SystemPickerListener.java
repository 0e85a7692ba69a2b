/*
 * Acts as a lifecycle observer that mirrors a boolean flag into a static preference and a
 * key-value store, and as a component creator that hands creation to the A/B testing registrar. It
 * also holds two static lookups from small integers to names.
 */
package abt.cache;

import androidx.lifecycle.Observer;

import com.google.firebase.abt.component.AbtRegistrar;

import app.remote.AppPrefs;
import app.storage.KeyValueStore;

import components.ComponentCreator;
import components.ComponentRegistry;

public final class SystemPickerListener implements Observer<Boolean>, ComponentCreator {

    /**
     * The two constants are separate objects, so identity comparisons tell them apart even though
     * they behave the same.
     */
    public static final SystemPickerListener INSTANCE = new SystemPickerListener();
    public static final SystemPickerListener FACTORY_INSTANCE = new SystemPickerListener();

    @Override
    public void onChanged(Boolean useSystemPicker) {
        // The value goes into the static preference first and is then persisted under
        // "useSystemPicker"; a null Boolean throws NullPointerException on unboxing.
        boolean enabled = AppPrefs.useSystemPicker = useSystemPicker;
        KeyValueStore.INSTANCE.putBoolean("useSystemPicker", enabled);
    }

    // Maps a protobuf syntax value to its name.
    public static String syntaxName(int i) {
        if (i == 1) {
            return "unknown";
        }
        if (i == 2) {
            return "proto2";
        }
        if (i == 3) {
            return "proto3";
        }
        // Any value outside 1 to 3, including 0, yields the string "null", never a null reference.
        return "null";
    }

    // Maps an editor item type value to its name.
    public static String itemTypeName(int i) {
        if (i == 1) {
            return "BRUSH_DRAWING";
        }
        if (i == 2) {
            return "TEXT";
        }
        if (i == 3) {
            return "IMAGE";
        }
        if (i == 4) {
            return "";
        }
        return "null";
    }

    @Override
    public Object create(ComponentRegistry registry) {
        // Creation is delegated to the registrar with the registry it was given.
        return AbtRegistrar.a(registry);
    }
}
