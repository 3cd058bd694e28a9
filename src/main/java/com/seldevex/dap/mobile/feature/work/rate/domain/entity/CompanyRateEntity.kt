/*
 * Sealed base type; subtypes must be declared in this same package and module.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain.entity

sealed class CompanyRateEntity
