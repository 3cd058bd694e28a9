/*
 * Floating action button counterpart of the button base. In init it reads a FabButtonState and
 * text from XML, and keeps text and the click lambda in Compose mutable state that composed
 * content can observe. It has no enabled or color state.
 */
package com.seldevex.dap.mobile.uikit.buttons.base

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState

abstract class BaseFabButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var state: FabButtonState = FabButtonState.Filter

    var stateId = mutableStateOf(id.toString())

    var actionState = mutableStateOf<(() -> Unit)>({})
    private var action
        get() = actionState.value
        set(value) {
            actionState.value = value
        }

    val textState = mutableStateOf("")
    var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseFabButton,
            0,
            0
        )

        // With no attribute, Filter's id 2 is passed, and fromParams(2) returns Filter again.
        state = FabButtonState.fromParams(attributes.getInt(R.styleable.BaseFabButton_base_fab_button_state, state.id))
        text = attributes.getString(R.styleable.BaseFabButton_android_text) ?: ""

        attributes.recycle()
    }

    /**
     * This overloads with a Kotlin lambda rather than View's OnClickListener and only stores it in
     * actionState.
     */
    fun setOnClickListener(action: () -> Unit) {
        this.action = action
    }
}
