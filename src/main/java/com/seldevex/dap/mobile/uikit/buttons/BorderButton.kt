/*
 * Hosts the BorderButton composable in a view hierarchy, forwarding the inherited text,
 * ButtonState, enabled flag, id used as test tag and click action.
 */
package com.seldevex.dap.mobile.uikit.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import com.seldevex.dap.mobile.uikit.buttons.base.BaseButton

internal class BorderButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : BaseButton(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        BorderButton(
            text = textState.value,
            state = state,
            enabled = enableState.value,
            testTag = stateId.value,
            onClick = actionState.value,
        )
    }

}
