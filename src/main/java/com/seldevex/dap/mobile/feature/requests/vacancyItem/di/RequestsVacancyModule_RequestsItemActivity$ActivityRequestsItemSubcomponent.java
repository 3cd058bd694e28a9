package com.seldevex.dap.mobile.feature.requests.vacancyItem.di;

import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem;

import dagger.android.AndroidInjector;

/**
 * Injector for ActivityRequestsItem. Its Factory creates an injector bound to one specific
 * activity instance.
 */
public interface RequestsVacancyModule_RequestsItemActivity$ActivityRequestsItemSubcomponent extends AndroidInjector<ActivityRequestsItem> {
  interface Factory extends AndroidInjector.Factory<ActivityRequestsItem> {
  }
}
