/*
 * Acts as the sealed root of the screen states, so a when over it can be exhaustive without an
 * else branch.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel

sealed class ClientTasksListViewModelState
