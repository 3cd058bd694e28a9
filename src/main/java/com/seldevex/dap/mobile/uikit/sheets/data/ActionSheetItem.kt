/*
 * Holds the content of an action sheet (a title, two info strings, a list of rows, two optional
 * image resource ids and a show-info flag) as a Java-serializable value whose equality, hash and
 * string form cover all seven properties.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import com.seldevex.dap.mobile.uikit.block.data.RowsItem

import java.io.Serializable

class ActionSheetItem(
    val title: String = "",
    val infoText: String = "",
    val infoTitle: String = "",
    val items: List<RowsItem> = emptyList(),
    val localImageId: Int? = null,
    val localImageVectorId: Int? = null,
    val showInfo: Boolean = false
) : Serializable {

    /**
     * Folds each property into the hash with the 31 multiplier in declaration order; a null image
     * id adds 0, so the hash agrees with equals, which compares the same seven properties.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + infoText.hashCode()
        result = 31 * result + infoTitle.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (localImageId?.hashCode() ?: 0)
        result = 31 * result + (localImageVectorId?.hashCode() ?: 0)
        result = 31 * result + showInfo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSheetItem) return false

        if (title != other.title) return false
        if (infoText != other.infoText) return false
        if (infoTitle != other.infoTitle) return false
        // List equality goes element by element, so RowsItem's own equals decides this check.
        if (items != other.items) return false
        if (localImageId != other.localImageId) return false
        if (localImageVectorId != other.localImageVectorId) return false
        if (showInfo != other.showInfo) return false

        return true
    }

    override fun toString(): String {
        return "ActionSheetItem(title=$title, infoText=$infoText, infoTitle=$infoTitle, items=$items, localImageId=$localImageId, localImageVectorId=$localImageVectorId, showInfo=$showInfo)"
    }
}
