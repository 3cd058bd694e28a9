/*
 * Builds the text models for the transaction list screen. The screen texts come from a
 * TransactionsListResource keyed by the available sum. The transfer-all block combines
 * WalletResource labels with the sum formatted through an Android string resource. Both resources
 * are created once per provider and reused by every call.
 */
package com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.payment.TransactionsListResource
import com.seldevex.dap.mobile.config.screens.data.resources.wallet.WalletResource
import com.seldevex.dap.mobile.feature.payments.quant.transactionList.presentation.view.data.TransactionScreenData
import com.seldevex.dap.mobile.uikit.screens.wallet.data.TransferAllItem
import com.seldevex.dap.mobile.uikit.utils.getSum
import javax.inject.Inject

class TransactionsListStringProvider @Inject constructor(
    private val context: Context
) {
    private val transactionListResource = TransactionsListResource()
    private val resource = WalletResource()

    fun getScreenItem(availableSum: Float): TransactionScreenData {
        return transactionListResource.item(availableSum.toDouble())
    }

    fun transferItem(sum: Float): TransferAllItem {
        val title = resource.transferBlockTitle
        // A positive sum picks the transfer button. Zero or a negative sum picks the tasks button
        // instead, so 0f shows transferTasksButton.
        val button = if (sum > 0f) {
            resource.transferBlockButton
        } else {
            resource.transferTasksButton
        }

        val sumValue = sum.toDouble()
        // The text form is sum_format filled with getSum() of the Double. The same Double also
        // goes into the item unformatted.
        val sumStr = context.getString(
            R.string.sum_format,
            sumValue.getSum()
        )
        return TransferAllItem(
            title,
            button,
            sumStr,
            sumValue
        )
    }
}
