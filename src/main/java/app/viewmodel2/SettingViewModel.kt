package app.viewmodel2

import android.content.Context
import androidx.activity.l_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.CacheSizeCalculator
import app.remote.AppPrefs
import app.remote.RemoteConfigInit
import app.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch
import abt.cache.SystemPickerListener
import util.Utils

class SettingViewModel : BaseViewModel2() {
    val cacheSizeText = MutableLiveData("")
    val analyticsEnabled = MutableLiveData(AppPrefs.autoSync)
    val pushEnabled = MutableLiveData(AppPrefs.useSystemPicker)

    /**
     * observeForever calls each observer at once with the current preference value.
     */
    init {
        analyticsEnabled.observeForever(AnalyticsObserver)
        pushEnabled.observeForever(SystemPickerListener)
    }

    fun openPrivacyPolicy(context: Context) = l_2.E(Utils.getBaseActivity(context), RemoteConfigInit.appConfig!!.privacyPolicyWebsite)
    fun openTermsConditions(context: Context) = l_2.E(Utils.getBaseActivity(context), RemoteConfigInit.appConfig!!.termsConditionsWebsite)

    /**
     * Size is in bytes: 5242880 gives "5.00MB". Formatting uses the default locale, so the decimal
     * separator may vary.
     */
    fun calCacheSize(context: Context) {
        viewModelScope.launch {
            val size = CacheSizeCalculator.calculate(context)
            cacheSizeText.value = "%.2fMB".format(size.toFloat() / 1024 / 1024)
        }
    }
}
