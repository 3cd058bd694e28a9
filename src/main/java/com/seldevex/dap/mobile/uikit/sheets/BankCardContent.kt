/*
 * A Compose-backed view that draws BankCardModalSheet from item and the base-class callbacks. The
 * base mainAction takes a String, so here it is wrapped in a no-argument lambda that always passes
 * the same fixed argument.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem

class BankCardContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    var item: SheetCardItem = SheetCardItem()

    @Composable
    override fun Content() {
        BankCardModalSheet(
            item = item,
            closeAction = closeAction,
            textAction = textAction,
            mainAction = {mainAction("")}
        )
    }

}
