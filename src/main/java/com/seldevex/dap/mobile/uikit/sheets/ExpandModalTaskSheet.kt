package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

// Fully expands the bottom sheet of the modal task sheet
@ExperimentalMaterialApi
internal suspend fun expandModalTaskSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    // Suspends, so it must run in a coroutine until the expand animation ends.
    bottomSheetScaffoldState.bottomSheetState.expand()
}
