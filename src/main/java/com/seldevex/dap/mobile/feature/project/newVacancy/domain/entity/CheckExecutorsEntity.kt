/*
 * Result of an executors check: a list of strings on success, or a bare error with no data.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

sealed class CheckExecutorsEntity {
    data class CheckExecutorsSuccess(val data: List<String>) : CheckExecutorsEntity()
    data object CheckExecutorsError : CheckExecutorsEntity()
}
