package jb;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import bb.e_2;

import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Stand-in for FirebaseUI Auth's AuthViewModelBase: j is the phone-auth provider, j(resource) posts
 * the operation's state to result.
 */
public abstract class a_2<T> extends AndroidViewModel {
    public final PhoneAuthProvider j = new PhoneAuthProvider();
    public final MutableLiveData<e_2<T>> result = new MutableLiveData<>();

    public a_2(Application application) {
        super(application);
    }

    public void j(e_2<T> resource) {
        result.setValue(resource);
    }
}
