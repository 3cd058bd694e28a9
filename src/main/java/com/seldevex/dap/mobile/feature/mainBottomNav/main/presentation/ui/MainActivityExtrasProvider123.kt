/*
 * Yields CreationExtras for building a ViewModel by asking the optional producer first and falling
 * back to the activity's default creation extras.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class MainActivityExtrasProvider123(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val `$this_viewModels`: ComponentActivity,
) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras = run {
      val factoryPromise = extrasProducer?.invoke()
      // A missing producer and a producer that returns null both lead to the activity's defaults
      // below.
      if (factoryPromise != null) {
        factoryPromise
      } else {
        `$this_viewModels`.defaultViewModelCreationExtras
      }
    }
}
