package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

import sj.h_2;

/**
 * Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings and the last fetch
 * time, kept in the preferences a.
 */
public final class ConfigMetadataClient {
    public final SharedPreferences a;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void setConfigSettings(h_2 settings) {
        a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
    }

    public Date getLastSuccessfulFetchTime() {
        return new Date(a.getLong("last_fetch_time_in_millis", -1L));
    }

    public void updateLastFetchAsSuccessfulAt(Date fetchTime) {
        a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).commit();
    }
}
