/*
 * Declares the Dagger Android subcomponent that injects FragmentClientTasksList; its nested
 * Factory creates the injector for a fragment instance, and the subcomponent lists no modules of
 * its own.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.di;

import com.seldevex.dap.mobile.feature.clientTasksList.ui.FragmentClientTasksList;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClientTasksListFeatureModule_ClientTasksListFragment$FragmentClientTasksListSubcomponent extends AndroidInjector<FragmentClientTasksList> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<FragmentClientTasksList> {
  }
}
