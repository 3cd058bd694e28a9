package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton

internal class ActiveButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    /**
     * Passes the view's current text, enabled flag, test tag and click action, plus its colors, to
     * the ActiveButton composable.
     */
    @Composable
    override fun Content() {
        // The named arguments make this call the top-level ActiveButton composable, not this
        // class's constructor.
        ActiveButton(
            text = textState.value,
            state = state,
            enabled = enableState.value,
            testTag = stateId.value,
            onClick = actionState.value,
            bgColor = backgroundColor,
            fontColor = color,
        )
    }

}
