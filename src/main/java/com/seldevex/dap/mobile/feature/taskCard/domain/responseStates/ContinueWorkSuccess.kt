/*
 * Data-free singleton result in the ContinueWorkState hierarchy, with one shared instance.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object ContinueWorkSuccess : ContinueWorkState()
