/*
 * Days state holding a list of integer days plus one day given as text.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data class DaysSuccessState(val days: List<Int>, val day: String) : DaysState()
