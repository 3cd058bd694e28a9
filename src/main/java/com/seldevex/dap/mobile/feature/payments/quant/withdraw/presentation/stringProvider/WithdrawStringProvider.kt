/*
 * Supplies text and data for the withdraw screen. Some values come from Android string resources
 * through the injected Context, filled with format arguments. Others come from the
 * WithdrawResource and WalletErrorResource instances, which are created once per provider and
 * reused. formatCard serializes a CardViewItem to JSON with Gson and percent-encodes it, so the
 * result fits into a single route segment like those WalletWithdrawRouter builds.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.stringProvider

import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.payment.WithdrawResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.WithdrawScreenData
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class WithdrawStringProvider @Inject constructor(
    private val context: Context
) {
    private val withdrawResource = WithdrawResource()
    private val transferResource = WalletErrorResource()

    fun getScreenItem(availableSum: Float): WithdrawScreenData {
        // The Float is widened to a Double without rounding, so 12.3f arrives as
        // 12.300000190734863 rather than exactly 12.3.
        return withdrawResource.item(availableSum.toDouble())
    }

    fun cardNumber(number: String): String {
        return context.getString(R.string.profile_payments_cardSelection_card, number)
    }

    fun dateCardFormat(): String {
        return context.getString(R.string.date_format_card_text)
    }

    fun formatCard(card: CardViewItem): String {
        // A new Gson instance is created on each call, and by default it serializes every
        // non-transient field of card.
        val json = Gson().toJson(card)
        // Percent-encodes the JSON, so '{"a":1}' becomes '%7B%22a%22%3A1%7D' and '/' cannot split
        // a route.
        // Falls back to an empty string if encoding returns null.
        return Uri.encode(json) ?: ""
    }

    fun limitError(limit: Int): String {
        return context.getString(R.string.profile_payments_cardDetails_limitError, limit)
    }

    fun requestItem(): SheetItem {
        // The sheet item is always requested with type SheetType.WalletRequest.
        return transferResource.requestItem(type = SheetType.WalletRequest)
    }

    fun errorServer(): String {
        return withdrawResource.errorServer
    }
}
