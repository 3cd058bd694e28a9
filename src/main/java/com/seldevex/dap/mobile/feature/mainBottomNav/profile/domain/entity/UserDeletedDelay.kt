/*
 * A singleton UserDeleteSate case with no payload, so a `when` can match it exhaustively with the
 * other cases.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object UserDeletedDelay: UserDeleteSate()
