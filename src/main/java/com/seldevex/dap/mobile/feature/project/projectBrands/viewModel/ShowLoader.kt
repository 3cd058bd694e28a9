/*
 * State telling the screen to show its loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

data object ShowLoader : ProjectBrandsViewModelState()
