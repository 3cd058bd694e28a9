/*
 * State event carrying the client balance and limit as Long values.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class LoadClientBalance(val balance: Long, val limit: Long) : MainViewModelState()
