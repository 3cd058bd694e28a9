/*
 * Sealed root with no members; a when over it can cover every subclass without an else branch.
 */
package com.seldevex.dap.mobile.feature.launch.domain.entity

sealed class StartUserProfile
