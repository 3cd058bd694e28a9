/*
 * One of two RateEntity error variants, carrying its message.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class RateError(val message: String) : RateEntity()
