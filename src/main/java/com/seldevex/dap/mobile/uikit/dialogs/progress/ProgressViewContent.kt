/*
 * Hosts only the progress indicator content in an Android View, with no dialog window, so it can
 * sit inside an existing layout, unlike DialogContent.
 */
package com.seldevex.dap.mobile.uikit.dialogs.progress

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class ProgressViewContent
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        @Composable
        override fun Content() {
            ProgressContent()
        }
    }
