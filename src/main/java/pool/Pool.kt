package pool

/**
 * A pool of instances: release hands one back (false when it is not kept), acquire takes one out
 * (null when there is none).
 */
interface Pool {
    fun release(instance: Any): Boolean

    fun acquire(): Any?
}
