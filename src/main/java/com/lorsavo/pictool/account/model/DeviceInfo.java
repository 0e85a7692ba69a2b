/*
 * Holds a snapshot of device build, screen, memory, locale and installed-app facts, gathered in
 * the constructor. Build and screen values come from a single BuildProperties, and memory values
 * from a single MemoryStats. Both are created once, when the class is first initialized, so every
 * instance copies those same readings. Time zone, country and the Telegram check are read again
 * for each instance. Touching the class or building an instance before AppContextHolder.context is
 * set throws.
 */
package com.lorsavo.pictool.account.model;

import appcontext.AppContextHolder;

import android.content.Context;

import androidx.annotation.Keep;

import apputil.PackageUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.TimeZone;

import deviceinfo.BuildProperties;
import deviceinfo.MemoryStats;

@Keep
public final class DeviceInfo {
    private final String releaseBuildVersion;
    private final String manufacturer;
    private final String model;
    private final String product;
    private final String fingerprint;
    private final String hardware;
    private final String osVersion;
    private final String language;
    private final int sdkVersion;
    private final String screenDensity;
    private final int screenHeight;
    private final int screenWidth;
    private final boolean isHasExternalSDCard;
    private final long totalRam;
    private final long availableInternalMemorySize;
    private final long availableExternalMemorySize;
    private final boolean isTelegramInstalled;
    private final String country;
    /**
     * The only non-final field; setTimeZone can replace the value computed in the constructor.
     */
    private String timeZone;

    public final String getReleaseBuildVersion() {
        return this.releaseBuildVersion;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getProduct() {
        return this.product;
    }

    public final String getFingerprint() {
        return this.fingerprint;
    }

    public final String getHardware() {
        return this.hardware;
    }

    public final String getOsVersion() {
        return this.osVersion;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final int getSdkVersion() {
        return this.sdkVersion;
    }

    public final String getScreenDensity() {
        return this.screenDensity;
    }

    public final int getScreenHeight() {
        return this.screenHeight;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final boolean isHasExternalSDCard() {
        return this.isHasExternalSDCard;
    }

    public final long getTotalRam() {
        return this.totalRam;
    }

    public final long getAvailableInternalMemorySize() {
        return this.availableInternalMemorySize;
    }

    public final long getAvailableExternalMemorySize() {
        return this.availableExternalMemorySize;
    }

    public final boolean isTelegramInstalled() {
        return this.isTelegramInstalled;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final void setTimeZone(String label) {
        // Rejects null through Kotlin's parameter check, so the setter never stores null.
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.timeZone = label;
    }



    public static final Companion Companion;
    private static BuildProperties device;
    private static MemoryStats memory;
    static {
        Companion = new Companion();
        Context deviceContext = AppContextHolder.context;
        if (deviceContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        device = new BuildProperties(deviceContext);
        Context memoryContext = AppContextHolder.context;
        if (memoryContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        memory = new MemoryStats(memoryContext);
    }

    public DeviceInfo() {
        super();
        this.releaseBuildVersion = device.releaseBuildVersion;
        this.manufacturer = device.manufacturer;
        this.model = device.model;
        this.product = device.product;
        this.fingerprint = device.fingerprint;
        this.hardware = device.hardware;
        this.osVersion = device.osVersion;
        this.language = device.language;
        this.sdkVersion = device.sdkVersion;
        this.screenDensity = device.screenDensity;
        this.screenHeight = device.screenHeight;
        this.screenWidth = device.screenWidth;
        this.isHasExternalSDCard = memory.hasExternalSdCard;
        this.totalRam = memory.totalRam;
        this.availableInternalMemorySize = memory.availableInternalMemorySize;
        this.availableExternalMemorySize = memory.availableExternalMemorySize;
        // false asks for the standard-time name and 0 is TimeZone.SHORT, so the short standard
        // form is reported even during daylight saving.
        final String displayName = TimeZone.getDefault().getDisplayName(false, 0);
        Intrinsics.checkNotNullExpressionValue(displayName, "getDefault().getDisplayName(false, TimeZone.SHORT)");
        this.timeZone = displayName;
        this.country = Locale.getDefault().getCountry();
        Context context = AppContextHolder.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The context is needed again here because this lookup runs in every constructor call, not
        // in the static block; the result goes through the package manager for the given package
        // name.
        this.isTelegramInstalled = PackageUtils.isAppInstalled("org.telegram.messenger", context.getPackageManager());
    }


    /**
     * Empty companion type, exposed through the static Companion field.
     */
    public static final class Companion {
    }
}
