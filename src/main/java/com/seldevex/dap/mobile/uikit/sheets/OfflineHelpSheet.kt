package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.uikit.list.data.ListItem
import com.seldevex.dap.mobile.uikit.list.data.ListItemSheet
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class OfflineHelpSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Starts as an empty ListItemSheet until the caller assigns one.
     */
    var item = ListItemSheet()

    /**
     * Defaults to a no-op, so selecting an item before a handler is set does nothing.
     */
    private val onValueChangeState = mutableStateOf<(ListItem) -> Unit>({ _: ListItem -> })

    var onValueChange: (ListItem) -> Unit
        get() = onValueChangeState.value
        set(value) {
            onValueChangeState.value = value
        }

    @Composable
    override fun Content() {
        OfflineHelpModalSheet(item = item, onValueChange = onValueChange, closeAction = closeAction)
    }

}
