/*
 * Keeps the chosen locale in private shared preferences. applyLocale reads it back, makes it the
 * JVM default, rewrites the context's resource configuration and returns the same context.
 */
package com.talvonix.base.helper.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The locale the app shows, kept in its preferences (the system's until one is chosen). */
object LocaleUtils {
    private const val PREFERENCES = "locale_helper"
    private const val KEY = "locale"

    fun getLocale(context: Context): Locale =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null)?.let { Locale(it) }
            ?: Locale.getDefault()

    fun setLocale(context: Context, locale: Locale) {
        // Only the language code is stored, so en_US is read back as plain en.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, locale.language).apply()
    }

    @Suppress("DEPRECATION")
    fun applyLocale(context: Context): Context {
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context
    }
}
