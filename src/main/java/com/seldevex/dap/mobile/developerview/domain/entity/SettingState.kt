/*
 * Sealed root for the states that IDeveloperViewInteractor.getSettings can return.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

sealed class SettingState
