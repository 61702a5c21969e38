/*
 * Hooks that an activity forwards its context and lifecycle calls to. They make its resources use
 * the locale that LocaleUtils stores and let it follow later changes.
 */
package com.talvonix.base.helper.locale

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** Gives each activity the app's chosen locale (see [LocaleUtils]). */
interface LocaleActivityDelegate {
    fun setLocale(activity: Activity, newLocale: Locale)
    fun attachBaseContext(newBase: Context): Context
    fun getApplicationContext(applicationContext: Context): Context
    fun getAppCompatDelegate(delegate: AppCompatDelegate): AppCompatDelegate
    fun onCreate(activity: Activity)
    fun onResumed(activity: Activity)
    fun onPaused()
}
