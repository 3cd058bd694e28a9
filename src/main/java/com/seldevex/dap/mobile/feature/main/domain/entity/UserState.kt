/*
 * Sealed base for user states; subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.feature.main.domain.entity

sealed class UserState
