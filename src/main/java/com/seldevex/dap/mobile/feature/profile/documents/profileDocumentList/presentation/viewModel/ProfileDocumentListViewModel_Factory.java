/*
 * Creates ProfileDocumentListViewModel objects for Dagger from a document list interactor and an
 * analytics tracker interactor. create stores the two providers. get resolves both and passes them
 * to newInstance, which calls the view model constructor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public  final class ProfileDocumentListViewModel_Factory implements Factory<ProfileDocumentListViewModel> {
  private final Provider<IProfileDocumentListInteractor> interactorProvider;
  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private ProfileDocumentListViewModel_Factory(Provider<IProfileDocumentListInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProfileDocumentListViewModel get() {
    // The interactor is resolved before analytics, and every call constructs a new view model;
    // nothing here caches one.
    return newInstance(interactorProvider.get(), analyticsProvider.get());
  }
  public static ProfileDocumentListViewModel_Factory create(Provider<IProfileDocumentListInteractor> interactorProvider, Provider<IAnalyticsTrackerInteractor> analyticsProvider) {
    return new ProfileDocumentListViewModel_Factory(interactorProvider, analyticsProvider);
  }
  /**
   * Usable without providers when both dependencies are already at hand; the analytics argument
   * becomes the view model's second constructor parameter.
   */
  public static ProfileDocumentListViewModel newInstance(IProfileDocumentListInteractor interactor, IAnalyticsTrackerInteractor analyticsInteractor) {
    return new ProfileDocumentListViewModel(interactor, analyticsInteractor);
  }
}
