/*
 * Handles the rating dialog's positive, negative and neutral buttons, from either dialog callbacks
 * or custom button views. Positive resolves the package name, asks the store options for intents
 * and starts the first that launches, then turns off the show-dialog preference; negative only
 * turns that preference off; neutral records the current time and the launch count for a later
 * reminder. After any known button the optional callback runs, and an unknown button only logs. A
 * view click is turned into the matching button code and then makes sure RateHelper exists.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;


import com.lorsavo.pictool.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogClickListener implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Weak so the shared listener, and the context it holds, can be collected; RateClickHandler
     * reads and replaces it.
     */
    public static volatile WeakReference<RateDialogClickListener> instanceRef;

    /**
     * Replaced on each RateClickHandler construction, so the latest caller's context is the one
     * used.
     */
    public Context context;
    public final StoreOptions launcher;
    public RateDialogCallback callback;

    public RateDialogClickListener(Context context, StoreOptions launcher) {
        this.context = context;
        this.launcher = launcher;
        this.callback = null;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rate_dialog_button_positive) {
            // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL, so view buttons reuse the dialog path.
            onClick(null, -1);
        } else if (id == R.id.rate_dialog_button_negative) {
            onClick(null, -2);
        } else if (id == R.id.rate_dialog_button_neutral) {
            onClick(null, -3);
        } else {
            Log.w("ANDROIDRATE", "Failed to rate app, dialog button with the given ResId doesn't exist.");
        }

        // Creates the RateHelper singleton if it is absent, which also clears the RateClickHandler
        // reference through ReferenceReset.
        Objects.requireNonNull(RateHelper.getInstance(context));
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which != -3) {
            if (which != -2) {
                if (which != -1) {
                    Log.w("ANDROIDRATE", "Failed to rate app, dialog button with the given identifier doesn't exist.");
                    return;
                }
                Context context = this.context;
                Intrinsics.checkParameterIsNotNull(context, "context");
                // The package name is fetched once and cached in the shared static for later
                // calls.
                if (AndroidUtils.packageName == null) {
                    AndroidUtils.packageName = context.getPackageName();
                }
                String str = AndroidUtils.packageName;
                if (str == null) {
                    str = "";
                }
                if (str.hashCode() != 0) {
                    Intent[] intents = launcher.createIntents(this.context, str);
                    try {
                        if (intents.length == 0) {
                            Log.w("ANDROIDRATE", "Failed to rate app, no intent found for startActivity (intentsToAppStores.length == 0).");
                        } else if (intents[0] != null) {
                            this.context.startActivity(intents[0]);
                        } else {
                            // A null first intent is thrown inside the try, so it enters the same
                            // retry path as an activity that cannot be found.
                            throw new ActivityNotFoundException("Failed to rate app, no intent found for startActivity (intentsToAppStores[0] == null).");
                        }
                    } catch (ActivityNotFoundException e) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Failed to rate app, no activity found for ");
                        sb2.append(intents[0]);
                        Log.w("ANDROIDRATE", sb2.toString(), e);
                        byte count = (byte) intents.length;
                        if (count > 1) {
                            // Try the remaining store intents until one starts.
                            for (int index = 1; index < count; index++) {
                                boolean failed;
                                try {
                                    if (intents[index] != null) {
                                        this.context.startActivity(intents[index]);
                                        failed = false;
                                    } else {
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append("Failed to rate app, no intent found for startActivity (intentsToAppStores[");
                                        sb3.append(index);
                                        sb3.append("] == null).");
                                        throw new ActivityNotFoundException(sb3.toString());
                                    }
                                } catch (ActivityNotFoundException e2) {
                                    StringBuilder sb4 = new StringBuilder();
                                    sb4.append("Failed to rate app, no activity found for ");
                                    sb4.append(intents[index]);
                                    Log.w("ANDROIDRATE", sb4.toString(), e2);
                                    failed = true;
                                }
                                if (!failed) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    Log.w("ANDROIDRATE", "Failed to rate app, can't get app package name.");
                }
                // Set whether or not an app store opened, so the dialog is not offered again after
                // a positive press.
                PreferencesHelper.getEditor(this.context).putBoolean("androidrate_is_agree_show_dialog", false).apply();
            } else {
                PreferencesHelper.getEditor(this.context).putBoolean("androidrate_is_agree_show_dialog", false).apply();
            }
        } else {
            // Neutral stores the current time in milliseconds together with the launch count read
            // from the same preferences file.
            PreferencesHelper.getEditor(this.context).putLong("androidrate_remind_interval", new Date().getTime()).apply();
            int launchTimes = this.context.getSharedPreferences("androidrate_pref_file", 0).getInt("androidrate_launch_times", 0);
            PreferencesHelper.getEditor(this.context).putInt("androidrate_remind_launches_number", (short) launchTimes).apply();
        }
        // Runs for all three known buttons but not for an unknown identifier, which has already
        // returned.
        RateDialogCallback rateDialogCallback = this.callback;
        if (rateDialogCallback != null) {
            rateDialogCallback.onClicked();
        }
    }
}
