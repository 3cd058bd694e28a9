/*
 * TasksCardViewModelState case that pairs a WorkItem with a DescriptionType; two instances are
 * equal when both fields are equal.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

internal data class SetupDescription(
    val work: WorkItem,
    val type: DescriptionType,
) : TasksCardViewModelState()
