/*
 * Sets processing, sets isStartPhoto and stores confirmStartWork as locationAction before
 * getLocations; does nothing while processing is set.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

public fun FragmentTaskCard.onStartWorkDialogConfirmed() {
    if (processing) return

    processing = true
    isStartPhoto = true
    locationAction = { viewModel.confirmStartWork() }
    getLocations()
}
