/*
 * Sets MainActivity's recaptchaManager field by direct assignment, so that field must stay visible
 * inside this package; a null argument is stored as is.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui;

import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager;

@SuppressWarnings("all")
public final class MainActivity_MembersInjector {
  public static void injectRecaptchaManager(MainActivity instance,
      RecaptchaManager recaptchaManager) {
    instance.recaptchaManager = recaptchaManager;
  }
}
