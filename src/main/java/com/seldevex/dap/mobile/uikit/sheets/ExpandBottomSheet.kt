package com.seldevex.dap.mobile.uikit.sheets

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Expands the bottom sheet of the given scaffold state.
 *
 * This suspend function programmatically opens the bottom sheet, making it fully visible.
 * It must be called from a coroutine.
 *
 * @param bottomSheetScaffoldState The state of the bottom sheet scaffold to expand
 */
internal suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    // This suspends until the expand animation ends. Cancelling the calling coroutine stops it
    // midway.
    bottomSheetScaffoldState.bottomSheetState.expand()
}
