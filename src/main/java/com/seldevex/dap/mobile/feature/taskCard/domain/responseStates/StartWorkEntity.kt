/*
 * Sealed base for start-work results; its subtypes must be declared in this package and module.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class StartWorkEntity
