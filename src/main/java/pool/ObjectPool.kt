/*
 * Holds up to a fixed number of objects, 256 by default, in an array used as a stack. add and
 * release push onto the top, and acquire pops the newest one and clears its slot, returning null
 * when empty.
 */
package pool

class ObjectPool : Pool {

    val items: Array<Any?>

    var size: Int = 0

    constructor() {
        items = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls(maxSize)
    }

    fun add(o: Any?) {
        if (size < items.size) {
            items[size] = o
            size++
        }
    }

    override fun release(instance: Any): Boolean {
        // The check uses identity, so an equal but distinct object is still accepted, and add
        // skips this check.
        if (items.any { it === instance }) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? =
        if (size > 0) {
            val result = items[size - 1]
            items[size - 1] = null
            size--
            result
        } else {
            null
        }
}
