/*
 * Sealed root, so a when over these subclasses can be checked exhaustively.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.viewModel

sealed class VacancyItemViewModelState
