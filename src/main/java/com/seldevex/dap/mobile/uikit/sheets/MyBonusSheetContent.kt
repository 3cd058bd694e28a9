/*
 * Hosts ModalSheet in a Compose-backed view: the owner sets item and buttonClickAction, and
 * Content forwards them together with closeAction from BaseSheetContent.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem

class MyBonusSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    var item = MyBonusSheetItem()

    /**
     * Kept in Compose state, so replacing the callback after the view is shown recomposes Content
     * with the new lambda; item is a plain var and is not observed that way.
     */
    private val buttonClickActionState = mutableStateOf<() -> Unit>({})

    var buttonClickAction: () -> Unit
        get() = buttonClickActionState.value
        set(value) {
            buttonClickActionState.value = value
        }

    @Composable
    override fun Content() {
        ModalSheet(
            item = item,
            onButtonClick = buttonClickAction,
            closeAction = closeAction
        )
    }
}
