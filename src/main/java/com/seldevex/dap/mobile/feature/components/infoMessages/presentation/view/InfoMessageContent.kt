/*
 * Android view that hosts the info-message sheet. Callers assign item and both navigation
 * callbacks, and then Content composes InfoMessageModalSheet with them, passing close as
 * actionClose and action as actionOpen.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheetContent

class InfoMessageContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseSheetContent(context, attrs, defStyleAttr) {

    /**
     * Must be set before Content is composed; reading an unset lateinit property throws.
     */
    lateinit var item: InfoMessageItem
    lateinit var navigationClose: () -> Unit
    lateinit var navigationAction: (action: String) -> Unit

    @Composable
    override fun Content() {
        InfoMessageModalSheet(
            item,
            actionClose = navigationClose,
            actionOpen = navigationAction,
        )
    }
}
