/*
 * Bundles seven strings and a CardViewItem into one Serializable value whose fields default to
 * empty values. Equality, hash and string form are written out by hand over all eight fields, so
 * two separately built items with the same content compare equal.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import java.io.Serializable

class SheetCardChangeItem(
    val title: String = "",
    val button: String = "",
    val card: CardViewItem = CardViewItem(),
    val hintName: String = "",
    val hintCard: String = "",
    val hintDate: String = "",
    val wrongError: String = "",
    val emptyError: String = ""
) : Serializable {

    /**
     * Folds each field's hash in declaration order with the multiplier 31. It uses the same fields
     * as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + card.hashCode()
        result = 31 * result + hintName.hashCode()
        result = 31 * result + hintCard.hashCode()
        result = 31 * result + hintDate.hashCode()
        result = 31 * result + wrongError.hashCode()
        result = 31 * result + emptyError.hashCode()
        return result
    }

    /**
     * Checks identity first, then compares field by field; card relies on CardViewItem's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetCardChangeItem) return false
        if (title != other.title) return false
        if (button != other.button) return false
        if (card != other.card) return false
        if (hintName != other.hintName) return false
        if (hintCard != other.hintCard) return false
        if (hintDate != other.hintDate) return false
        if (wrongError != other.wrongError) return false
        if (emptyError != other.emptyError) return false
        return true
    }

    override fun toString(): String {
        return "SheetCardChangeItem(title=$title, button=$button, card=$card, hintName=$hintName, hintCard=$hintCard, hintDate=$hintDate, wrongError=$wrongError, emptyError=$emptyError)"
    }
}
