/*
 * Rate state that holds rate and salary as Double values and compares equal by value.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class RateSuccessState(val rate: Double, val salary: Double) : RateState()
