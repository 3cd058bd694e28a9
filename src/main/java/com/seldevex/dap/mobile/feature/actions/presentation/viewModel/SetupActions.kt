/*
 * Carries one loaded page of actions; more pages may follow it.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.viewModel

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

data class SetupActions(private val offset: Int, val actions: List<ActionViewItem>) : ActionsViewModelState()
