/*
 * Hosts a task-rating sheet inside a BaseSheetContent view. Content passes the item and the
 * callbacks to ModalTaskRateSheet, with the inherited focus callback starting a rating and
 * closeAction closing the sheet.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem

class SheetTaskRateContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Plain property, not Compose state, so assign it before the view is composed, because a later
     * change does not trigger recomposition.
     */
    var item: SheetTaskRateItem = SheetTaskRateItem()

    var onValueChange: (String, Int, Boolean) -> Unit by mutableStateOf({ _, _, _ -> })

    var rate: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        ModalTaskRateSheet(
            item = item,
            onPressed = onValueChange,
            onStartRating = focus,
            onFinishRating = rate,
            onClose = closeAction,
        )
    }
}
