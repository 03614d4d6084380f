package com.google.firebase.database

/**
 * Stand-in for Firebase Realtime Database's Query: a path of the tree served by [FirebaseDatabase],
 * with the child that orders its children.
 */
open class Query internal constructor(
    internal val database: FirebaseDatabase,
    internal val path: List<String>,
    internal val orderBy: String? = null
) {
    /** The same node, its children ordered by the value of their child [path]. */
    fun orderByChild(path: String): Query = Query(database, this.path, path)

    /** Calls [listener] with the node now and again after every change under it. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.listen(this, listener)
        return listener
    }

    /** Calls [listener] once with the node. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        database.deliver(this, listener, once = true)
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.unlisten(listener)
    }
}
