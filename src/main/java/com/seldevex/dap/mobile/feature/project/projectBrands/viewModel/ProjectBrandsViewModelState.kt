/*
 * Closed set of states the brand picker view model publishes.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

sealed class ProjectBrandsViewModelState
