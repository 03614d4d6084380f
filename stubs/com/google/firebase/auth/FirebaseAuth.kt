package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * Stand-in for Firebase Authentication's FirebaseAuth: anonymous sign-in gives this process a
 * user with a new random id; no server is asked.
 */
class FirebaseAuth private constructor() {

    /** Null until [signInAnonymously]. */
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** Stand-in for Firebase Authentication's FirebaseUser. */
class FirebaseUser internal constructor(val uid: String)

/** Stand-in for Firebase Authentication's AuthResult: the signed-in user. */
class AuthResult internal constructor(val user: FirebaseUser)
