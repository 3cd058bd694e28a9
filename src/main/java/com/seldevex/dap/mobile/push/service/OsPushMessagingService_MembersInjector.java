/*
 * Each method takes an existing OsPushMessagingService and assigns one of its fields directly.
 * Both must run before the service uses pushManager or pushMessagingService.
 */
package com.seldevex.dap.mobile.push.service;

import com.seldevex.dap.mobile.push.PushManager;
import com.seldevex.dap.mobile.push.PushMessagingService;

public final class OsPushMessagingService_MembersInjector {
  public static void injectPushManager(OsPushMessagingService instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectPushMessagingService(OsPushMessagingService instance,
      PushMessagingService pushMessagingService) {
    instance.pushMessagingService = pushMessagingService;
  }
}
