/*
 * Sealed root for reject-vacancy results, extended by the error, load-error and success types.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

sealed class RejectVacancyEntity
