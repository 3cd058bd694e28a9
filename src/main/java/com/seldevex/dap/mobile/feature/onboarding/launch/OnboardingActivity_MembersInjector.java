/*
 * Lets code outside the activity set its recaptchaManager field after the activity object already
 * exists.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch;

import com.seldevex.dap.mobile.helpers.recaptcha.RecaptchaManager;

public final class OnboardingActivity_MembersInjector {
  public static void injectRecaptchaManager(OnboardingActivity instance,
      RecaptchaManager recaptchaManager) {
    instance.recaptchaManager = recaptchaManager;
  }
}
