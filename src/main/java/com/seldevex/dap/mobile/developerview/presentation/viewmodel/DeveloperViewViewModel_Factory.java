/*
 * Builds DeveloperViewViewModel instances from an IDeveloperViewInteractor, which the stored
 * provider resolves each time get() runs.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel;

import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeveloperViewViewModel_Factory implements Factory<DeveloperViewViewModel> {
  private final Provider<IDeveloperViewInteractor> interactorProvider;

  private DeveloperViewViewModel_Factory(Provider<IDeveloperViewInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeveloperViewViewModel get() {
    // Returns a new view model on each call. Keeping one instance alive across calls is up to the
    // caller.
    return newInstance(interactorProvider.get());
  }

  public static DeveloperViewViewModel_Factory create(
      Provider<IDeveloperViewInteractor> interactorProvider) {
    return new DeveloperViewViewModel_Factory(interactorProvider);
  }

  /**
   * Takes the interactor directly, for callers that do not go through a provider.
   */
  public static DeveloperViewViewModel newInstance(IDeveloperViewInteractor interactor) {
    return new DeveloperViewViewModel(interactor);
  }
}
