package db;

import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;

import java.util.ArrayList;

/**
 * Stand-in for FirebaseUI Auth's HelperActivityBase; p0 makes the intent that starts one of its
 * activities with the flow's parameters.
 */
public abstract class c_2 {
    public static final String EXTRA_APP_NAME = "extra_flow_params_app_name";
    public static final String EXTRA_PROVIDERS = "extra_flow_params_providers";

    public static Intent p0(Context context, Class<?> activity, FlowParameters parameters) {
        ArrayList<String> providers = new ArrayList<>();
        for (AuthUI.IdpConfig config : parameters.providers) {
            providers.add(config.a);
        }
        return new Intent(context, activity).putExtra(EXTRA_APP_NAME, parameters.appName).putStringArrayListExtra(EXTRA_PROVIDERS, providers);
    }
}
