/*
 * Subclass of jb.a_2, typed to bb.c_2, whose constructor only hands the Application to the
 * superclass.
 */
package auth.phone;

import android.app.Application;

public final class PhoneInputViewModel extends jb.a_2<bb.c_2> {

    public PhoneInputViewModel(Application application) {
        super(application);
    }
}
