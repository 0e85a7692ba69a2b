/*
 * View model, typed to PhoneVerification results, that starts verification of a given phone
 * number.
 */
package auth.phone;

import android.app.Application;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.TimeUnit;

public final class PhoneVerifyViewModel extends jb.a_2<PhoneVerification> {

    public String phoneNumber;

    public PhoneVerifyViewModel(Application application) {
        super(application);
    }

    public final void sendVerificationCode(String phoneNumber) {

        j(bb.e_2.b());

        // Times out after 120 seconds and delivers the callbacks, which are bound to this view
        // model, on the main thread.
        j.verifyPhoneNumber(phoneNumber, 120L, TimeUnit.SECONDS, TaskExecutors.MAIN_THREAD, new PhoneVerificationCallbacks(this), null);
    }
}
