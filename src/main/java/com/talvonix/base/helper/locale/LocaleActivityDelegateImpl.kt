/*
 * Contexts that pass through attachBaseContext or getApplicationContext get the stored locale
 * applied. The locale field records which locale this activity was built with, so that onResumed
 * can recreate it after a change.
 */
package com.talvonix.base.helper.locale

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

class LocaleActivityDelegateImpl : LocaleActivityDelegate {
    /**
     * The locale this activity last rendered with, refreshed in onCreate and in setLocale.
     */
    private var locale: Locale = Locale.getDefault()

    override fun setLocale(activity: Activity, newLocale: Locale) {
        // It is saved before applyLocale runs, because applyLocale reads the locale back from
        // preferences instead of taking newLocale.
        LocaleUtils.setLocale(activity, newLocale)
        locale = newLocale
        LocaleUtils.applyLocale(activity)
    }

    override fun attachBaseContext(newBase: Context): Context = LocaleUtils.applyLocale(newBase)

    override fun getApplicationContext(applicationContext: Context): Context = LocaleUtils.applyLocale(applicationContext)

    override fun getAppCompatDelegate(delegate: AppCompatDelegate): AppCompatDelegate = delegate

    override fun onCreate(activity: Activity) {
        locale = LocaleUtils.getLocale(activity)
    }

    // Another screen chose a new locale while this one was paused: redraw in it
    override fun onResumed(activity: Activity) {
        if (locale != LocaleUtils.getLocale(activity)) activity.recreate()
    }

    override fun onPaused() {}
}
