package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

/**
 * Pairs a fixed name with a detail string that can be changed later.
 */
data class CreateVacancyDetailItem(
    val name: String,
    var detail: String
)
