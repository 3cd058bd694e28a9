/*
 * Setting state that carries a version text and a message for the case with no environments.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

data class EnvironmentsEmptyState(
    val version: String,
    val message: String
): SettingState()
