/*
 * Sealed base for rate results, such as RateSuccess wrapping a RateData item.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class RateEntity
