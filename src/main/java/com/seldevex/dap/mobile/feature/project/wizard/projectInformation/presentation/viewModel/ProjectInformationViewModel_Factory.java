/*
 * Builds ProjectInformationViewModel objects for Dagger from two providers, one for an interactor
 * and one for a string provider. create() stores the providers without resolving them. Each get()
 * resolves both and passes them to newInstance, which calls the constructor directly, so every
 * get() returns a new view model.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.viewModel;

import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.IProjectInformationInteractor;
import com.seldevex.dap.mobile.feature.project.wizard.projectInformation.presentation.provider.ProjectInformationStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectInformationViewModel_Factory implements Factory<ProjectInformationViewModel> {
  private final Provider<IProjectInformationInteractor> interactorProvider;

  private final Provider<ProjectInformationStringProvider> stringProvider;

  private ProjectInformationViewModel_Factory(
      Provider<IProjectInformationInteractor> interactorProvider,
      Provider<ProjectInformationStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ProjectInformationViewModel get() {
    // Arguments follow constructor order, interactor first. Both providers are queried on every
    // call, so whether the dependencies are shared depends on how those providers were bound.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static ProjectInformationViewModel_Factory create(
      Provider<IProjectInformationInteractor> interactorProvider,
      Provider<ProjectInformationStringProvider> stringProvider) {
    return new ProjectInformationViewModel_Factory(interactorProvider, stringProvider);
  }

  public static ProjectInformationViewModel newInstance(IProjectInformationInteractor interactor,
      ProjectInformationStringProvider stringProvider) {
    return new ProjectInformationViewModel(interactor, stringProvider);
  }
}
