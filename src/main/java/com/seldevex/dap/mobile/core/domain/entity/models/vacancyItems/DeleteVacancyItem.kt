/*
 * Holds an optional cancellation reason and comment, both null until set.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems

data class DeleteVacancyItem(
    var cancellationReason: String? = null,
    var cancellationComment: String? = null
)
