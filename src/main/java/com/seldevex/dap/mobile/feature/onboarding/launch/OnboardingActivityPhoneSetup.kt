/*
 * Stores the phone in the category view model, then loads categories.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

internal fun OnboardingActivity.setupPhoneAndLoadCategories(phone: String) {
    categoryViewModel.setupPhone(phone)
    categoryViewModel.loadCategories()
}
