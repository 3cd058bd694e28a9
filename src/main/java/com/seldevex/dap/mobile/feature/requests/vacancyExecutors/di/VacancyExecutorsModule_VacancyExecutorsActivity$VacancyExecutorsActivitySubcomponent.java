/*
 * Declares the Dagger subcomponent that injects a VacancyExecutorsActivity using the router and
 * screen modules. Its nested Factory takes the activity instance and creates the subcomponent that
 * injects it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {VacancyExecutorsRouterModule.class, VacancyExecutorsScreenModule.class})
public interface VacancyExecutorsModule_VacancyExecutorsActivity$VacancyExecutorsActivitySubcomponent extends AndroidInjector<VacancyExecutorsActivity> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<VacancyExecutorsActivity> {
  }
}
