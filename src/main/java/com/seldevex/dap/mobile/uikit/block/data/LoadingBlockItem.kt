/*
 * Serializable pair of title and text compared by value. equals and hashCode use both strings, so
 * items that differ in either one are unequal.
 */
package com.seldevex.dap.mobile.uikit.block.data

import java.io.Serializable

class LoadingBlockItem(
    val title: String,
    val text: String
) : Serializable {
    /**
     * Order matters: title "a" and text "b" give 31*97+98 = 3105, while swapping them gives 3135.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingBlockItem) return false
        if (title != other.title) return false
        if (text != other.text) return false
        return true
    }

    override fun toString(): String {
        return "LoadingBlockItem(" +
                "title=$title, " +
                "text=$text" +
                ")"
    }

}
