/*
 * A state of the acceptance view model that carries no data, named for hiding the shimmer.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.viewModel

data object HideShimmerLoader : TaskHoursAcceptViewModelState()
