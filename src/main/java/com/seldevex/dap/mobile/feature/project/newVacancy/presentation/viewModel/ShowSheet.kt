/*
 * A NewVacancyViewModelState value pairing a SheetItem with a SheetState; unlike its neighbours it
 * is public.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel

import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

data class ShowSheet(val item: SheetItem, val state: SheetState) : NewVacancyViewModelState()
