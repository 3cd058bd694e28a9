/*
 * Drives the onboarding address step by combining geocoding search, local selection state, storage
 * and routing. Search results are wrapped as unselected AddressSearchItem values, and
 * selectAddress returns a copied list in which a found id is toggled. saveAddress stores the first
 * selected item, then picks the next screen. If notifications are off while the push feature
 * toggle is on, the user goes to the permission request. Otherwise, the app-startup state from the
 * link interactor chooses between main navigation, unregistered onboarding at phone input, or
 * phone input.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorInteractor
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorRouter
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.AddressSearchItem
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListEntity
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListError
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain.entity.GetAddressListSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePushPermission
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindError
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressFindSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class OnboardingAddressSelectorInteractor @Inject constructor(
    private val router: IOnboardingAddressSelectorRouter,
    private val geocodingInteractor: IGeocodingInteractor,
    private val storageManager: StorageManager,
    private val pushManager: PushManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val linkInteractor: ILinkUnauthInteractor,
) : IOnboardingAddressSelectorInteractor {

    /**
     * Reads the FeaturePushPermission toggle; it is consulted only in saveAddress when deciding
     * whether to show the permission screen.
     */
    private fun isPushFeatureEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePushPermission)
    }

    /**
     * Maps the geocoding result one-to-one: an error keeps only its message, and a success has
     * every address wrapped as an unselected search item.
     */
    override suspend fun getAddressList(search: String): GetAddressListEntity {
        return when (val res = geocodingInteractor.getAddresses(search)) {
            is AddressFindError -> GetAddressListError(res.message)
            is AddressFindSuccess -> GetAddressListSuccess(mapAddresses(res.items))
        }
    }

    private fun mapAddresses(list: List<Address>): List<AddressSearchItem> {
        return list.map {
            AddressSearchItem(address = it, false)
        }
    }

    // Toggles the selection: picking the already selected address clears all selections.
    override fun selectAddress(selectedAddressId: String, addresses: List<AddressSearchItem>): List<AddressSearchItem> {
        // Copies each item before select is mutated so the caller's item objects stay unchanged;
        // copy() is shallow, so the inner Address is shared.
        val copy = addresses.map { it.copy() }.toMutableList()
        val item = addresses.firstOrNull { it.address.id == selectedAddressId }
        // The lookup runs on the original list, and an unknown id returns the copy untouched.
        // Example: with A selected and B not, picking B gives A false and B true, while picking A
        // again gives both false.
        val select = item?.select == true
        if (item != null) {
            if (!select) {
                copy.forEach { it.select = false }
                copy.firstOrNull { it.address.id == selectedAddressId }?.select = true
            } else {
                copy.forEach { it.select = false }
            }
        }
        return copy
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override suspend fun saveAddress(addresses: List<AddressSearchItem>, hostController: NavHostController) {
        // Only the first selected item is saved; with none selected nothing is stored, but the
        // routing below still runs.
        val address = addresses.firstOrNull { it.select }
        if (address != null) {
            val addr = AddressData(
                name = address.address.address,
                latitude = address.address.latitude,
                longitude = address.address.longitude
            )
            // The choice is stored twice: as AddressData holding the name and coordinates, and as
            // the full Address with a false flag.
            storageManager.saveSelectedAddress(addr)
            storageManager.saveUserRegAddress(address.address, false)
        }
        // The permission check comes first and returns early, so startup routing runs only when
        // notifications are enabled or the push toggle is off.
        if (!pushManager.isNotificationsEnabled() && isPushFeatureEnabled()) {
            router.routPushPermissionRequest(hostController)
            return
        }
        checkStartupRouting(hostController)
    }

    private suspend fun checkStartupRouting(hostController: NavHostController) {
        // Marketplace startup restarts unregistered onboarding at PhoneInput, catalog startup
        // opens phone input on the given controller, and the default state opens the main bottom
        // navigation.
        when (linkInteractor.checkAppStartup()) {
            AppStartupState.AppStartupDefault -> router.routMainBottomNav()
            is AppStartupState.AppStartupMarketplace -> router.routOnboardingUnregister(step = OnboardingStepType.PhoneInput)
            is AppStartupState.AppStartupCatalog -> router.routPhoneInput(hostController)
        }
    }
}
