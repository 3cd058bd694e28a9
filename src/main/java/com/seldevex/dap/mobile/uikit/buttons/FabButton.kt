package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseFabButton

class FabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseFabButton(
    context,
    attrs,
    defStyleAttr
) {
    @Composable
    override fun Content() {
        // Forwards text, state, stateId and click action. Unlike BorderlessButton, no enabled flag
        // is passed.
        FabButton(
            text = textState.value,
            state = state,
            stateId = stateId.value,
            onClick = actionState.value
        )
    }
}
