/*
 * Registers an ARouter service at "/network/retrofit" whose getRetrofit delegates to
 * RetrofitFactory.INSTANCE, so callers share its per-URL cache; init does nothing.
 */
package com.lorsavo.pictool.network;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.upload.IRetrofitFactory;

import retrofit2.Retrofit;

@Route(path="/network/retrofit")
public final class RetrofitFactoryImpl
implements IRetrofitFactory {
    @Override
    public void init(Context context) {
    }

    @Override
    public Retrofit getRetrofit() {
        return RetrofitFactory.INSTANCE.getRetrofit();
    }
}
