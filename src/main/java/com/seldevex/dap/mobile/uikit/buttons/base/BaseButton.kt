/*
 * Base for Compose-backed views that read a button state and text from XML attributes, then keep
 * text, the click lambda, the enabled flag and color resource ids in Compose mutable state. The
 * setters only write into these states, so composed content reading them recomposes when they
 * change. setEnabled keeps the classic View flag and enableState in step.
 */
package com.seldevex.dap.mobile.uikit.buttons.base

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.buttons.state.ButtonState

abstract class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    var state: ButtonState = ButtonState.Normal

    /**
     * Holds the view id as text, taken once at construction, so a later id change is not seen
     * here.
     */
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

    val enableState = mutableStateOf(true)

    val colorState = mutableStateOf<Int?>(null)
    var color: Int?
        get() = colorState.value
        set(value) {
            colorState.value = value
        }
    val backgroundColorState = mutableStateOf<Int?>(null)
    var backgroundColor: Int?
        get() = backgroundColorState.value
        set(value) {
            backgroundColorState.value = value
        }

    /**
     * This must stay after the state properties, because the text setter writes into textState. A
     * missing state attribute defaults to the current state's id before fromParams maps it.
     */
    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.BaseButton,
            0,
            0
        )

        state = ButtonState.fromParams(attributes.getInt(R.styleable.BaseButton_base_button_state, state.id))
        text = attributes.getString(R.styleable.BaseButton_android_text) ?: ""

        attributes.recycle()
    }

    fun setBackground(@ColorRes color: Int) {
        backgroundColorState.value = color
    }

    fun setEnable(isEnable: Boolean) {
        enableState.value = isEnable
    }

    /**
     * This keeps View's enabled flag and enableState in step, whereas setEnable alone changes only
     * the Compose state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnable(enabled)
    }

    fun setOnClickListener(action: () -> Unit) {
        this.action = action
    }

    fun setTextColor(@ColorRes color: Int) {
        colorState.value = color
    }
}
