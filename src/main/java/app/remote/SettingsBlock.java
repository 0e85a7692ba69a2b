/*
 * One-argument lambda singleton that RemoteConfigInit runs on a fresh h_2.a_2 builder before
 * building the settings from it. It requires a non-null builder, sets the builder's a field to
 * 3600, and returns Unit.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import sj.h_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SettingsBlock extends Lambda implements Function1 {
    public static final SettingsBlock INSTANCE = new SettingsBlock();

    public SettingsBlock() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        h_2.a_2 settingsBuilder = (h_2.a_2) obj;
        Intrinsics.checkNotNullParameter(settingsBuilder, "$this$remoteConfigSettings");
        settingsBuilder.a = 3600L;
        return Unit.INSTANCE;
    }
}
