/*
 * VacancyItemViewModelState carrying an error text; two of them are equal when their messages are
 * equal.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

data class ShowError(val message: String) : VacancyItemViewModelState()
