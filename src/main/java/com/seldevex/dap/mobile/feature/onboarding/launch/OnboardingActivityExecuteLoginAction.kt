/*
 * Runs login under the reCAPTCHA LOGIN action with two callbacks: one receives a token and logs in
 * with it.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import androidx.navigation.NavHostController

import com.google.android.recaptcha.RecaptchaAction

internal suspend fun OnboardingActivity.executeLoginAction(navController: NavHostController) {
    recaptchaManager.execute(
        RecaptchaAction.LOGIN,
        { token ->
            phoneInputViewModel.login(navController, token)
        },
        {
            // This callback takes no token, so login still goes ahead without one.
            phoneInputViewModel.login(navController)
        },
    )
}
