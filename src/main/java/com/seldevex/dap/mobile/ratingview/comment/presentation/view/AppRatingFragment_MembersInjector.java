/*
 * Assigns a ViewModelProvider.Factory straight to the fragment's non-private viewModelFactory
 * field, with no null check or other validation.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.view;

import androidx.lifecycle.ViewModelProvider;

public final class AppRatingFragment_MembersInjector {
  public static void injectViewModelFactory(AppRatingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
