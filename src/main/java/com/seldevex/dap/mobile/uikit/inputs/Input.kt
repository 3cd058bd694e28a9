package com.seldevex.dap.mobile.uikit.inputs

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.inputs.base.BaseInput

class Input @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : BaseInput(context, attrs, defStyleAttr) {

    /**
     * Reading each state's value here makes Compose recompose when it changes. stateInput,
     * stateKeyboard and stateLength are plain fields, so later changes to them do not trigger
     * recomposition.
     */
    @Composable
    override fun Content() {
        Input(
            text = textState.value,
            hint = hintState.value,
            enabled = !editableState.value,
            icon = iconState.value,
            error = errorState,
            stateInput = stateInput,
            stateKeyboardInput = stateKeyboard,
            stateLength = stateLength,
            onAction = actionState.value,
            onFocusAction = actionFocusState.value,
            onChangeAction = actionChangeState.value,
            ellipsize = ellipsizeState.value
        )
    }

}
