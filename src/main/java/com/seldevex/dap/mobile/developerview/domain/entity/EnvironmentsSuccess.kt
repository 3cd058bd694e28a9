package com.seldevex.dap.mobile.developerview.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem

/** The backend environments the developer view offers. */
data class EnvironmentsSuccess(val items: List<EnvironmentItem>) : EnvironmentsEntity()
