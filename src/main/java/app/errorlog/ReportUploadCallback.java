/*
 * Handles the Graph API reply to an error-report upload. It deletes the local files of the
 * uploaded reports only when the reply has no error and its JSON carries "success": true.
 */
package app.errorlog;

import app.instrumentation.ErrorLogHelper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadCallback implements GraphRequest.Callback {

    public final ArrayList validReports;
    public ReportUploadCallback(ArrayList validReports) {
        this.validReports = validReports;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        Iterable reports = validReports;
        Intrinsics.checkNotNullParameter(reports, "$validReports");
        try {
            if (response.getError() != null) {
                return;
            }
            JSONObject jsonObject = response.getJSONObject();
            // A null body or a false success value stops here. A missing or non-boolean "success"
            // makes getBoolean throw JSONException, which is caught below, so the files are kept
            // in each of these cases.
            if (!Intrinsics.areEqual((jsonObject == null ? null : Boolean.valueOf(jsonObject.getBoolean("success"))), Boolean.TRUE)) {
                return;
            }
            for (ErrorReport errorReport : (Iterable<ErrorReport>) reports) {
                ErrorLogHelper.deleteFile(errorReport.file);
            }
        } catch (JSONException ignored) {}
    }
}
