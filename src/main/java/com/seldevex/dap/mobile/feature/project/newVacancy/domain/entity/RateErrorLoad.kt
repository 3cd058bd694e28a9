/*
 * Load-error variant of RateEntity, carrying its message text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class RateErrorLoad(val message: String) : RateEntity()
