/*
 * Singleton CancelWorkState failure case that carries no message or error details.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object CancelWorkError : CancelWorkState()
