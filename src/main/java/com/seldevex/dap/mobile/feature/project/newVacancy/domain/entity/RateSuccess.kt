/*
 * Rate result that wraps a RateData item from the core user models.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.RateData

data class RateSuccess(val item: RateData) : RateEntity()
