/*
 * Suspends until the given Compose scaffold's bottom sheet has animated to its expanded state.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view

import androidx.compose.material.BottomSheetScaffoldState

private suspend fun expandBottomSheet(
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    bottomSheetScaffoldState.bottomSheetState.expand()
}
