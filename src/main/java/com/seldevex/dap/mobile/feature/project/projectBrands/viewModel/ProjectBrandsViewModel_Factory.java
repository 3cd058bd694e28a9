/*
 * Creates ProjectBrandsViewModel instances for Dagger: get() resolves an IProjectBrandsInteractor
 * from its provider and passes it to newInstance, which constructs the view model.
 */
package com.seldevex.dap.mobile.feature.project.projectBrands.viewModel;

import com.seldevex.dap.mobile.feature.project.projectBrands.IProjectBrandsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProjectBrandsViewModel_Factory implements Factory<ProjectBrandsViewModel> {
  private final Provider<IProjectBrandsInteractor> interactorProvider;

  private ProjectBrandsViewModel_Factory(Provider<IProjectBrandsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProjectBrandsViewModel get() {
    // Nothing is cached here, so each call returns a distinct view model and any reuse must be
    // arranged by the caller.
    return newInstance(interactorProvider.get());
  }

  public static ProjectBrandsViewModel_Factory create(
      Provider<IProjectBrandsInteractor> interactorProvider) {
    return new ProjectBrandsViewModel_Factory(interactorProvider);
  }

  public static ProjectBrandsViewModel newInstance(IProjectBrandsInteractor interactor) {
    return new ProjectBrandsViewModel(interactor);
  }
}
