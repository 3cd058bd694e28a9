/*
 * Declares the Dagger subcomponent that injects an ActivityVacancyItem, using bindings from the
 * router, screen and fragment modules. Including the fragment module nests the fragment's injector
 * under this activity's injector.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {VacancyItemRouterModule.class, VacancyItemScreenModule.class, VacancyItemFeatureModule_CreateVacancyItemFragment.class})
public interface VacancyItemModule_ActivityVacancyItem$ActivityVacancyItemSubcomponent extends AndroidInjector<ActivityVacancyItem> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ActivityVacancyItem> {}
}
