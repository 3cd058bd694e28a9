/*
 * Executors-check state that adds an allowed-success case to CheckExecutorsEntity's cases, pairing
 * a message with the string list.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class CheckExecutorsState {
    data class CheckExecutorsAllowedSuccess(val message: String, val data: List<String>) :
        CheckExecutorsState()

    data class CheckExecutorsSuccess(val data: List<String>) : CheckExecutorsState()
    data object CheckExecutorsError : CheckExecutorsState()
}
