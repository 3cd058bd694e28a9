package com.seldevex.dap.mobile.uikit.dialogs.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.DialogFragment

import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState

/**
 * The state and callbacks are plain fields set by newInstance and are not put in arguments. A
 * recreated instance falls back to Undefined and no-op actions.
 */
class ServerErrorDialog : DialogFragment() {

    var state: ServerErrorState = ServerErrorState.Undefined
    var action: () -> Unit = {}

    var actionContacts: () -> Unit = {}
    /**
     * This holder is handed to DialogContent, so setRunTimer updates the shown content.
     */
    private var runTimerState: MutableState<Boolean> = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().run {
            DialogContent(this).apply {
                // setup runs on every view creation, so a new view always gets the current field
                // values.
                setup(
                    state = state,
                    runTimerState = runTimerState,
                    action = action,
                    actionContacts = actionContacts,
                    actionTimer = {
                        setRunTimer(false)
                    }
                )
            }
        }
    }

    /**
     * The content's timer callback calls this with false.
     */
    fun setRunTimer(value: Boolean) {
        this.runTimerState.value = value
    }

    companion object {
        fun newInstance(
            state: ServerErrorState,
            action: () -> Unit,
            actionContacts: () -> Unit,
        ): ServerErrorDialog {
            return ServerErrorDialog().apply {
                this.action = action
                this.state = state
                this.actionContacts = actionContacts
            }
        }
    }
}
