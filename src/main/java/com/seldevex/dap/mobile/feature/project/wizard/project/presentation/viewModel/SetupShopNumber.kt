/*
 * State carrying the shop number as a plain, unvalidated string.
 */
package com.seldevex.dap.mobile.feature.project.wizard.project.presentation.viewModel

data class SetupShopNumber(val shopNumber: String) : ProjectViewModelState()
