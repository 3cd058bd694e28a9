/*
 * Carries the earned, paid and withdrawable totals, each with its label, plus a button caption,
 * all as preformatted strings. Every field is required and private, and equality, hashing and
 * printing all cover the same seven fields.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

class PaymentsInfoItem(
    private val totalEarned: String,
    private val totalEarnedLabel: String,
    private val totalPaid: String,
    private val totalPaidLabel: String,
    private val availableForWithdrawal: String,
    private val availableForWithdrawalLabel: String,
    private val button: String,
) {

    override fun hashCode(): Int {
        // With no id, the hash is seeded from totalEarned; because each step multiplies by 31,
        // swapping the totalEarned and totalPaid values usually gives a different hash.
        var result = totalEarned.hashCode()
        result = 31 * result + totalEarnedLabel.hashCode()
        result = 31 * result + totalPaid.hashCode()
        result = 31 * result + totalPaidLabel.hashCode()
        result = 31 * result + availableForWithdrawal.hashCode()
        result = 31 * result + availableForWithdrawalLabel.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsInfoItem) return false

        // Amounts are compared as text, so "10" and "10.00" count as different values.
        if (totalEarned != other.totalEarned) return false
        if (totalEarnedLabel != other.totalEarnedLabel) return false
        if (totalPaid != other.totalPaid) return false
        if (totalPaidLabel != other.totalPaidLabel) return false
        if (availableForWithdrawal != other.availableForWithdrawal) return false
        if (availableForWithdrawalLabel != other.availableForWithdrawalLabel) return false
        if (button != other.button) return false

        return true
    }

    override fun toString(): String =
        "PaymentsInfoItem(totalEarned=$totalEarned, totalEarnedLabel=$totalEarnedLabel, " +
            "totalPaid=$totalPaid, totalPaidLabel=$totalPaidLabel, " +
            "availableForWithdrawal=$availableForWithdrawal, " +
            "availableForWithdrawalLabel=$availableForWithdrawalLabel, button=$button)"
}
