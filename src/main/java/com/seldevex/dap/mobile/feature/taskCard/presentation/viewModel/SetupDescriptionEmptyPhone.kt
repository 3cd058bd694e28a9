/*
 * Same fields as SetupDescription but a distinct type, so a when over the state can tell the two
 * apart.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

internal data class SetupDescriptionEmptyPhone(
    val work: WorkItem,
    val type: DescriptionType,
) : TasksCardViewModelState()
