/*
 * Rewrites each outgoing request, then turns failed HTTP responses and exceptions into a local
 * HTTP 200 response from RetrofitFactory.buildErrorResponse. It forces the current user id onto
 * the query string and sets headers for the token, device, a per-call trace id, the time, fixed
 * app values and the network type. Code after this interceptor therefore only sees success codes
 * or that synthetic 200.
 */
package com.lorsavo.pictool.network;

import app.auth.AuthManager;

import app.main.DeviceSession;

import android.net.NetworkInfo;

import netstate.NetworkHolder;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * 网络请求头拦截器
 * <p>
 * @see com.lorsavo.pictool.network.RetrofitFactory
 */
public final class HeaderInterceptor
implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Request request = chain.request();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Query parameters to force onto the URL; only uId is added.
        LinkedHashMap queryParams = new LinkedHashMap<>();
        AuthManager.Companion companion = AuthManager.Companion;
        queryParams.put("uId", companion.getInstance().getUserId());
        // The token header is sent only when logged in; checkNotNull throws NullPointerException
        // if a logged-in session has a null token.
        if (companion.getInstance().isLoggedIn()) {
            String token = companion.getInstance().token;
            Intrinsics.checkNotNull(token);
            headersBuilder.set("token", token);
        }
        DeviceSession session = DeviceSession.INSTANCE;
        // Headers.Builder.set replaces any value the caller already set under the same name.
        headersBuilder.set("deviceId", (String) DeviceSession.getDeviceId().getValue());
        // A fresh random UUID for each intercepted call.
        String traceId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(traceId, "randomUUID().toString()");
        headersBuilder.set("traceId", traceId);
        headersBuilder.set("timestamp", String.valueOf(System.currentTimeMillis()));
        headersBuilder.set("version", "155");
        headersBuilder.set("applicationId", "com.lorsavo.pictool");
        headersBuilder.set("Content-Encoding", "gzip");
        headersBuilder.set("sign", "none");
        // A null NetworkInfo yields the header value "unknown".
        NetworkInfo networkInfo = NetworkHolder.networkInfo;
        String typeName;
        if (networkInfo != null) {
            typeName = networkInfo.getTypeName();
        } else {
            typeName = null;
        }
        headersBuilder.set("network", typeName == null ? "unknown" : typeName);
        new LinkedHashMap<>();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // Removing before adding leaves exactly one uId: "?uId=old&x=1" becomes
        // "?x=1&uId=<current>", with the new value appended at the end.
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            Intrinsics.checkNotNullParameter(name, "name");
            urlBuilder.removeAllQueryParameters(name);
            urlBuilder.addQueryParameter(name, value);
        }
        Request request2 = request.newBuilder().url(urlBuilder.build()).headers(headersBuilder.build()).build();
        Response response;
        try {
            response = chain.proceed(request2);
            // When the response is not successful, it is replaced by buildErrorResponse's 200 body,
            // with its message passed as the message.
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    // Closes the discarded body before it is replaced.
                    response.body().close();
                }
                response = RetrofitFactory.buildErrorResponse(RetrofitFactory.INSTANCE, request2, response.message());
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // String.valueOf turns a null exception message into "null".
            response = RetrofitFactory.buildErrorResponse(RetrofitFactory.INSTANCE, request2, String.valueOf(exception.getMessage()));
        }
        return response;
    }
}
