/*
 * Sealed root for support messages results; ProfileSupportMessagesInfo is one subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileSupportMessagesLoadState {
}
