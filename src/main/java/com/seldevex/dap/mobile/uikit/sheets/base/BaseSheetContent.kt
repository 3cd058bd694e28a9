/*
 * Keeps five replaceable callbacks for a Compose-hosted view as Compose snapshot state, so
 * composed content that reads one recomposes when a host swaps it. Each public property is a plain
 * getter and setter over its private state holder. Every slot starts as a no-op, so invoking a
 * callback before the host assigns it does nothing. The class is abstract, so subclasses supply
 * the UI by implementing Content from AbstractComposeView.
 */
package com.seldevex.dap.mobile.uikit.sheets.base

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

abstract class BaseSheetContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This is the only slot that takes an argument, a String, and its default ignores it.
     */
    private val mainActionState: MutableState<(String) -> Unit> =
        mutableStateOf({
            // do nothing
        })

    private val textActionState: MutableState<() -> Unit> =
        mutableStateOf({
            // do nothing
        })

    private val closeActionState: MutableState<() -> Unit> =
        mutableStateOf({
            // do nothing
        })

    private val focusState: MutableState<() -> Unit> =
        mutableStateOf({
            // do nothing
        })

    private val errorState: MutableState<() -> Unit> =
        mutableStateOf({
            // do nothing
        })

    var mainAction: (String) -> Unit
        get() = mainActionState.value
        set(value) {
            // Writing through the state holder rather than a plain field lets compositions that
            // read the old callback recompose. Every setter below works the same way.
            mainActionState.value = value
        }

    var textAction: () -> Unit
        get() = textActionState.value
        set(value) {
            textActionState.value = value
        }

    var closeAction: () -> Unit
        get() = closeActionState.value
        set(value) {
            closeActionState.value = value
        }

    var focus: () -> Unit
        get() = focusState.value
        set(value) {
            focusState.value = value
        }

    var error: () -> Unit
        get() = errorState.value
        set(value) {
            errorState.value = value
        }
}
