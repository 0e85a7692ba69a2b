/*
 * View model holding a MemeApi client, built from the shared Retrofit instance when the view model
 * is constructed.
 */
package app.widgets;

import app.meme.api.MemeApi;

import app.viewmodel.BaseViewModel2;

import com.lorsavo.pictool.network.RetrofitFactory;

public final class NetworkViewModel extends BaseViewModel2 {
    public final MemeApi api = (MemeApi) RetrofitFactory.INSTANCE.getRetrofit().create(MemeApi.class);
}
