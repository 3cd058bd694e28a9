/*
 * Supplies the address screen's localized texts from Android string resources. It also chooses
 * which screen item a resource object builds for an address.
 */
package com.seldevex.dap.mobile.feature.onboarding.address.presentation.stringProvider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.onboardingAddress.OnboardingAddressResource
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem
import javax.inject.Inject

class OnboardingAddressStringProvider @Inject constructor(
    private val context: Context
) {

    private val resource = OnboardingAddressResource()

    fun getLocationError(): String = context.getString(R.string.address_confirm_screen_location_error)

    /**
     * The arguments fill the format's placeholders in the order cityGroup, city, street.
     */
    fun getSearchInputString(cityGroup: String, city: String, street: String): String =
        context.getString(R.string.address_confirm_screen_search_input, cityGroup, city, street)

    /**
     * True isAuto yields the coordinate confirmation item and false the user-entered one. Both
     * embed the given address.
     */
    fun getScreenItem(isAuto: Boolean, address: String): OnboardingAddressScreenViewModelItem {
        return if (isAuto) {
            resource.getAddressConfirmCoordinateItem(address = address)
        } else {
            resource.getAddressConfirmUserItem(address = address)
        }
    }
}
