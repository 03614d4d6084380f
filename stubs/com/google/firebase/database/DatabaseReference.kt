package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Stand-in for Firebase Realtime Database's DatabaseReference: one node of the served tree. */
class DatabaseReference internal constructor(database: FirebaseDatabase, path: List<String>) :
    Query(database, path) {

    /** The node at [pathString] below this one ("a/b" names child b of a). */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + FirebaseDatabase.split(pathString))

    /** Replaces the node (null removes it) and tells the live listeners above and below it. */
    fun setValue(value: Any?): Task<Void?> {
        database.write(path, value)
        return Tasks.forResult(null)
    }
}
