package com.seldevex.dap.mobile.feature.work.rate.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientRateData

/**
 * The rating was accepted; data is what the server sent back.
 */
data class CompanyRateSuccess(val data: ClientRateData) : CompanyRateEntity()
