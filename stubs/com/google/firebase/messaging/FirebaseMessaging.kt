package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging: the registration token is made here,
 * one per process, since no messaging server is reached.
 */
class FirebaseMessaging private constructor() {

    private val id = UUID.randomUUID().toString()

    val token: Task<String> get() = Tasks.forResult(id)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/** Stand-in for Firebase Cloud Messaging's FirebaseMessagingService; no message ever arrives. */
abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

/** Stand-in for Firebase Cloud Messaging's RemoteMessage. */
class RemoteMessage private constructor()
