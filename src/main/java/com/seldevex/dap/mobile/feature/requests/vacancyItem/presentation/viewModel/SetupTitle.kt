/*
 * State carrying a title and a subtitle, both non-null strings.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data class SetupTitle(
    val title: String,
    val subtitle: String,
) : RequestsVacancyViewModelState()
