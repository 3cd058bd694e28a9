/*
 * Hosts the shift sheet in a BaseSheetContent view: Content hands the item, the inherited
 * closeAction and three action callbacks to ModalShiftSheet. The callbacks are Compose state, so
 * replacing one recomposes with the new value.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem

class ShiftSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Not Compose state; ShiftSheet sets it before composition, because a later assignment would
     * not recompose.
     */
    var item: ShiftsSheetItem = ShiftsSheetItem()

    var main: () -> Unit by mutableStateOf({})

    var additional: () -> Unit by mutableStateOf({})

    var instruction: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        ModalShiftSheet(
            item = item,
            mainAction = main,
            additionalAction = additional,
            closeAction = closeAction,
            instructionAction = instruction,
        )
    }
}
