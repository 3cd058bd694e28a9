/*
 * Defines the states the action detail view model publishes: loading, a loaded action, or an error
 * message.
 */
package com.seldevex.dap.mobile.feature.actionDetail.presentation.viewModel

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

sealed class ActionDetailViewModelState {
    data object Loading : ActionDetailViewModelState()
    data class SetupAction(val action: ActionViewItem) : ActionDetailViewModelState()

    /**
     * A plain class whose hand-written equals, hashCode and toString use only message, so two
     * errors with the same text compare equal.
     */
    class SetupError(val message: String) : ActionDetailViewModelState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetupError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "SetupError(message=$message)"
        }
    }
}
