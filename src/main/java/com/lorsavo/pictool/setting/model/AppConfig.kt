package com.lorsavo.pictool.setting.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The app config the server sends in fetchAppConfig; stored as JSON under "APP_CONFIG".
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AppConfig(
    var version: Long = 0,
    var showOpenAds: Boolean = false,
    var bannerInterMode: Int = 0,
    var bannerAdMode: Int = 0,
    var shareLinkFormat: String? = null,
    var defaultSearch: List<String>? = null,
    var rateShow1: Boolean = false,
    var adsShowInterstitial1: Boolean = false,
    var thumborHost: List<String>? = null,
    var privacyPolicyWebsite: String? = null,
    var termsConditionsWebsite: String? = null
)
