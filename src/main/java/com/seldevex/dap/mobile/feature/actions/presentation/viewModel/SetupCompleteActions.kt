/*
 * Carries the last page of actions; after it, no more pages are requested.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

data class SetupCompleteActions(private val offset: Int, val actions: List<ActionViewItem>) : ActionsViewModelState()
