package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.design.space.sublimation.stubs.Samples
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase).
 *
 * It serves the JSON tree of a data file: stubs/sample/firebase.json, or the file that the system
 * property "stubs.firebase.data" names. Writes change the tree in memory and reach the live
 * listeners of every path above or below them. Listeners are called on the main thread after the
 * call that registers them has returned, as Firebase calls them.
 */
class FirebaseDatabase private constructor() {

    @Suppress("UNCHECKED_CAST")
    private val root = node(JSONObject(Samples.text("stubs.firebase.data", "firebase.json"))) as MutableMap<String, Any?>
    private val live = mutableListOf<Pair<Query, ValueEventListener>>()
    private val main = Handler(Looper.getMainLooper())

    /** The root of the tree. */
    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    /** The node at [path], "a/b" naming child b of a. */
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, split(path))

    /** Firebase keeps a disk cache when this is on; this tree lives in memory either way. */
    fun setPersistenceEnabled(enabled: Boolean) {}

    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    internal fun write(path: List<String>, value: Any?) {
        var node = root
        for (key in path.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            node = node[key] as? MutableMap<String, Any?> ?: linkedMapOf<String, Any?>().also { node[key] = it }
        }
        val v = value?.let { node(it) }
        if (v == null) node.remove(path.last()) else node[path.last()] = v
        live.filter { (q, _) -> q.path.startsWith(path) || path.startsWith(q.path) }
            .forEach { (q, l) -> deliver(q, l, once = false) }
    }

    internal fun listen(query: Query, listener: ValueEventListener) {
        live.add(query to listener)
        deliver(query, listener, once = false)
    }

    internal fun unlisten(listener: ValueEventListener) {
        live.removeAll { it.second === listener }
    }

    internal fun deliver(query: Query, listener: ValueEventListener, once: Boolean) {
        main.post {
            if (once || live.any { it.first === query && it.second === listener }) {
                listener.onDataChange(DataSnapshot(query.path.lastOrNull(), read(query.path), query.orderBy))
            }
        }
    }

    companion object {
        private var instance: FirebaseDatabase? = null

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance ?: FirebaseDatabase().also { instance = it }

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun List<String>.startsWith(prefix: List<String>) =
            size >= prefix.size && subList(0, prefix.size) == prefix

        /**
         * The tree's own form of a value: maps keep their order, arrays become maps keyed "0", "1"…,
         * whole numbers are Long and other numbers Double, as Firebase stores them.
         */
        internal fun node(value: Any): Any? = when (value) {
            is JSONObject -> linkedMapOf<String, Any?>().also { m ->
                value.keys().forEach { k -> node(value.get(k))?.let { m[k] = it } }
            }
            is JSONArray -> linkedMapOf<String, Any?>().also { m ->
                for (i in 0 until value.length()) node(value.get(i))?.let { m["$i"] = it }
            }
            is Map<*, *> -> linkedMapOf<String, Any?>().also { m ->
                value.forEach { (k, v) -> v?.let { node(it) }?.let { m["$k"] = it } }
            }
            is List<*> -> node(value.withIndex().associate { (i, v) -> "$i" to v })
            is Number -> if (value.toDouble() % 1.0 == 0.0) value.toLong() else value.toDouble()
            JSONObject.NULL -> null
            else -> value
        }
    }
}
