/*
 * Base activity that gives every subclass routed injection, styled system bars, a ViewPump-wrapped
 * context and one start-for-result launcher registered in onCreate. Results arrive on two paths.
 * launchForResult stores a callback that CallbackAdapter delivers once. An ActivityRequest held as
 * pendingRequest receives in onActivityResult a BaseResult that setResultData on the other side
 * wrote as JSON under RESULT_DATA_KEY. observeState binds a ProgressObserver that reads and
 * replaces progressHud, and finish calls a() on that HUD before finishing.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.base.BaseResult;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import enums.EnumSupport;

import io.reactivex.Observer;

import java.lang.ref.SoftReference;

import permission.PermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.immersionbar.ImmersionBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends AppCompatActivity {
    /**
     * Resolved once when the class loads; setResultData and onActivityResult both use it, so the
     * sending and receiving activities share one JSON format.
     */
    public static SerializationService serializer =
            (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    public static String RESULT_DATA_KEY = "result_data_id";
    public com.kaopiz.kprogresshud.e_2 progressHud;
    /**
     * Set by the ActivityRequest constructor, so a newer request replaces an older one;
     * onActivityResult clears it when the request code matches.
     */
    public ActivityRequest<?> pendingRequest;
    /**
     * Null until onCreate runs, so calling launchForResult earlier throws NullPointerException.
     */
    public ActivityResultLauncher<Intent> startLauncher;
    /**
     * Single slot that CallbackAdapter invokes and then clears.
     */
    public ActivityResultCallback<ActivityResult> pendingResultCallback;

    public void setupStatusBar() {
        ImmersionBar styler = ImmersionBar.with(this);
        styler.statusBarColor(R.color.trans);
        styler.navigationBarColor(R.color.trans);
        styler.statusBarDarkFont(true);
        styler.init();
    }

    public void onPermissionResult(boolean granted) {
    }

    public final void launchForResult(Intent intent, ActivityResultCallback<ActivityResult> resultCallback) {
        // Stored before launching; a second call before the first result arrives overwrites it, so
        // that first result reaches the second callback.
        pendingResultCallback = resultCallback;
        ActivityResultLauncher launcher = startLauncher;
        launcher.launch(intent);
    }

    /**
     * Sets the activity result with the result serialized into the intent.
     */
    public final void setResultData(BaseResult<?> result) {
        Intent intent = new Intent();
        String jsonResult = serializer.object2Json(result);
        intent.putExtra(RESULT_DATA_KEY, jsonResult);
        // The BaseResult status becomes the activity result code, so the caller's resultCode
        // equals it.
        this.setResult(result.getStatus(), intent);
    }

    /**
     * Shows the view model's progress events in a progress HUD.
     */
    public final void observeState(BaseViewModel2 viewModel) {
        viewModel.progress.e(this, new ProgressObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupStatusBar, so a subclass that calls super.onCreate first
        // finds its routed fields already filled.
        ARouter.getInstance().inject(this);
        setupStatusBar();
        // AndroidX requires registering for results before the activity reaches STARTED, which is
        // why the launcher is created in onCreate.
        StartActivityForResult contract = new StartActivityForResult();
        CallbackAdapter callback = new CallbackAdapter(this);
        // The registry's counter gives each registration its own key.
        startLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        new SoftReference<>(this);
    }

    /**
     * Handle permission result by this.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        switch (requestCode) {
            // Only request code 52 is handled, and only the first entry of each array is read: for
            // results {GRANTED, DENIED} onPermissionResult(true) is called.
            case 52:
                // An interrupted request delivers empty arrays
                if (iArr.length > 0) {
                    boolean granted = iArr[0] == PackageManager.PERMISSION_GRANTED;
                    String permission = strArr[0];
                    onPermissionResult(granted);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Final, so the context of every subclass goes through ViewPump's inflation wrapping.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void finish() {
        // Final, so no subclass can skip calling a() on a HUD left by ProgressObserver before the
        // activity finishes.
        com.kaopiz.kprogresshud.e_2 hud = progressHud;
        if (hud != null) {
            hud.a();
        }

        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityRequest<?> request = pendingRequest;
        // Only a result whose code matches the pending request is decoded; any other code falls to
        // the else branch.
        if (request != null && requestCode == request.requestCode) {
            if (request != null) {
                // Cleared before the observer runs, so a callback that creates a new
                // ActivityRequest keeps it as pending instead of having it wiped afterwards.
                request.activity.pendingRequest = null;
                // onNext fires only when the extra is present and parses to a non-null BaseResult;
                // with no data, for example after the back key, the observer gets onComplete
                // alone.
                if (data != null) {
                    String resData = data.getStringExtra(RESULT_DATA_KEY);
                    if (resData != null) {
                        BaseResult res = serializer.json2Object(resData, BaseResult.class);
                        if (res != null) {
                            Observer callback = request.callback;
                            if (callback != null) {
                                callback.onNext(res);
                            }
                        }
                    }
                }
                Observer callback = request.callback;
                if (callback != null) {
                    callback.onComplete();
                }
                // Releases the observer once it has completed.
                request.callback = null;
            }
        } else {
            PermissionHelper permission = PermissionHelper.INSTANCE;
            int PERMISSION_REQUEST_CODE = PermissionHelper.REQUEST_CODE;
        }
    }

    /**
     * Maps progress state ordinals to the branch codes used by {@link ProgressObserver}.
     */
    public static final class ResultCodeMap {
        /**
         * Indexed by ordinal, holding branch codes 1 to 5 for ordinals 0 to 4, with any further
         * slots left at 0; for example ordinal 3 maps to 2. The array sized from
         * EnumSupport.values(5) needs at least five entries or class initialization throws.
         */
        public static final int[] ORDINAL_MAP;

        static {
            int[] ordinals = new int[EnumSupport.values(5).length];
            ordinals[1] = 1;
            ordinals[3] = 2;
            ordinals[0] = 3;
            ordinals[4] = 4;
            ordinals[2] = 5;
            ORDINAL_MAP = ordinals;
        }
    }
}
