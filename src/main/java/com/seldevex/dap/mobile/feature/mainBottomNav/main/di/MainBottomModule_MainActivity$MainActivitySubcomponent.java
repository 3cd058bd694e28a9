package com.seldevex.dap.mobile.feature.mainBottomNav.main.di;

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one MainActivity. Factory creates a separate subcomponent for each activity instance it
 * is given.
 */
public interface MainBottomModule_MainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
