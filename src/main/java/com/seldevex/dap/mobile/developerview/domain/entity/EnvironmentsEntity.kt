/*
 * Sealed root type for the result that IDeveloperViewRepository.getEnvironments returns.
 */
package com.seldevex.dap.mobile.developerview.domain.entity

sealed class EnvironmentsEntity
