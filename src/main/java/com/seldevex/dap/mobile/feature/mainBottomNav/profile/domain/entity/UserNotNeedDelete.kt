/*
 * A singleton UserDeleteSate case with no payload, matched by type in a `when`.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object UserNotNeedDelete: UserDeleteSate()
