/*
 * Serializable banner value with a title, text and two Int colour values, compared and hashed over
 * all four properties.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import java.io.Serializable

class ReferralBannerViewItem(
    val title: String = "",
    val text: String = "",
    val textHexColor: Int = 0,
    val backgroundColor: Int = 0,
) : Serializable {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        // Int properties are added as they are; for example, two banners that differ only by
        // textHexColor 1 versus 2 get hashes that differ by 31, because the backgroundColor step
        // multiplies this term once more.
        result = 31 * result + textHexColor
        result = 31 * result + backgroundColor
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralBannerViewItem) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (textHexColor != other.textHexColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun toString(): String {
        return "ReferralBannerViewItem(title=$title, text=$text, textHexColor=$textHexColor, backgroundColor=$backgroundColor)"
    }
}
