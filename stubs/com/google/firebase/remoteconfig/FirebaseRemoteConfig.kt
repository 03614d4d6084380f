package com.google.firebase.remoteconfig

import android.app.ActivityThread
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig. There is no config server: the
 * values are the in-app defaults (a defaultsMap XML of key/value entries), and a fetch brings
 * nothing new.
 */
class FirebaseRemoteConfig private constructor() {

    private val values = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void?> {
        val parser = ActivityThread.currentApplication().resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
            }
        }
        return Tasks.forResult(null)
    }

    /** Completes with false: no server, so no fetched values are activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings; with no server to fetch
 * from, the fetch interval has nothing to pace.
 */
class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
