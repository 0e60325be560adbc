/*
 * Application entry point. It initialises the shared preference store before anything reads it,
 * then applies the saved dark-theme choice unless the system-settings option is checked.
 */
package com.jalrelor.hymns.base

import android.app.Application
import com.jalrelor.hymns.database.PreferenceManager
import com.jalrelor.hymns.utils.AppConstants
import com.jalrelor.hymns.utils.AppUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AppBase : Hilt_AppBase() {
    override fun onCreate() {
        super.onCreate()
        PreferenceManager.instance.init(applicationContext)
        if (!AppUtils.isSystemSettingsChecked())
            AppUtils.setNightMode(applicationContext, PreferenceManager.instance.getCustomBoolean(AppConstants.IS_DARK_THEME_ENABLED, false))
    }
}
