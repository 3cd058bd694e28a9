/*
 * Two states, Initialized and Stopped, each a singleton data object.
 */
package com.seldevex.dap.mobile.shared.eltebex.domain

sealed class EltebexState {
    data object Initialized : EltebexState()
    data object Stopped : EltebexState()
}
