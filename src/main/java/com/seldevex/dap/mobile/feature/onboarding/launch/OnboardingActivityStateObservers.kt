/*
 * Registers the state observers for the onboarding screens, then the deeplink, sheet dialog and
 * registration dialog listeners, in this fixed order.
 */
package com.seldevex.dap.mobile.feature.onboarding.launch

internal fun OnboardingActivity.setupStateObservers() {
    observePhoneInputState()
    observeSmsInputState()
    observeCategoryState()
    observeDirectorCodeState()
    observeDirectorRegisterState()
    observeOffertaState()
    observeLocationState()
    observeLocationSelectorState()
    observeAddressState()
    observeAddressSelectorState()
    observePushPermissionRequestState()
    observeAddressRequestState()
    observeAddressConfirmState()
    observeLongTempoFirstState()
    observeLongTempoSecondState()
    observeLongTempoThirdState()
    observeLongTempoPermissionState()
    // The last three calls attach listeners rather than state observers; two of them use the
    // activity's navController.
    setDeeplinkListener(navController)
    setupSheetDialogListener(navController)
    setupRegistrationDialogListener()
}
