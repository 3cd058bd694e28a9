/*
 * Singleton state carrying no data; as a data object, its toString prints ShowLoader.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

data object ShowLoader : VacancyItemViewModelState()
