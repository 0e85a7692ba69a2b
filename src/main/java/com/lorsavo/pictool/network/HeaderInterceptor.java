package com.lorsavo.pictool.network;

import app.auth.AuthManager;

import dq.e_2;

import app.main.DeviceSession;

import mp.q_2;
import mp.y_2;

import netinfo.NetworkInfo;

import netstate.NetworkHolder;

import ts.a0_2;
import ts.c0_2;
import ts.d0_2;
import ts.t_2;
import ts.u_2;
import ts.v_2;

import ys.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 网络请求头拦截器
 * <p>
 * @see com.lorsavo.pictool.network.RetrofitFactory
 */
public final class HeaderInterceptor
implements v_2 {
    /**
     * Rewrites every request with fixed headers and a single uId query parameter. Any failure
     * becomes a local error response instead of an exception.
     */
    @Override
    public d0_2 a(v_2.a_2 chain) {
        a0_2 request = ((g_2) chain).f;
        t_2.a_2 headersBuilder = request.d_4.l();
        LinkedHashMap queryParams = new LinkedHashMap<>();
        AuthManager.Companion companion = AuthManager.Companion;
        // uId is added to every request, logged in or not. The token header is sent only when
        // logged in.
        queryParams.put("uId", companion.getInstance().getUserId());
        if (companion.getInstance().isLoggedIn()) {
            String token = companion.getInstance().token;
            g8.g_2.g(token);
            headersBuilder.g("token", token);
        }
        DeviceSession session = DeviceSession.instance;
        headersBuilder.g("deviceId", (String) DeviceSession.deviceId.getValue());
        // A new traceId and millisecond timestamp are generated for each request.
        String traceId = UUID.randomUUID().toString();
        g8.g_2.i(traceId, "randomUUID().toString()");
        headersBuilder.g("traceId", traceId);
        headersBuilder.g("timestamp", String.valueOf(System.currentTimeMillis()));
        headersBuilder.g("version", "155");
        headersBuilder.g("applicationId", "com.lorsavo.pictool");
        headersBuilder.g("Content-Encoding", "gzip");
        headersBuilder.g("sign", "none");
        NetworkInfo networkInfo = NetworkHolder.networkInfo;
        String typeName;
        if (networkInfo != null) {
            typeName = networkInfo.typeName;
        } else {
            typeName = null;
        }
        // Missing network info and a null type name both send "unknown".
        headersBuilder.g("network", typeName == null ? "unknown" : typeName);
        new LinkedHashMap<>();
        // Method, body and tags carry over to the rebuilt request. Only the URL and headers are
        // replaced.
        String method = request.c;
        c0_2 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = y_2.o(request.f);
        }
        request.d_4.l();
        t_2.a_2 newHeadersBuilder = headersBuilder.d().l();
        u_2.a_2 urlBuilder = request.b.f();
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            String name = (String) entry.getKey();
            String value = (String) entry.getValue();
            g8.g_2.j(name, "name");
            // drop every existing query parameter with this name before adding it again
            if (urlBuilder.g != null) {
                // Stored names are encoded, so the name is encoded the same way before comparing.
                String encodedName = u_2.b_2.a(name, 0, 0, " !\"#$&'(),/:;<=>?@[]\\^`{|}~", false, false, true, false, null, 219);
                List queryNamesAndValues = urlBuilder.g;
                g8.g_2.g(queryNamesAndValues);
                // The list holds name, value pairs with names at even indexes. The walk starts
                // from the last pair, so a removal never shifts a pair still to be visited.
                e_2 progression = c0.a_2.u(c0.a_2.i(queryNamesAndValues.size() - 2, 0), 2);
                int index = progression.a;
                int last = progression.b;
                int step = progression.c;
                if (step >= 0 ? index <= last : index >= last) {
                    while (true) {
                        List current = urlBuilder.g;
                        g8.g_2.g(current);
                        if (g8.g_2.e(encodedName, (String) current.get(index))) {
                            List values = urlBuilder.g;
                            g8.g_2.g(values);
                            values.remove(index + 1);
                            List names = urlBuilder.g;
                            g8.g_2.g(names);
                            names.remove(index);
                            List remaining = urlBuilder.g;
                            g8.g_2.g(remaining);
                            // Once no pairs remain, the list is set to null and the scan stops.
                            if (remaining.isEmpty()) {
                                urlBuilder.g = null;
                                break;
                            }
                        }
                        if (index == last) {
                            break;
                        }
                        index += step;
                    }
                }
            }
            // Adding after the removal leaves exactly one uId on the request.
            urlBuilder.a(name, value);
        }
        u_2 url = urlBuilder.b();
        t_2 headers = newHeadersBuilder.d();
        byte[] emptyByteArray = us.c_2.a;
        Map immutableTags;
        // Empty tags share one constant map. Otherwise a copy is wrapped unmodifiable.
        if (tags.isEmpty()) {
            immutableTags = q_2.a;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            g8.g_2.i(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        a0_2 request2 = new a0_2(url, method, headers, body, immutableTags);
        d0_2 response;
        try {
            response = ((g_2) chain).c(request2);
            // When K0() is false, the real response is replaced by buildErrorResponse's 200 body,
            // with its d_4 passed as the message.
            if (!response.K0()) {
                response = RetrofitFactory.buildErrorResponse(RetrofitFactory.INSTANCE, request2, response.d_4);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            response = RetrofitFactory.buildErrorResponse(RetrofitFactory.INSTANCE, request2, String.valueOf(exception.getMessage()));
        }
        return response;
    }
}
