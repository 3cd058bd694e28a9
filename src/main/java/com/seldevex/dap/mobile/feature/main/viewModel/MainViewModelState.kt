/*
 * Sealed base for the main view model's state events, keeping subclasses in this package and
 * module.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal sealed class MainViewModelState
