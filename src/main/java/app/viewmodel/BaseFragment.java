package app.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.k_2;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseFragment extends k_2 {

    @Override
    public final void d0(Bundle savedInstanceState) {
        // Router injection follows the superclass call, as in BaseActivity.onCreate.
        super.d0(savedInstanceState);
        ARouter.getInstance().inject(this);
    }


}
