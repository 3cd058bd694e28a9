/*
 * Supplies MessagesViewModel instances to the Dagger graph from providers of the messages
 * interactor, an analytics tracker and the string provider. create stores the three providers, and
 * get resolves one value from each and passes them through newInstance to the constructor,
 * producing a new view model per call.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesInteractor;
import com.seldevex.dap.mobile.feature.chats.messages.presentation.provider.MessagesStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<IMessagesInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  // MessagesInteractor_Factory also takes a MessagesStringProvider; whether both receive one
  // shared object depends on how this provider is bound, not on this class.
  private final Provider<MessagesStringProvider> stringProvider;

  private MessagesViewModel_Factory(Provider<IMessagesInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MessagesStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public MessagesViewModel get() {
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<IMessagesInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MessagesStringProvider> stringProvider) {
    return new MessagesViewModel_Factory(interactorProvider, analyticsProvider, stringProvider);
  }

  // Bypasses the providers for direct construction with ready dependencies.
  public static MessagesViewModel newInstance(IMessagesInteractor interactor,
      IAnalyticsTrackerInteractor analytics, MessagesStringProvider stringProvider) {
    return new MessagesViewModel(interactor, analytics, stringProvider);
  }
}
