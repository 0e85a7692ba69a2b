package com.kyleduo.switchbutton;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * App helper R8 placed under this package: f(viewGroup) is the picker group of the colour pickers
 * among the group's children, made and registered on first use.
 */
public final class b_2 {
    private static final Map<ViewGroup, WeakReference<q3.a_2>> GROUPS = new WeakHashMap<>();

    private b_2() {
    }

    public static q3.a_2 f(ViewGroup viewGroup) {
        WeakReference<q3.a_2> ref = GROUPS.get(viewGroup);
        q3.a_2 group = ref != null ? ref.get() : null;
        if (group == null) {
            group = new q3.a_2();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof u3.a_2) {
                    group.registerPicker((u3.a_2) child);
                }
            }
            GROUPS.put(viewGroup, new WeakReference<>(group));
        }
        return group;
    }
}
