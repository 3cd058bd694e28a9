/*
 * Bridges a View hierarchy to a Compose rate sheet: Content hands item and the callbacks set here
 * to ModalSheet. The two callbacks live in Compose state, so reassigning them after composition
 * recomposes with the new lambda, while item is a plain field whose later changes are not
 * observed.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetRateItem
import kotlin.jvm.JvmOverloads

class SheetRateContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    var item: SheetRateItem = SheetRateItem()

    /**
     * Defaults to a no-op so the sheet can compose before a listener is assigned.
     */
    private var onValueChangeState = mutableStateOf<(String, Int) -> Unit>({ _,_ ->})
    var onValueChange: (String, Int) -> Unit
        get() = onValueChangeState.value
        set(value) { onValueChangeState.value = value }

    private var rateState = mutableStateOf<() -> Unit>({})
    var rate: () -> Unit
        get() = rateState.value
        set(value) { rateState.value = value }

    @Composable
    override fun Content() {
        ModalSheet(item, onValueChange, focus, rate, closeAction)
    }


}
