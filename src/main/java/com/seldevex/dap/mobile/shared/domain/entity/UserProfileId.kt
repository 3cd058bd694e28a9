/*
 * Sealed base type with no members; its subclasses must share this package and module.
 */
package com.seldevex.dap.mobile.shared.domain.entity

sealed class UserProfileId
