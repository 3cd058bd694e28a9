/*
 * Supplies VacancyContactsStringProvider objects to Dagger. On every get() it reads a Context from
 * its provider and hands it to newInstance, which constructs a new string provider each time.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.presentation.provider;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyContactsStringProvider_Factory implements Factory<VacancyContactsStringProvider> {
  private final Provider<Context> contextProvider;

  private VacancyContactsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VacancyContactsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static VacancyContactsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new VacancyContactsStringProvider_Factory(contextProvider);
  }

  /**
   * Being static, this lets code that already holds a Context build the object directly, without a
   * provider.
   */
  public static VacancyContactsStringProvider newInstance(Context context) {
    return new VacancyContactsStringProvider(context);
  }
}
