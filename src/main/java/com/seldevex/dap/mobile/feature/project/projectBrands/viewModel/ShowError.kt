/*
 * Project-brands screen state carrying an error message to show.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

data class ShowError(val message: String) : ProjectBrandsViewModelState()
