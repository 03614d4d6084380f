package com.google.firebase.database

/** Stand-in for Firebase Realtime Database's ValueEventListener. */
interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    /** Never called here: the served tree denies no read. */
    fun onCancelled(error: DatabaseError)
}

/** Stand-in for Firebase Realtime Database's DatabaseError; the served tree raises none. */
class DatabaseError private constructor()
