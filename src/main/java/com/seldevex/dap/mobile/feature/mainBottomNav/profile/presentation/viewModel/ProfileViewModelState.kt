/*
 * Sealed root of the profile states; Kotlin keeps its direct subclasses in this package, so a when
 * over it can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

sealed class ProfileViewModelState
