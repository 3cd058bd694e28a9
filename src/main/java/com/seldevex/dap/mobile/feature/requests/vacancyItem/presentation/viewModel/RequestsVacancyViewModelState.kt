/*
 * Sealed root of these states, so a when over them can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal sealed class RequestsVacancyViewModelState
