/*
 * View model state published when the first load finds no referral sheet.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.viewModel

data object EmptyReferralSheet : InfoSheetViewModelState()
