/*
 * Serializable pairing of a title with a LoaderTextState that defaults to LOADING, compared by
 * value on both fields, so a change of state alone makes two items unequal.
 */
package com.seldevex.dap.mobile.uikit.block.data

import com.seldevex.dap.mobile.uikit.loaderText.state.LoaderTextState

import java.io.Serializable

class LoadingItem(
    val title: String = "",
    val state: LoaderTextState = LoaderTextState.LOADING
) : Serializable {
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The is check below also rejects null, so equals(null) returns false without throwing.
        if (this === other) return true
        if (other !is LoadingItem) return false
        if (title != other.title) return false
        if (state != other.state) return false
        return true
    }

    override fun toString(): String {
        return "LoadingItem(" +
                "title=$title, " +
                "state=$state" +
                ")"
    }
}
