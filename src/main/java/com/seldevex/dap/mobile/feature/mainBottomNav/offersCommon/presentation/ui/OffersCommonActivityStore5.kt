/*
 * Returns the activity's ViewModelStore on each call, reading it at invoke time rather than
 * construction.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OffersCommonActivityStore5(
    private val activity: ComponentActivity
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
