/*
 * Bundles an Android context and an analytics-service provider with an initially empty, untyped
 * map; the constructor only stores the two arguments and creates that map.
 */
package abt.cache;

import android.content.Context;

import analytics.AnalyticsService;
import inject.InstanceProvider;

import java.util.HashMap;

public final class InstanceCache {

    public final HashMap instances;
    public final InstanceProvider<AnalyticsService> provider;
    public final Context context;

    public InstanceCache(Context context, InstanceProvider<AnalyticsService> provider) {
        this.instances = new HashMap<>();
        this.context = context;
        this.provider = provider;
    }

}
