/*
 * Holds one payment card's display data as a serializable value with hand-written equality, so two
 * items match only when all nine constructor fields match. hashCode and equals walk the same
 * fields in the same order, and toString prints every field.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

import com.seldevex.dap.mobile.uikit.R
import java.io.Serializable
import java.time.YearMonth

/**
 * Every field is a var and feeds hashCode, so an item must not be changed while it is held in a
 * hashed set or used as a map key. The default expiresOn is the month at construction time, so
 * default items built in different months are unequal.
 */
class CardViewItem(
    private var id: Int = 0,
    var owner: String = "",
    var token: String = "",
    private var expiresOn: YearMonth = YearMonth.now(),
    var expiresOnText: String = "",
    private var number: String = "",
    var numberText: String = "",
    private var paymentText: String = "",
    var paymentImage: Int = R.drawable.ic_empty_card,
) : Serializable {

    override fun hashCode(): Int {
        // Starts from id and folds in each field as 31 * result + hash; with id = 2 the owner step
        // gives 62 plus the owner hash.
        var result = id
        result = 31 * result + owner.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expiresOn.hashCode()
        result = 31 * result + expiresOnText.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + numberText.hashCode()
        result = 31 * result + paymentText.hashCode()
        result = 31 * result + paymentImage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardViewItem) return false

        if (id != other.id) return false
        if (owner != other.owner) return false
        if (token != other.token) return false
        if (expiresOn != other.expiresOn) return false
        if (expiresOnText != other.expiresOnText) return false
        if (number != other.number) return false
        if (numberText != other.numberText) return false
        if (paymentText != other.paymentText) return false
        if (paymentImage != other.paymentImage) return false

        return true
    }

    override fun toString(): String =
        "CardViewItem(id=$id, owner=$owner, token=$token, expiresOn=$expiresOn, " +
            "expiresOnText=$expiresOnText, number=$number, numberText=$numberText, " +
            "paymentText=$paymentText, paymentImage=$paymentImage)"

    companion object {

    }
}
