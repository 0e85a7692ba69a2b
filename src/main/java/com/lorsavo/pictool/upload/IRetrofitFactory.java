/*
 * Service interface that hands out a configured Retrofit instance through the routing provider
 * mechanism.
 */
package com.lorsavo.pictool.upload;

import com.alibaba.android.arouter.facade.template.IProvider;

import retrofit2.Retrofit;

public interface IRetrofitFactory extends IProvider {
    Retrofit getRetrofit();
}
