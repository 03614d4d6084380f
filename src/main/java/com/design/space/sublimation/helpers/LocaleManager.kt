package com.design.space.sublimation.helpers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the language stored under LocalStorage.islanguage; with none stored the context keeps
 * the system language.
 */
object LocaleManager {

    /** Returns a context whose resources use the stored language. */
    fun setLocale(context: Context): Context {
        val language = LocalStorage(context).getString(LocalStorage.islanguage)
        if (language.isEmpty()) return context
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    /** Applies a language just stored; screens started after this show it. */
    fun setNewLocale(context: Context): Context = setLocale(context)
}
