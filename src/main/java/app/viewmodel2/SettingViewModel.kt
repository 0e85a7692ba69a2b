/*
 * Holds settings screen state as LiveData: a formatted cache size and two toggles seeded from
 * stored preferences, whose changes go to observers registered at construction.
 */
package app.viewmodel2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.CacheSizeCalculator
import app.remote.AppPrefs
import app.remote.RemoteConfigInit
import app.viewmodel.BaseViewModel2
import kotlinx.coroutines.launch
import abt.cache.SystemPickerListener
import util.Utils
import com.lorsavo.pictool.webview.WebPageOpener

class SettingViewModel : BaseViewModel2() {
    @JvmField val cacheSizeText = MutableLiveData("")
    @JvmField val analyticsEnabled = MutableLiveData(AppPrefs.autoSync)
    @JvmField val pushEnabled = MutableLiveData(AppPrefs.useSystemPicker)

    /**
     * MutableLiveData built with a value already has data, so observeForever delivers the current
     * value to each observer at once, and they stay attached for the view model's lifetime.
     */
    init {
        analyticsEnabled.observeForever(AnalyticsObserver)
        pushEnabled.observeForever(SystemPickerListener.INSTANCE)
    }

    fun openPrivacyPolicy(context: Context) = WebPageOpener.open(Utils.getBaseActivity(context), RemoteConfigInit.appConfig!!.privacyPolicyWebsite)
    fun openTermsConditions(context: Context) = WebPageOpener.open(Utils.getBaseActivity(context), RemoteConfigInit.appConfig!!.termsConditionsWebsite)

    fun calCacheSize(context: Context) {
        viewModelScope.launch {
            val size = CacheSizeCalculator.calculate(context)
            // Divides by 1024 twice and keeps two decimals, e.g. a size of 5242880 gives 5.00MB;
            // the default locale decides the decimal separator.
            cacheSizeText.value = "%.2fMB".format(size.toFloat() / 1024 / 1024)
        }
    }
}
