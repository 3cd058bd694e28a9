/*
 * A Compose-backed view that draws ModalSheet from the fields set on it, with closeAction taken
 * from the base class. item is a plain field read when Content runs. onValueChange is held in
 * Compose state, so assigning a new callback recomposes the sheet, and the default callback does
 * nothing.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.seldevex.dap.mobile.uikit.block.data.RowsItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem

class ActionSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    var item: ActionSheetItem = ActionSheetItem()
    var onValueChange: (RowsItem) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        ModalSheet(item, onValueChange, closeAction)
    }
}
