/*
 * Sets the userSessionInteractor and coroutineContext fields of PushMessagingService by direct
 * assignment, which requires those fields to be visible from this package. Each method overwrites
 * whatever value the field already held.
 */
package com.seldevex.dap.mobile.push;

import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;

import kotlin.coroutines.CoroutineContext;

public final class PushMessagingService_MembersInjector {
  public static void injectUserSessionInteractor(PushMessagingService instance,
      IUserSessionInteractor userSessionInteractor) {
    instance.userSessionInteractor = userSessionInteractor;
  }

  public static void injectCoroutineContext(PushMessagingService instance,
      CoroutineContext coroutineContext) {
    instance.coroutineContext = coroutineContext;
  }
}
