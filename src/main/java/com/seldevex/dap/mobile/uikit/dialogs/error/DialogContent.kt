/*
 * Hosts the ServerErrorDialog composable inside a classic Android view, so a fragment can return
 * it from onCreateView. setup hands in the error state, the timer flag and three callbacks before
 * the view is shown. The callbacks sit in Compose state, so replacing one makes Content recompose
 * with the new lambda.
 */
package com.seldevex.dap.mobile.uikit.dialogs.error

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState

internal class DialogContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * A plain field, not Compose state: it is read during composition, so it has to be set through
     * setup before the view is attached.
     */
    private var state: ServerErrorState = ServerErrorState.Undefined
    private var runTimerState: MutableState<Boolean> = mutableStateOf(false)
    private var actionState: MutableState<() -> Unit> = mutableStateOf({})
    private var actionContactsState: MutableState<() -> Unit> = mutableStateOf({})
    private var actionTimerState: MutableState<() -> Unit> = mutableStateOf({})

    private var action: () -> Unit
        get() = actionState.value
        set(value) {
            actionState.value = value
        }

    private var actionContacts: () -> Unit
        get() = actionContactsState.value
        set(value) {
            actionContactsState.value = value
        }

    private var actionTimer: () -> Unit
        get() = actionTimerState.value
        set(value) {
            actionTimerState.value = value
        }

    @Composable
    override fun Content() {
        ServerErrorDialog(
            startTimer = runTimerState.value,
            state = state,
            actionTimer = actionTimerState.value,
            action = actionState.value,
            actionContacts = actionContactsState.value
        )
    }

    fun setup(
        state: ServerErrorState,
        runTimerState: MutableState<Boolean>,
        action: () -> Unit,
        actionContacts: () -> Unit,
        actionTimer: () -> Unit,
    ) {
        this.state = state
        this.action = action
        this.actionTimer = actionTimer
        // The caller's MutableState replaces the local one, so the caller's later writes change
        // startTimer in Content directly.
        this.runTimerState = runTimerState
        this.actionContacts = actionContacts
    }
}
