/*
 * Holds two composable lambdas. One is an empty padded-content slot. The other builds a sample
 * SheetCardItem with fixed texts and a card description with an icon, then passes it to
 * BankCardModalSheetContent with three no-op handlers.
 */
package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem

object ComposableSingletonsBankCardSheet {
    /**
     * Draws an empty Box with a plain Modifier and never applies the padding it receives.
     */
    internal val lambda_953039873: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
        Box(modifier = Modifier) {
        }
    }

    /**
     * This is private, so only this object can reach it. The SheetCardItem is rebuilt on every
     * invocation, and the primary, secondary and card-change callbacks do nothing.
     */
    private val lambda_1570956256: @Composable () -> Unit = {
        val item = SheetCardItem(
            title = "Подтверждение",
            message = "Вывести 12 500 руб.",
            primaryBtn = "Поменять карту",
            card = CardViewItem(
                description = "На карту ****3456",
                iconRes = R.drawable.ic_mastercard
            )
        )

        BankCardModalSheetContent(
            item,
            onPrimaryBtnClick = {
            },
            onSecondaryBtnClick = {
            },
            onCardChange = {
            }
        )
    }
}
