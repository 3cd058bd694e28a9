package com.seldevex.dap.mobile.uikit.dialogs.progress

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Shows ProgressContent inline, with no Dialog, so it fills its parent in a layout.
 */
class ProgressViewContent
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : AbstractComposeView(context, attrs, defStyleAttr) {

        /** Composed only while visible: a hidden spinner's endless animation would go on asking for frames. */
        private var shown by mutableStateOf(visibility == VISIBLE)

        override fun setVisibility(visibility: Int) {
            super.setVisibility(visibility)
            shown = visibility == VISIBLE
        }

        @Composable
        override fun Content() {
            if (shown) ProgressContent()
        }
    }
