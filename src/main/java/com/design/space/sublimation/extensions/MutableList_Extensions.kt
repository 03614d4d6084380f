package com.design.space.sublimation.extensions

/**
 * Toggles membership by equals(); when duplicates exist, only the first is removed.
 */
fun <T> MutableList<T>.addOrRemove(item: T) {
    if (this.contains(item)) {
        this.remove(item)
    } else {
        this.add(item)
    }
}
fun <T> MutableList<T>.addOnly(item: T) {
    this.clear()
    this.add(item)
}
fun <T> MutableList<T>.update(items: List<T>) {
    this.clear()
    this.addAll(items)
}
/**
 * Throws IndexOutOfBoundsException for an invalid index; from equal to to leaves the list
 * unchanged.
 */
fun <T> MutableList<T>.swap(from: Int, to: Int) {
    val tmp = this[from]
    this[from] = this[to]
    this[to] = tmp
}
/**
 * A new list with the same items, so changing one list leaves the other as it was.
 */
fun <T> MutableList<T>.newList(): MutableList<T> = toMutableList()
