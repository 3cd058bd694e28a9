/*
 * Profile state with no data and a single instance; a when branch can match it with either is or
 * ==.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data object ProfileShowLoader: ProfileViewModelState()
