/*
 * Sealed root of every value InfoSheetsViewModel publishes through stateLiveData.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.viewModel

sealed class InfoSheetViewModelState
