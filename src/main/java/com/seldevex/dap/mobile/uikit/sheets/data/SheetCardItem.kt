/*
 * Bundles three strings, a list of Int transactions, a CardViewItem and a Float sum into one
 * Serializable value. Equality, hash and string form are written out by hand over all six fields.
 */
package com.seldevex.dap.mobile.uikit.sheets.data

import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import java.io.Serializable

class SheetCardItem(
    val title: String = "",
    val button: String = "",
    val changeButton: String = "",
    val transactions: List<Int> = emptyList(),
    val card: CardViewItem = CardViewItem(),
    val sum: Float = 0f
) : Serializable {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + changeButton.hashCode()
        result = 31 * result + transactions.hashCode()
        result = 31 * result + card.hashCode()
        result = 31 * result + sum.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SheetCardItem) return false
        if (title != other.title) return false
        if (button != other.button) return false
        if (changeButton != other.changeButton) return false
        // Lists compare element by element in order, so [1, 2] and [2, 1] differ.
        if (transactions != other.transactions) return false
        if (card != other.card) return false
        // compareTo makes NaN equal NaN and makes 0f differ from -0f, which matches the bit-based
        // Float.hashCode. For example, sums 0f and -0f give unequal items.
        if (sum.compareTo(other.sum) != 0) return false
        return true
    }

    override fun toString(): String {
        return "SheetCardItem(title=$title, button=$button, changeButton=$changeButton, transactions=$transactions, card=$card, sum=$sum)"
    }
}
