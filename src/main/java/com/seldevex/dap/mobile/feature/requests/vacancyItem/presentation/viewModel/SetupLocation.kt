/*
 * State holding a raw latitude and longitude plus a moveCamera flag, compared by value.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

internal data class SetupLocation(
    val latitude: Double,
    val longitude: Double,
    val moveCamera: Boolean,
) : RequestsVacancyViewModelState()
