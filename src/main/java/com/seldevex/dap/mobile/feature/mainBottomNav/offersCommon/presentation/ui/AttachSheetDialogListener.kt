/*
 * Wraps setupSheetDialogListener so callers attach it through this extension.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

fun OffersCommonActivity.attachSheetDialogListener() {
    setupSheetDialogListener()
}
