package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.di;

import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for VacancyExecutorsActivity; its Factory makes one injector per activity
 * instance.
 */
public interface VacancyExecutorsModule_VacancyExecutorsActivity$VacancyExecutorsActivitySubcomponent extends AndroidInjector<VacancyExecutorsActivity> {
  public interface Factory extends AndroidInjector.Factory<VacancyExecutorsActivity> {
  }
}
