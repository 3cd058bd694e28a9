/*
 * Builds a CompletedWorkViewModel from an ICompletedWorkInteractor supplied by a provider. get()
 * resolves the interactor on each call and passes it to newInstance, so each view model receives
 * whatever interactor the provider yields at that moment.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel;

import com.seldevex.dap.mobile.feature.work.workCompleted.ICompletedWorkInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompletedWorkViewModel_Factory implements Factory<CompletedWorkViewModel> {
  private final Provider<ICompletedWorkInteractor> interactorProvider;

  private CompletedWorkViewModel_Factory(Provider<ICompletedWorkInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CompletedWorkViewModel get() {
    // The view model is built anew on every call; any retention across configuration changes has
    // to happen outside this factory.
    return newInstance(interactorProvider.get());
  }

  public static CompletedWorkViewModel_Factory create(
      Provider<ICompletedWorkInteractor> interactorProvider) {
    return new CompletedWorkViewModel_Factory(interactorProvider);
  }

  public static CompletedWorkViewModel newInstance(ICompletedWorkInteractor interactor) {
    return new CompletedWorkViewModel(interactor);
  }
}
