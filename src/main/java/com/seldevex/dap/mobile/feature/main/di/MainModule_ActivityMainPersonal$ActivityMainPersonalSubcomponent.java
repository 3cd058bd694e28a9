package com.seldevex.dap.mobile.feature.main.di;

import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal;

import dagger.android.AndroidInjector;

/**
 * Injector for ActivityMainPersonal; its Factory builds one per activity instance.
 */
public interface MainModule_ActivityMainPersonal$ActivityMainPersonalSubcomponent extends AndroidInjector<ActivityMainPersonal> {
    interface Factory extends AndroidInjector.Factory<ActivityMainPersonal> {}
}
