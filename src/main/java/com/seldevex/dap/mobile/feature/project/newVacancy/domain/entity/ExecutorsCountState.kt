/*
 * Sealed base for executors-count states, so a `when` over them is exhaustive.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class ExecutorsCountState
