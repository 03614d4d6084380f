package com.google.firebase.database

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot: a copy of one node of the served tree.
 * [getValue] with a class maps the node onto it the way Firebase maps beans: a no-argument
 * constructor, then each child into the field of the same name.
 */
class DataSnapshot internal constructor(
    val key: String?,
    private val node: Any?,
    private val orderBy: String? = null
) {
    fun child(path: String): DataSnapshot {
        val keys = FirebaseDatabase.split(path)
        return DataSnapshot(keys.last(), keys.fold(node) { n, k -> (n as? Map<*, *>)?.get(k) })
    }

    fun exists(): Boolean = node != null

    /** Long, Double, Boolean, String, Map or List (a map keyed "0", "1"… comes back a List). */
    val value: Any? get() = plain(node)

    /** The children in key order, or by the ordering child of the query that read them. */
    val children: Iterable<DataSnapshot>
        get() {
            val map = node as? Map<*, *> ?: return emptyList()
            val all = map.map { (k, v) -> DataSnapshot(k as String, v) }.sortedWith(byKey)
            return orderBy?.let { c -> all.sortedWith(compareBy<DataSnapshot, Any?>(byValue) { it.child(c).node }) } ?: all
        }

    fun <T> getValue(valueType: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return convert(plain(node), valueType) as T?
    }

    private companion object {
        /** Firebase's key order: keys that are whole numbers first, by number, then the others. */
        val byKey = Comparator<DataSnapshot> { a, b ->
            val x = a.key!!.toLongOrNull()
            val y = b.key!!.toLongOrNull()
            when {
                x != null && y != null -> x.compareTo(y)
                x != null -> -1
                y != null -> 1
                else -> a.key.compareTo(b.key!!)
            }
        }

        /** Firebase's value order: null, false, true, numbers, strings, then nodes. */
        val byValue = Comparator<Any?> { a, b ->
            fun rank(v: Any?) = when (v) {
                null -> 0; false -> 1; true -> 2; is Number -> 3; is String -> 4; else -> 5
            }
            when {
                rank(a) != rank(b) -> rank(a) - rank(b)
                a is Number -> a.toDouble().compareTo((b as Number).toDouble())
                a is String -> a.compareTo(b as String)
                else -> 0
            }
        }

        fun plain(node: Any?): Any? {
            val map = node as? Map<*, *> ?: return node
            val indices = map.keys.map { (it as String).toIntOrNull() ?: -1 }
            return if (map.isNotEmpty() && indices.all { it >= 0 } && indices.max() < 2 * map.size) {
                MutableList(indices.max() + 1) { i -> plain(map["$i"]) }
            } else {
                map.entries.associateTo(LinkedHashMap()) { (k, v) -> k to plain(v) }
            }
        }

        fun convert(value: Any?, type: Type): Any? {
            if (value == null) return null
            val cls = ((type as? ParameterizedType)?.rawType ?: type) as? Class<*> ?: return value
            fun arg(i: Int) = (type as? ParameterizedType)?.actualTypeArguments?.get(i) ?: Any::class.java
            return when {
                cls == String::class.java -> value as String
                cls == Long::class.javaObjectType || cls == Long::class.javaPrimitiveType -> (value as Number).toLong()
                cls == Int::class.javaObjectType || cls == Int::class.javaPrimitiveType -> (value as Number).toInt()
                cls == Double::class.javaObjectType || cls == Double::class.javaPrimitiveType -> (value as Number).toDouble()
                cls == Float::class.javaObjectType || cls == Float::class.javaPrimitiveType -> (value as Number).toFloat()
                cls == Boolean::class.javaObjectType || cls == Boolean::class.javaPrimitiveType -> value as Boolean
                cls == Any::class.java || cls.isInstance(value) && value !is Map<*, *> && value !is List<*> -> value
                Map::class.java.isAssignableFrom(cls) ->
                    (value as Map<*, *>).entries.associateTo(LinkedHashMap()) { (k, v) -> k to convert(v, arg(1)) }
                Collection::class.java.isAssignableFrom(cls) -> (value as List<*>).mapTo(ArrayList()) { convert(it, arg(0)) }
                else -> bean(value as Map<*, *>, cls)
            }
        }

        fun bean(map: Map<*, *>, cls: Class<*>): Any {
            val bean = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            val fields = generateSequence(cls) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .associateBy { it.name }
            map.forEach { (k, v) ->
                fields[k]?.let { f ->
                    f.isAccessible = true
                    f.set(bean, convert(v, f.genericType))
                }
            }
            return bean
        }
    }
}
