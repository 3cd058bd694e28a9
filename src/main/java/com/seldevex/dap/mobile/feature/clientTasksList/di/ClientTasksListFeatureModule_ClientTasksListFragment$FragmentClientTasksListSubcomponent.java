package com.seldevex.dap.mobile.feature.clientTasksList.di;

import com.seldevex.dap.mobile.feature.clientTasksList.ui.FragmentClientTasksList;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentClientTasksList; its Factory creates one injector for each fragment
 * instance.
 */
public interface ClientTasksListFeatureModule_ClientTasksListFragment$FragmentClientTasksListSubcomponent extends AndroidInjector<FragmentClientTasksList> {
  interface Factory extends AndroidInjector.Factory<FragmentClientTasksList> {
  }
}
