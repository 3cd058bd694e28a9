/*
 * Supplies ChatPhotoViewModel instances to the Dagger graph: get reads one IChatPhotoInteractor
 * from the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.feature.chatPhoto.presentation.viewModel;

import com.seldevex.dap.mobile.feature.chatPhoto.IChatPhotoInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatPhotoViewModel_Factory implements Factory<ChatPhotoViewModel> {
  private final Provider<IChatPhotoInteractor> interactorProvider;

  private ChatPhotoViewModel_Factory(Provider<IChatPhotoInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChatPhotoViewModel get() {
    // Each call queries the provider again and constructs a new view model; nothing here caches
    // the result.
    return newInstance(interactorProvider.get());
  }

  public static ChatPhotoViewModel_Factory create(
      Provider<IChatPhotoInteractor> interactorProvider) {
    return new ChatPhotoViewModel_Factory(interactorProvider);
  }

  public static ChatPhotoViewModel newInstance(IChatPhotoInteractor interactor) {
    return new ChatPhotoViewModel(interactor);
  }
}
