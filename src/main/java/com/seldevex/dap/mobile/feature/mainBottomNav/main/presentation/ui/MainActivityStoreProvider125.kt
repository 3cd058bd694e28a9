/*
 * Hands back the held activity's ViewModelStore whenever invoked, tying any ViewModels resolved
 * with it to that activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class MainActivityStoreProvider125(
    private val `$this_viewModels`: ComponentActivity,
) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = `$this_viewModels`.viewModelStore
}
