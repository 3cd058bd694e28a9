/*
 * Builds CompletedWorkCommentViewModel objects from an interactor and a string provider. create
 * captures a provider for each, and get resolves the interactor first, then the string provider,
 * and passes both to newInstance, which calls the view model constructor. Every get produces a new
 * view model.
 */
package com.seldevex.dap.mobile.feature.work.comment.presentation.viewModel;

import com.seldevex.dap.mobile.feature.work.comment.ICompletedWorkCommentInteractor;
import com.seldevex.dap.mobile.feature.work.comment.presentation.provider.CompletedWorkCommentStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompletedWorkCommentViewModel_Factory
    implements Factory<CompletedWorkCommentViewModel> {
  private final Provider<ICompletedWorkCommentInteractor> interactorProvider;

  /**
   * Despite its name, this field is a Provider of CompletedWorkCommentStringProvider, not the
   * string provider itself; get unwraps it.
   */
  private final Provider<CompletedWorkCommentStringProvider> stringProvider;

  private CompletedWorkCommentViewModel_Factory(
      Provider<ICompletedWorkCommentInteractor> interactorProvider,
      Provider<CompletedWorkCommentStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public CompletedWorkCommentViewModel get() {
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static CompletedWorkCommentViewModel_Factory create(
      Provider<ICompletedWorkCommentInteractor> interactorProvider,
      Provider<CompletedWorkCommentStringProvider> stringProvider) {
    return new CompletedWorkCommentViewModel_Factory(interactorProvider, stringProvider);
  }

  /**
   * Takes two arguments only, in the order interactor then string provider.
   */
  public static CompletedWorkCommentViewModel newInstance(
      ICompletedWorkCommentInteractor interactor, CompletedWorkCommentStringProvider stringProvider) {
    return new CompletedWorkCommentViewModel(interactor, stringProvider);
  }
}
