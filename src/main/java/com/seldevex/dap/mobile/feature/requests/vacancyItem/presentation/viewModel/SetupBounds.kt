/*
 * Immutable state pairing one client coordinate with a list of user locations; equality compares
 * both fields by value, list contents included.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData
import com.seldevex.dap.mobile.core.location.model.Coordinates

internal data class SetupBounds(
    val clientLocation: Coordinates,
    val locations: List<UserLocationData>,
) : RequestsVacancyViewModelState()
