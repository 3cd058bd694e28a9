package com.seldevex.dap.mobile.feature.taskCard.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType

/**
 * The task has a contact phone the executor may call; type is how the description is shown.
 */
data class DescriptionState(val type: DescriptionType) : DescriptionTaskState()
