/*
 * A sheet content view whose Content passes the item, the shared screen view model and two
 * callbacks unchanged to BankCardChangeModalSheet. The host must set all four lateinit fields
 * after construction, because composing before that throws.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel.CardViewScreenViewModel
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardChangeItem

internal class CardContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSheetContent(context, attrs, defStyleAttr) {


    lateinit var screenViewModel: CardViewScreenViewModel

    lateinit var item: SheetCardChangeItem
    lateinit var navigationClose: () -> Unit
    /**
     * Takes name, card and date in that order, matching how CardFragment forwards them to
     * saveCard.
     */
    lateinit var navigationSave: (String, String, String) -> Unit

    @Composable
    override fun Content() {
        BankCardChangeModalSheet(
            item = item,
            viewModel = screenViewModel,
            actionClose = navigationClose,
            actionSave = navigationSave
        )
    }
}
