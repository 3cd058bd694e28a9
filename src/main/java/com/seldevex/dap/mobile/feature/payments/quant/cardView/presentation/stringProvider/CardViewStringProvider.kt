/*
 * Supplies the card view screen with its text and UI models. Two strings come from Android string
 * resources through the injected context, while the dialog, screen, error and sheet content comes
 * from three resource objects.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.payment.CardViewResource
import com.seldevex.dap.mobile.config.screens.data.resources.payment.WithdrawResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletErrorResource
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewScreenData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import javax.inject.Inject

class CardViewStringProvider @Inject constructor(private val context: Context) {

    /**
     * Each resource object is built once when the provider is constructed and reused by every call
     * below.
     */
    private val resource = CardViewResource()
    private val resourceWithdraw = WithdrawResource()
    private val resourceTransfer = WalletErrorResource()

    fun dateCardFormat(): String = context.getString(R.string.date_format_card)

    /**
     * Fills the card string resource with the given number as its only format argument.
     */
    fun cardNumber(number: String) : String = context.getString(R.string.profile_payments_cardSelection_card, number)

    fun deleteDialog(card: CardViewItem, type: DialogType): DialogItem {
        val title = resource.titleDialog
        val noButton = resource.noButtonDialog
        val yesButton = resource.yesButtonDialog
        // Puts the card into the dialog's arguments under the key cardViewItem, so any code that
        // reads it back must use the same key.
        val data: Bundle = bundleOf("cardViewItem" to card)

        return DialogItem(
            type = type,
            title = title,
            negative = noButton,
            positive = yesButton,
            arguments = data
        )
    }

    /**
     * The sum defaults to 0.0 when the caller passes no amount, and CardViewResource.item builds
     * the whole screen model.
     */
    fun screenItem(sum: Double = 0.0): CardViewScreenData {
        return resource.item(sum)
    }

    fun errorServer(): String {
        return resourceWithdraw.errorServer
    }

    /**
     * Sheet content comes from the wallet error resource rather than the card view one, chosen by
     * the given sheet type.
     */
    fun requestItem(type: SheetType): SheetItem {
        return resourceTransfer.requestItem(type)
    }
}
