/*
 * Data-free RequestWorkerViewModelState; being a data object, it has one instance.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel

data object HideLoader : RequestWorkerViewModelState()
