/*
 * A NewVacancyViewModelState value pairing a VacancyRequestItem with a changeMode flag, both
 * required at construction.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

internal data class SetupRequest(val item: VacancyRequestItem,
                                 val changeMode: Boolean
) : NewVacancyViewModelState()
