/*
 * Declares the Dagger subcomponent that injects ActivityRequestsItem using the router and screen
 * modules; its Factory creates one subcomponent for each activity instance passed to it.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.di;

import dagger.Subcomponent;

import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem;

import dagger.android.AndroidInjector;

@Subcomponent(modules = {RequestsVacancyRouterModule.class, RequestsVacancyScreenModule.class})
public interface RequestsVacancyModule_RequestsItemActivity$ActivityRequestsItemSubcomponent extends AndroidInjector<ActivityRequestsItem> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ActivityRequestsItem> {
  }
}
