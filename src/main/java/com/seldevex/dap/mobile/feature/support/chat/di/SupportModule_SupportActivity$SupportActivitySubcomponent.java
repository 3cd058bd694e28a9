package com.seldevex.dap.mobile.feature.support.chat.di;

import com.seldevex.dap.mobile.feature.support.chat.SupportActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for SupportActivity. The nested Factory builds one for each activity instance.
 */
public interface SupportModule_SupportActivity$SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
  public interface Factory extends AndroidInjector.Factory<SupportActivity> {}
}
