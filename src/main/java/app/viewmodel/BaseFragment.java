/*
 * Dialog fragment base whose final onCreate runs ARouter injection on the fragment just after the
 * framework's own creation step, so no subclass can bypass it.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseFragment extends DialogFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }


}
