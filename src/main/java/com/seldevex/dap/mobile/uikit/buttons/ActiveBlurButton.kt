package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton

/**
 * JvmOverloads adds the (Context, AttributeSet) constructor that XML inflation calls, with
 * defStyleAttr defaulting to 0.
 */
class ActiveBlurButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : BaseButton(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        // Resolves to the composable function of this name, not this class's constructor.
        ActiveBlurButton(
            text = textState.value,
            state = state,
            onClick = actionState.value,
            enable = enableState.value,
            enabledState = stateId.value
        )
    }
}
