/*
 * Sealed base for continue-work results; a when over it must cover each subtype.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class ContinueWorkState
