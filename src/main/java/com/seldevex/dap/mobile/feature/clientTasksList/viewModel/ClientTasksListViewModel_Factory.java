/*
 * Dagger factory for ClientTasksListViewModel that combines a client tasks list interactor with a
 * string provider. create wraps the two providers, and get pulls one value from each and passes
 * them to newInstance, producing a new view model on every call.
 */
package com.seldevex.dap.mobile.feature.clientTasksList.viewModel;

import com.seldevex.dap.mobile.feature.clientTasksList.IClientTasksListInteractor;
import com.seldevex.dap.mobile.feature.clientTasksList.stringProvider.ClientTaskListStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClientTasksListViewModel_Factory implements Factory<ClientTasksListViewModel> {
  private final Provider<IClientTasksListInteractor> interactorProvider;

  private final Provider<ClientTaskListStringProvider> stringProvider;

  private ClientTasksListViewModel_Factory(Provider<IClientTasksListInteractor> interactorProvider,
      Provider<ClientTaskListStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ClientTasksListViewModel get() {
    // The interactor is requested before the string provider, and the constructor receives them in
    // that same order.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static ClientTasksListViewModel_Factory create(
      Provider<IClientTasksListInteractor> interactorProvider,
      Provider<ClientTaskListStringProvider> stringProvider) {
    return new ClientTasksListViewModel_Factory(interactorProvider, stringProvider);
  }

  /**
   * The interactor parameter is typed by its interface, so any implementation bound for
   * IClientTasksListInteractor can be passed.
   */
  public static ClientTasksListViewModel newInstance(IClientTasksListInteractor interactor,
      ClientTaskListStringProvider stringProvider) {
    return new ClientTasksListViewModel(interactor, stringProvider);
  }
}
