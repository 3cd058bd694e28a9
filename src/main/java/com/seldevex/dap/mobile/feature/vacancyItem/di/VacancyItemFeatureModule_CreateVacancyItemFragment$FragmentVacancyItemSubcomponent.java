/*
 * Declares the Dagger subcomponent that injects a FragmentVacancyItem. Its nested Factory creates
 * the injector for a given fragment instance.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.vacancyItem.ui.FragmentVacancyItem;

import dagger.android.AndroidInjector;

@Subcomponent
public interface VacancyItemFeatureModule_CreateVacancyItemFragment$FragmentVacancyItemSubcomponent extends AndroidInjector<FragmentVacancyItem> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<FragmentVacancyItem> {}
}
