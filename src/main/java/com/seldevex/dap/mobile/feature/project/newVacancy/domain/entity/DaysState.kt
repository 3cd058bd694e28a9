/*
 * Sealed base for days states, so a `when` over them is exhaustive.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class DaysState
