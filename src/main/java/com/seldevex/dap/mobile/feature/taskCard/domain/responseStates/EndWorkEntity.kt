/*
 * Sealed base for end-work results; subclasses cannot be declared outside this package and module.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class EndWorkEntity
