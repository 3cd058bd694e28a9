/*
 * Maps increasing ids, starting at 1, to objects under one lock, so an object can be referred to
 * by a Long and later fetched or dropped.
 */
package ru.alneria.sdk

import java.util.HashMap

internal class ReferenceManager {
    private var maxId: Long = 0
    private val objects = HashMap<Long, Any>()

    @Synchronized
    fun addObject(value: Any): Long {
        ++maxId
        objects[maxId] = value

        return maxId
    }

    @Synchronized
    fun getObject(id: Long): Any {
        // Throws NullPointerException if the id was never added or has already been removed.
        return objects[id]!!
    }

    @Synchronized
    fun removeObject(id: Long) {
        objects.remove(id)
    }
}
