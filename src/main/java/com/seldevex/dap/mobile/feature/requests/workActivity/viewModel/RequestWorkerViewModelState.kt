/*
 * Sealed root of the request worker view model states, so a when over its subtypes in this module
 * can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

sealed class RequestWorkerViewModelState
