package com.seldevex.dap.mobile.feature.taskCard.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType

/**
 * The task has no callable contact phone; type is how the description is shown.
 */
data class DescriptionEmptyPhoneState(val type: DescriptionType) : DescriptionTaskState()
