/*
 * A singleton with no data, marking a successful user update within UserUpdateEntity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object UserUpdateSuccess: UserUpdateEntity()
