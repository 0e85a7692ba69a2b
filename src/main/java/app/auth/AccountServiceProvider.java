package app.auth;

import api.AccountService;

import com.lorsavo.pictool.network.RetrofitFactory;

import functions.Callback;

import internal.Lambda;

/**
 * Factory behind accountServiceLazy; creates the AccountService from the shared Retrofit instance.
 */
public final class AccountServiceProvider extends Lambda implements Callback {

    public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    public AccountServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (AccountService) RetrofitFactory.INSTANCE.getRetrofit().create(AccountService.class);
    }
}
