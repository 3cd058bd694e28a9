/*
 * Wraps the progress dialog composable in an Android View so View-based code can show it; Content
 * renders ProgressDialogContent, which opens its own dialog window.
 */
package com.seldevex.dap.mobile.uikit.dialogs.progress

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class DialogContent
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        @Composable
        override fun Content() {
            ProgressDialogContent()
        }
    }
