/*
 * CompanyRateState case carrying a message; as a plain class, equality is by reference.
 */
package com.seldevex.dap.mobile.feature.work.rate.domain.entity

class CompanyErrorRating(val message: String) : CompanyRateState()
