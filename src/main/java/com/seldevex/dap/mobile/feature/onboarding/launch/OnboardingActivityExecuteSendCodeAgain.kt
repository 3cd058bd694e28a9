/*
 * Resends the SMS code under the reCAPTCHA LOGIN action: one callback passes a token, the other
 * resends without one.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import com.google.android.recaptcha.RecaptchaAction

internal suspend fun OnboardingActivity.executeSendCodeAgain() {
    recaptchaManager.execute(
        RecaptchaAction.LOGIN,
        { token ->
            smsInputViewModel.sendCodeAgain(token)
        },
        {
            smsInputViewModel.sendCodeAgain()
        },
    )
}
