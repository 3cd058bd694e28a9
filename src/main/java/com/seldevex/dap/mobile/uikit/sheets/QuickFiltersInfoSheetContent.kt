/*
 * Renders QuickFiltersInfoModalSheet from a BaseSheetContent view, using a title, a filter list
 * and the inherited closeAction.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

@SuppressLint("ViewConstructor")
class QuickFiltersInfoSheetContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields must be set before Content first composes, or reading them throws.
     */
    lateinit var title: String
    lateinit var filters: List<QuickFilterItem>

    @Composable
    override fun Content() {
        QuickFiltersInfoModalSheet(title, filters, closeAction)
    }
}
