/*
 * Setting state that carries a version text and a user text.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

data class AuthState(val version: String, val user: String): SettingState()
