/*
 * Sealed root with no members; subclasses must share its package and module, so when checks can be
 * exhaustive.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

sealed class SetupDeeplinkState
