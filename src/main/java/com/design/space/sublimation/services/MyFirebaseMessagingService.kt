/*
 * Receives Firebase Cloud Messaging push messages and hands each to the base handler unchanged.
 */
package com.design.space.sublimation.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }
}
