/*
 * Sealed root for every state LaunchViewModel publishes to the launch screen.
 */
package com.seldevex.dap.mobile.feature.launch.viewModel

internal sealed class LaunchViewModelState
