/*
 * Sets processing, clears isStartPhoto and stores confirmEndWork as locationAction before
 * getLocations; does nothing while processing is set.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

public fun FragmentTaskCard.onEndWorkDialogConfirmed() {
    if (processing) return

    processing = true
    isStartPhoto = false
    locationAction = { viewModel.confirmEndWork() }
    getLocations()
}
