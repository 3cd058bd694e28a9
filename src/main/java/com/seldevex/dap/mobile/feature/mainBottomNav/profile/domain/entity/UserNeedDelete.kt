/*
 * A singleton UserDeleteSate case; because it is a data object, its toString returns its own name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object UserNeedDelete: UserDeleteSate()
