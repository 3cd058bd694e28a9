/*
 * Holds composable lambdas for the card-change sheet. One is an empty box aligned to the top start
 * that ignores the padding it receives. The other builds a sample SheetCardChangeItem with fixed
 * labels and a sample card, then renders BankCardModalSheetContent with a fresh
 * CardViewScreenViewModel and callbacks that do nothing.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.uikit.screens.payments.data.CardViewItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardChangeItem
import java.time.YearMonth

internal object ComposableSingletonsCardSheet {
    /**
     * Takes the padding argument but never applies it, and the box has no children, so it draws
     * nothing.
     */
    val boxContent: @Composable (PaddingValues) -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {

        }
    }

    /**
     * The action and field-change callbacks are empty, so editing fields or pressing the action
     * button changes nothing outside the sheet.
     */
    private val cardSheetPreview: @Composable () -> Unit = {
        val viewModel = CardViewScreenViewModel()
        val data = SheetCardChangeItem(
            title = "Изменить карту",
            actionLabel = "Готово",
            sourceCard = CardViewItem(
                owner = "ALEX SAMPLE",
                expiration = YearMonth.of(26, 1),
                expirationText = "0126",
                number = "4200000222580078",
                maskedNumber = "****5678",
                icon = R.drawable.ic_mastercard
            ),
            nameLabel = "Имя на карте",
            numberLabel = "Номер карты",
            expirationLabel = "Месяц / Год"
        )
        BankCardModalSheetContent(
            data = data,
            viewModel = viewModel,
             onActionClick = {  },
             onFieldChange = { _, _, _ ->
             }
         )
     }
 }
