package app.instrumentation;

import com.facebook.GraphRequest;

import org.json.JSONException;
import org.json.JSONObject;

import g8.g_2;
import app.instrumentation.c_2;
import y9.h0_2;

/**
 * Calls a() on the held c_2 only for a response whose c is null and whose JSON says success is
 * true.
 */
public final class InstrumentCallback implements GraphRequest.b_2 {
    public final c_2 instrumentData;

    public InstrumentCallback(c_2 instrumentData2) {
        this.instrumentData = instrumentData2;
    }

    @Override
    public final void a(h0_2 response) {
        c_2 instrumentData2 = this.instrumentData;
        g_2.j(instrumentData2, "$instrumentData");
        try {
            if (response.c == null) {
                JSONObject jsonObject = response.d;
                // A null JSON object gives null here, which is not TRUE. A missing or non-boolean
                // "success" throws JSONException, which is swallowed.
                if (g_2.e(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), Boolean.TRUE)) {
                    instrumentData2.a();
                }
            }
        } catch (JSONException unused) {
        }
    }
}
