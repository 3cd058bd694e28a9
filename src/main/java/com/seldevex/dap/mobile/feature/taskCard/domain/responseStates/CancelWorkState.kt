/*
 * Sealed base; its subclasses must be declared in this package and module.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class CancelWorkState
