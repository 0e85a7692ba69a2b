package com.google.firebase.abt.component;

import android.content.Context;

import components.ComponentRegistry;

/**
 * Stand-in for Firebase A/B Testing's registrar: a(registry) makes the A/B testing component for
 * the app's context.
 */
public final class AbtRegistrar {
    public static AbtComponent a(ComponentRegistry registry) {
        return new AbtComponent(registry.get(Context.class));
    }

    public static final class AbtComponent {
        public final Context context;

        AbtComponent(Context context) {
            this.context = context;
        }
    }
}
