/*
 * Singleton CancelWorkState success case with no payload, so every reference is one instance.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object CancelWorkSuccess : CancelWorkState()
