package pool

import entries.PoolEntry

/**
 * LIFO stack: slots [0, size) hold pooled instances and every slot above them is null.
 */
open class ObjectPool {

    var size = 0

    val elements: Array<Any?>

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxSize)
    }

    constructor() {
        // The default capacity is 256.
        elements = arrayOfNulls(256)
    }

    /**
     * @return An instance from the pool if available,
     * null otherwise.
     */
    open fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            // Clearing the slot stops the pool from keeping a reference to an instance it handed
            // out.
            elements[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Returns an instance to the pool.
     *
     * @param instance The instance to release.
     * @return Whether the instance was put in the pool.
     *
     * @throws IllegalStateException If the instance is already in the pool.
     */
    open fun release(instance: Any): Boolean {
        // The duplicate check compares by identity and scans all pooled instances.
        check(!isInPool(instance)) { "Already in the pool!" }
        return if (size < elements.size) {
            elements[size] = instance
            size++
            true
        } else {
            // A full pool rejects the instance and the caller keeps it.
            false
        }
    }

    /**
     * Puts [instance] into the pool without checking for duplicates; does nothing when the pool is full.
     */
    open fun recycle(instance: PoolEntry) {
        // Unlike release, this never checks for duplicates.
        if (size < elements.size) {
            elements[size] = instance
            size++
        }
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (elements[i] === instance) {
                return true
            }
        }
        return false
    }
}
