package com.seldevex.dap.mobile.feature.vacancyItem.di;

import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem;

import dagger.android.AndroidInjector;

/**
 * Injector for ActivityVacancyItem, created per activity instance through Factory.
 */
public interface VacancyItemModule_ActivityVacancyItem$ActivityVacancyItemSubcomponent extends AndroidInjector<ActivityVacancyItem> {
  public interface Factory extends AndroidInjector.Factory<ActivityVacancyItem> {}
}
