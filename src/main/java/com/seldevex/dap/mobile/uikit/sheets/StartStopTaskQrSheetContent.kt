/*
 * Hosts a QR task sheet in a BaseSheetContent view, passing the item and a click callback to
 * TaskQRContent.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem

class StartStopTaskQrSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Plain property, so it must be set before composition to take effect.
     */
    var item: StartStopTaskQrSheetItem = StartStopTaskQrSheetItem()

    var buttonClickAction: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // The wrapper lambda reads buttonClickAction only when clicked, so a click always calls
        // the latest assigned callback.
        TaskQRContent(
            item = item,
            onClick = { buttonClickAction() },
        )
    }
}
