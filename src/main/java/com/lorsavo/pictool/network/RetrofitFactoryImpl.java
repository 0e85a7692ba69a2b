package com.lorsavo.pictool.network;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.upload.IRetrofitFactory;

import app.net.ext.b0_2;

/**
 * Registered with ARouter at "/network/retrofit". It delegates to RetrofitFactory.INSTANCE, so
 * both share one client cache.
 */
@Route(path="/network/retrofit")
public final class RetrofitFactoryImpl
implements IRetrofitFactory {
    @Override
    public void init(Context context) {
    }

    @Override
    public b0_2 getRetrofit() {
        return RetrofitFactory.INSTANCE.getRetrofit();
    }
}
