package com.seldevex.dap.mobile.uikit.calendarView.utils

/**
 * A LinkedHashMap that can also be read by insertion index, so a month page at an adapter
 * position finds its cells and a month key finds its position.
 */
class IndexedLinkedHashMap<K, V> : LinkedHashMap<K, V>() {

    fun getValueAtIndex(index: Int): V? {
        if (index < 0 || index >= size) return null
        return values.elementAt(index)
    }

    fun getIndexOfKey(key: K): Int = keys.indexOf(key)
}
