/*
 * Sealed root for documents load results; ProfileDocumentsInfo is one subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileDocumentsLoadState {
}
