/*
 * State that pairs a WorkItem with optional Coordinates and a useCurrentLocation flag; coordinates
 * may be null, so readers must handle its absence.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.location.model.Coordinates

internal data class SetupJobLocation(
    val work: WorkItem,
    val coordinates: Coordinates?,
    val useCurrentLocation: Boolean,
) : TasksCardViewModelState()
