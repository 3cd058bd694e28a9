package com.seldevex.dap.mobile.feature.vacancyItem.di;

import com.seldevex.dap.mobile.feature.vacancyItem.ui.FragmentVacancyItem;

import dagger.android.AndroidInjector;

/**
 * Injector for FragmentVacancyItem. Its Factory creates one injector per fragment instance.
 */
public interface VacancyItemFeatureModule_CreateVacancyItemFragment$FragmentVacancyItemSubcomponent extends AndroidInjector<FragmentVacancyItem> {
  public interface Factory extends AndroidInjector.Factory<FragmentVacancyItem> {}
}
