/*
 * Sealed result type for user updates, extended by UserUpdateSuccess.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class UserUpdateEntity
