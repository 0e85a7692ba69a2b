/*
 * Graph API callback that inspects the response to decide whether the InstrumentData it was built
 * with gets cleared.
 */
package app.instrumentation;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls clear() on the held InstrumentData only for a response with no error whose JSON says
 * success is true.
 */
public final class InstrumentCallback implements GraphRequest.Callback {
    public final InstrumentData instrumentData;

    public InstrumentCallback(InstrumentData instrumentData2) {
        this.instrumentData = instrumentData2;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        InstrumentData instrumentData2 = this.instrumentData;
        // Throws if the constructor was given null, before the response is examined.
        Intrinsics.checkNotNullParameter(instrumentData2, "$instrumentData");
        // A missing or non-boolean success field makes getBoolean throw JSONException, which is
        // swallowed and leaves the data in place.
        try {
            if (response.getError() == null) {
                JSONObject jsonObject = response.getJSONObject();
                // A null JSON object yields null, which areEqual treats as unequal to TRUE, so the
                // data is kept.
                if (Intrinsics.areEqual(jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success")), Boolean.TRUE)) {
                    instrumentData2.clear();
                }
            }
        } catch (JSONException unused) {
        }
    }
}
