/*
 * Signal emitted before an activity load starts, to show a loader.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel

data object ShowLoader : WorkDoneViewModelState()
