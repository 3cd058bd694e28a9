/*
 * Formats an amount as roubles in the default locale's currency style with no fraction digits, or
 * returns a fixed resource string for exactly zero.
 */
package com.seldevex.dap.mobile.helpers

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.ui.extension.getString

import java.text.NumberFormat
import java.util.Currency

object CurrencyHelper {

    fun formatRoubles(
        amount: Double,
    ): String {
        if (amount == 0.0) {
            return getString(R.string.currency_helper_default_money)
        }
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance("RUB")
        // Fractions are rounded away, so 1499.6 shows as 1500 in the locale's rouble format.
        format.maximumFractionDigits = 0
        return format.format(amount.toDouble())
    }
}
