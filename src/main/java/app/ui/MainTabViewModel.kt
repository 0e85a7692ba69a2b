package app.ui

import android.content.Context
import app.viewmodel.BaseViewModel2
import com.alibaba.android.arouter.launcher.ARouter

/**
 * View model of the launch screen and its developer menu.
 */
class MainTabViewModel : BaseViewModel2() {

    fun openMainTab(context: Context) {
        ARouter.getInstance().build("/app/maintab").navigation(context)
    }
}
