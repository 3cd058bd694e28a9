/*
 * Tells the SMS input view model whether system autofill is on; below API 26 nothing is reported.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

import androidx.core.content.ContextCompat

internal fun OnboardingActivity.updateAutofillStatus(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // A null service counts as disabled.
        val enabled = ContextCompat.getSystemService(context, AutofillManager::class.java)?.isEnabled == true
        smsInputViewModel.eventAutofillStatus(enabled)
    }
}
