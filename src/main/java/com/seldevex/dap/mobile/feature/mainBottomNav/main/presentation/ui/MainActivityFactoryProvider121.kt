/*
 * Returns the activity's default ViewModelProvider.Factory, reading the property anew on every
 * invoke since nothing is cached here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class MainActivityFactoryProvider121(
    private val `$this_viewModels`: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = `$this_viewModels`.defaultViewModelProviderFactory
}
