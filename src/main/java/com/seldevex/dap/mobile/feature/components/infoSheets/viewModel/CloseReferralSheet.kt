/*
 * View model state published when a later reload finds no referral sheet.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.viewModel

data object CloseReferralSheet : InfoSheetViewModelState()
