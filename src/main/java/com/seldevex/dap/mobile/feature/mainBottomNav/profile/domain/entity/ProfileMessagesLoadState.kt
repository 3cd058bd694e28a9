/*
 * Sealed root for messages load results; ProfileMessagesInfo is one subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileMessagesLoadState {
}
