/*
 * Zero-argument lambda singleton that creates the ConfigApiService implementation from the shared
 * Retrofit instance. RemoteConfigInit.remoteService wraps it in a Lazy, so the service is created
 * only on first access.
 */
package app.remote;

import api.ConfigApiService;

import com.lorsavo.pictool.network.RetrofitFactory;

import kotlin.jvm.internal.Lambda;

public final class RetrofitServiceProvider extends Lambda implements xp.a_2 {
    public static final RetrofitServiceProvider INSTANCE = new RetrofitServiceProvider();

    public RetrofitServiceProvider() {
        super(0);
    }

    @Override
    public final Object d() {
        return (ConfigApiService) RetrofitFactory.INSTANCE.getRetrofit().create(ConfigApiService.class);
    }
}
