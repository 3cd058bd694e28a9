/*
 * Sealed load-outcome root; subclasses must share its package and module.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

sealed class ProfileEditLoadState
