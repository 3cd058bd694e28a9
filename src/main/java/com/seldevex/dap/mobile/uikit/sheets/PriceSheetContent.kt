/*
 * Wraps ModalPriceSheet in a BaseSheetContent view, passing it the price item, the main callback
 * and the inherited closeAction.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem

@SuppressLint("ViewConstructor")
class PriceSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * This is a plain property, not Compose state, so changing it after the content is composed
     * does not by itself recompose the sheet.
     */
    var item: PriceSheetItem = PriceSheetItem()
    /**
     * This holds the main callback as Compose state. It starts as a no-op, so a press before a
     * caller assigns one does nothing.
     */
    private val mainState: MutableState<(String) -> Unit> = mutableStateOf({})
    var main: ((String) -> Unit)
        get() = mainState.value
        set(value) {
            // Writing the state makes Content recompose and pass the new lambda to
            // ModalPriceSheet.
            mainState.value = value
        }

    @Composable
    override fun Content() {
        ModalPriceSheet(
            item = item,
            mainAction = main,
            closeAction = closeAction
        )
    }
}
