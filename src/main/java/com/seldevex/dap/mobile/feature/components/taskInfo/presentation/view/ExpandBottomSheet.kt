/*
 * Opens the bottom sheet of the given scaffold to its expanded state.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
suspend fun expandBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) =
    bottomSheetScaffoldState.bottomSheetState.expand()
