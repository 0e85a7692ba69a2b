/*
 * Supplies the lazy initializer for the shared AccountService: each invoke asks the Retrofit
 * instance from RetrofitFactory to create an implementation of that interface.
 */
package app.auth;

import api.AccountService;

import com.lorsavo.pictool.network.RetrofitFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AccountServiceProvider extends Lambda implements Function0 {

    public static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    public AccountServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (AccountService) RetrofitFactory.INSTANCE.getRetrofit().create(AccountService.class);
    }
}
