/*
 * Sealed root for task load results; ProfileTaskInfo is one subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileTaskLoadState {
}
