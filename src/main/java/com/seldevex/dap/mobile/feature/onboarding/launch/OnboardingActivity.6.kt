package com.seldevex.dap.mobile.feature.onboarding.launch

import android.Manifest
import android.os.Build
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddress.OnboardingAddressResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.HideAddressAutoDetectLoader
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddress
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddressAutoDetectLoader
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.viewModel.ShowAddressSnackbarError
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel.AddressConfirmViewModelState
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorError
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.presentation.viewModel.OnboardingAddressSelectorSearch
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.HideLocationSelectorLoader
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.SetupLocationSelectorError
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.SetupWorkRegions
import com.seldevex.dap.mobile.feature.onboarding.locationSelector.presentation.viewModel.ShowLocationSelectorLoader
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel.LongTempoFirstInfoState
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoPermission.presentation.viewModel.LongTempoRequestPushPermission
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel.LongTempoSecondInfoState
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel.LongTempoThirdInfoState
import com.seldevex.dap.mobile.feature.onboarding.pushPermissionRequest.presentation.viewModel.RequestPushPermission
import com.seldevex.dap.mobile.helpers.PermissionHelper

class OnboardingActivity : BaseActivity() {

    /**
     * This must be assigned before a ShowAddress state arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onboardingAddressResource: OnboardingAddressResource

    fun observeLongTempoFirstState() {
        // observe(this) ties delivery to this activity's lifecycle. Each observe method should be
        // called once per activity, or every state is handled more than once.
        getLongTempoFirstViewModel().state.observe(this) {
            when (it) {
                is LongTempoFirstInfoState -> {
                    getLongTempoFirstViewModelScreen()
                        .setItem(it.item)
                }
            }
        }
    }

    fun observeLongTempoSecondState() {
        getLongTempoSecondViewModel().state.observe(this) {
            when (it) {
                is LongTempoSecondInfoState -> {
                    getLongTempoSecondViewModelScreen()
                        .setItem(it.item)
                }
            }
        }
    }

    fun observeLongTempoThirdState() {
        getLongTempoThirdViewModel().state.observe(this) {
            when (it) {
                is LongTempoThirdInfoState -> {
                    getLongTempoThirdViewModelScreen()
                        .setItem(it.item)
                }
            }
        }
    }

    fun observeLongTempoPermissionState() {
        getLongTempoPermissionViewModel().state.observe(this) {
            when (it) {
                LongTempoRequestPushPermission -> {
                    // Below API 23 this state does nothing at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older
                        // versions there is no prompt to show, so the user is sent to the app
                        // settings instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPostNotificationsPermission()
                        } else {
                            getLongTempoPermissionViewModel().openAppSettings()
                        }
                    }
                }
            }
        }
    }

    fun observeLocationSelectorState() {
        getLocationSelectorViewModel().state.observe(this) {
            when (it) {
                // showLoader and hideLoader are the same calls used by the address and
                // address-confirm observers. A hide from one screen also clears a loader shown by
                // another.
                ShowLocationSelectorLoader -> {
                    showLoader()
                }
                HideLocationSelectorLoader -> {
                    hideLoader()
                }
                is SetupLocationSelectorError -> {
                    getLocationSelectorViewModelScreen()
                        .setError(it.message)
                }
                is SetupWorkRegions -> {
                    // Both calls come from one SetupWorkRegions state, so the item and the region
                    // list always update together.
                    getLocationSelectorViewModelScreen()
                        .setItem(it.item)
                    getLocationSelectorViewModelScreen()
                        .setRegions(it.regions)
                }
            }
        }
    }

    fun observeAddressState() {
        getAddressViewModel().state.observe(this) {
            when (it) {
                is ShowAddress -> {
                    // The screen item is built from the resource and the raw address string. The
                    // address itself is not passed to the screen separately.
                    getAddressViewModelScreen()
                        .setItem(onboardingAddressResource.getAddressConfirmItem(it.address.address))
                }

                is ShowAddressSnackbarError -> {
                    getAddressViewModelScreen()
                        .setError(it.message)
                }

                HideAddressAutoDetectLoader -> {
                    hideLoader()
                }

                ShowAddressAutoDetectLoader -> {
                    showLoader()
                }
            }
        }
    }

    fun observeAddressSelectorState() {
        getAddressSelectorViewModel().state.observe(this) {
            when (it) {
                is OnboardingAddressSelectorError -> {
                    getAddressSelectorViewModelScreen()
                        .setError(it.error)
                }
                is OnboardingAddressSelectorSearch -> {
                    // The item and the address list come from the same search state and are
                    // applied together.
                    getAddressSelectorViewModelScreen().setItem(it.item)
                    getAddressSelectorViewModelScreen().setAddressList(it.addresses)
                }
            }
        }
    }

    fun observePushPermissionRequestState() {
        getPushPermissionRequestViewModel().state.observe(this) {
            when (it) {
                RequestPushPermission -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This uses the same split as the long-tempo flow. API 33 and above gets
                        // the in-app prompt. API 23–32 opens the settings screen.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showPostNotificationsPermission()
                        } else {
                            getPushPermissionRequestViewModel().openAppSettings()
                        }
                    }
                }
            }
        }
    }

    fun observeAddressConfirmState() {
        getAddressConfirmViewModel().state.observe(this) {
            when (it) {
                is AddressConfirmViewModelState.ShowAddress -> {
                    // The screen item and the address arrive in one state and are set together.
                    getAddressConfirmViewModelScreen().setItem(it.screenItem)
                    getAddressConfirmViewModelScreen().setAddress(it.address)
                }

                is AddressConfirmViewModelState.ShowAddressSnackbarError -> {
                    getAddressConfirmViewModelScreen().setError(it.message)
                }

                AddressConfirmViewModelState.HideAddressAutoDetectLoader -> {
                    hideLoader()
                }

                AddressConfirmViewModelState.ShowAddressAutoDetectLoader -> {
                    showLoader()
                }
            }
        }
    }

    // Ask directly the first time; if the system won't show the prompt anymore, send the user to settings.
    private fun showPostNotificationsPermission() {
        if (PermissionHelper.instance
                .isFirstTimeAskingPermission(this, Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissions(
                RemoteScreenType.PUSH_ACCESS_SCREEN,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
            // The first-time flag is cleared only after the first request. Every later call then
            // goes through the rationale check below.
            PermissionHelper.instance
                .firstTimeAskingPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                    false
                )
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            getPushPermissionRequestViewModel().openAppSettings()
        } else {
            // The rationale is true, so the user has declined before but the system will still
            // show the prompt.
            requestPermissions(
                RemoteScreenType.PUSH_ACCESS_SCREEN,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        }
    }

    // If location access can no longer be requested, continue without it.
    private fun showLocationPermissionDialog() {
        // First-time tracking is keyed on ACCESS_FINE_LOCATION only, although both location
        // permissions are requested together.
        if (PermissionHelper.instance
                .isFirstTimeAskingPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            requestPermissions(
                RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            PermissionHelper.instance
                .firstTimeAskingPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
        } else if (!shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            setupLocation(false)
        } else {
            requestPermissions(
                RemoteScreenType.ONBOARDING_ADDRESS_REQUEST,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }

}
