/*
 * Sealed set of user deletion states, extended by UserDeletedDelay, UserNeedDelete and
 * UserNotNeedDelete.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class UserDeleteSate
