/*
 * Tells the project-brands screen to hide its loading indicator.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel

data object HideLoader : ProjectBrandsViewModelState()
