/*
 * Hosts the success sheet's Compose UI inside a view and forwards the item and both callbacks to
 * SuccessActionTaskBottomSheet.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem

class SuccessStartStopByQrSheetContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * This is a plain property, not Compose state, so the host sets it before the view is shown;
     * reassigning it later does not by itself recompose Content.
     */
    var item: SheetItem = SheetItem()

    var buttonClickAction: () -> Unit by mutableStateOf({})


    @Composable
    override fun Content() {
        // Actions are read when invoked, so later reassignments are picked up
        SuccessActionTaskBottomSheet(
            sheetItem = item,
            onClickScanNextQR = { buttonClickAction() },
            onClickCancel = { closeAction() }
        )
    }

}
