/*
 * Exposes the AddressSuggestActivity as a plain Activity through AddressSuggestRouterModule. get
 * takes the activity from its provider and passes it, together with the stored module, to
 * provideAndroidActivity, which calls the module method and rejects a null result.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.di;

import android.app.Activity;

import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.view.AddressSuggestActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddressSuggestRouterModule_ProvideAndroidActivityFactory implements Factory<Activity> {
  /**
   * The module is held directly rather than through a provider, and it is called on every get.
   */
  private final AddressSuggestRouterModule module;

  private final Provider<AddressSuggestActivity> activityProvider;

  private AddressSuggestRouterModule_ProvideAndroidActivityFactory(
      AddressSuggestRouterModule module, Provider<AddressSuggestActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Activity get() {
    return provideAndroidActivity(module, activityProvider.get());
  }

  public static AddressSuggestRouterModule_ProvideAndroidActivityFactory create(
      AddressSuggestRouterModule module, Provider<AddressSuggestActivity> activityProvider) {
    return new AddressSuggestRouterModule_ProvideAndroidActivityFactory(module, activityProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null, so this binding never yields a null Activity.
   */
  public static Activity provideAndroidActivity(AddressSuggestRouterModule instance,
      AddressSuggestActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidActivity(activity));
  }
}
