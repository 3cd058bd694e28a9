/*
 * Serializable value for a bonus sheet: a title, body text, a button label and a list of referral
 * banners, compared and hashed over all four properties.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

class MyBonusSheetItem(
    val title: String = "",
    val text: String = "",
    val items: List<ReferralBannerViewItem> = emptyList(),
    val button: String = ""
) : Serializable {

    /**
     * Uses the same 31-multiplier fold and the same property order as equals; the banners count
     * through the list's element-wise hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyBonusSheetItem) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (items != other.items) return false
        if (button != other.button) return false

        return true
    }

    override fun toString(): String {
        return "MyBonusSheetItem(title=$title, text=$text, items=$items, button=$button)"
    }
}
