/*
 * VacancyItemViewModelState with no data; as a data object it is one shared instance.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

data object HideLoader : VacancyItemViewModelState()
