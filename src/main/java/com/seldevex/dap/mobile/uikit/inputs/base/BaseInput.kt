/*
 * Holds an input's displayed values and callbacks as Compose MutableStates, so a subclass's
 * Content can read them and recompose when they change. The constructor reads the XML attributes
 * into these states, setting the keyboard and length states before the text so the text setter can
 * clean the text for them. After construction, the setters and properties write the same states,
 * and the text setter runs each value through clearMask first.
 */
package com.seldevex.dap.mobile.uikit.inputs.base

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.inputs.state.InputKeyboardState
import com.seldevex.dap.mobile.uikit.inputs.state.InputLengthState
import com.seldevex.dap.mobile.uikit.inputs.state.InputState

abstract class BaseInput @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : AbstractComposeView(context, attrs, defStyleAttr) {

    val textState = mutableStateOf("")
    val hintState = mutableStateOf("")
    val errorState = mutableStateOf(false)

    /**
     * These three are plain properties, not states: Content reads them when it composes, but
     * assigning one does not by itself trigger recomposition.
     */
    var stateInput: InputState = InputState.Single
    var stateKeyboard: InputKeyboardState = InputKeyboardState.Empty
    var stateLength: InputLengthState = InputLengthState.Unspecified
    var editableState: MutableState<Boolean> = mutableStateOf(true)
    var ellipsizeState: MutableState<Boolean> = mutableStateOf(false)
    var iconState: MutableState<Int?> = mutableStateOf(null)
    var actionState: MutableState<() -> Unit> = mutableStateOf({ })
    var actionFocusState: MutableState<() -> Unit> = mutableStateOf({ })
    var actionChangeState: MutableState<(String) -> Unit> = mutableStateOf({ })

    /**
     * The getter returns the cleaned value, so reading text back can differ from what was
     * assigned; for example, "+7 (916)" under Number becomes "7916".
     */
    var text: String
        get() = textState.value
        set(value) {
            textState.value = clearMask(value, stateKeyboard, stateLength)
        }

    var hint: String
        get() = hintState.value
        set(value) {
            hintState.value = value
        }

    var error: Boolean
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    private var editable: Boolean
        get() = editableState.value
        set(value) {
            editableState.value = value
        }

    private var ellipsize: Boolean
        get() = ellipsizeState.value
        set(value) {
            ellipsizeState.value = value
        }

    private var icon: Int?
        get() = iconState.value
        set(value) {
            iconState.value = value
        }

    private var action: () -> Unit
        get() = actionState.value
        set(value) {
            actionState.value = value
        }

    private var actionFocus: () -> Unit
        get() = actionFocusState.value
        set(value) {
            actionFocusState.value = value
        }

    private var actionChange: (String) -> Unit
        get() = actionChangeState.value
        set(value) {
            actionChangeState.value = value
        }

    init {
        with(
            context.obtainStyledAttributes(
                attrs,
                R.styleable.BaseInput, 0, 0
            )
        ) {
            // stateKeyboard and stateLength must be set before text below, because the text setter
            // cleans the text with their current values.
            stateInput = InputState.fromParams(
                getInt(R.styleable.BaseInput_base_input_state, stateInput.id)
            )

            stateKeyboard = InputKeyboardState.fromParams(
                getInt(R.styleable.BaseInput_base_input_keyboard_state, stateKeyboard.id),
            )

            stateLength = InputLengthState.fromParams(
                getInt(R.styleable.BaseInput_base_input_length_state, stateLength.length)
            )

            editable = getBoolean(R.styleable.BaseInput_base_input_editable, true)

            ellipsize = getBoolean(R.styleable.BaseInput_base_input_ellipsize, false)

            // -1 stands for an absent icon attribute; Input turns any non-positive id into no
            // icon.
            icon = getResourceId(R.styleable.BaseInput_base_input_icon, -1)

            text = getString(R.styleable.BaseInput_android_text) ?: ""

            hint = getString(R.styleable.BaseInput_android_hint) ?: ""

            recycle()
        }

    }

    /**
     * Phone and PhoneInvite keep the last N digits and PhoneLogin the first N, where N is the
     * number of '#' slots in the mask; with ten slots, "+7 916 123 45 67" becomes "9161234567" or
     * "7916123456". Number, Time, Date and BreakTime keep all digits, and any state not listed is
     * cut to the length state's limit.
     */
    private fun clearMask(data: String, state: InputKeyboardState, stateLength: InputLengthState): String {
        return when (state) {
            InputKeyboardState.Phone,
            InputKeyboardState.PhoneInvite -> {
                val text = StringBuilder()
                for (char in data) {
                    if (char.isDigit()) {
                        text.append(char)
                    }
                }
                text.toString().takeLast(state.mask.count { it == '#' })
            }
            InputKeyboardState.PhoneLogin -> {
                val text = StringBuilder()
                for (char in data) {
                    if (char.isDigit()) {
                        text.append(char)
                    }
                }
                text.toString().take(state.mask.count { it == '#' })
            }
            InputKeyboardState.Number,
            InputKeyboardState.Time,
            InputKeyboardState.Date,
            InputKeyboardState.BreakTime -> {
                val text = StringBuilder()
                for (char in data) {
                    if (char.isDigit()) {
                        text.append(char)
                    }
                }
                text.toString()
            }
            InputKeyboardState.Name -> {
                // Unlike the Name case in format, spaces are removed here as well.
                data.replace("[^a-zA-Z]".toRegex(), "")
            }
            InputKeyboardState.Code -> {
                data.replace("[^a-zA-Z0-9]".toRegex(), "").lowercase()
            }
            else -> data.take(stateLength.length)
        }
    }

    fun setup(text: String, hint: String) {
        this.text = text
        this.hint = hint
    }

    /**
     * The listener setters write states that Content reads, so a new listener takes effect on the
     * next composition.
     */
    fun setFocusListener(action: () -> Unit) {
        this.actionFocus = action
    }

    fun setOnChangeListener(action: (String) -> Unit) {
        this.actionChange = action
    }

    /**
     * This overload stores the function in actionState, which Content passes to Input as onClick.
     */
    fun setOnClickListener(action: () -> Unit) {
        this.action = action
    }

}
