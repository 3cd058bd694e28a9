/*
 * Confirms an address picked during onboarding and then moves the user to the next screen.
 * saveAddress asks the repository for the city group that matches the address, using the stored
 * token as the identifier. If the lookup succeeds, it saves the address, region, city and distance
 * filters through StorageManager. It then leaves through goToPush. That path shows the
 * push-permission request first if it applies, and otherwise picks a destination from the app
 * startup state. If the lookup fails, nothing is stored and no navigation happens.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmInteractor
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRepository
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.IAddressConfirmRouter
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupState
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePushPermission
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class AddressConfirmInteractor @Inject constructor(
    private val repository: IAddressConfirmRepository,
    private val router: IAddressConfirmRouter,
    private val storageManager: StorageManager,
    private val pushManager: PushManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val linkInteractor: ILinkUnauthInteractor,
) : IAddressConfirmInteractor {

    /**
     * Computed on every access rather than cached, so a change to the toggle takes effect the next
     * time goToPush runs.
     */
    private val isFeaturePushEnabled: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePushPermission)

    override suspend fun saveAddress(
        hostController: NavHostController,
        data: Address,
        isAuto: Boolean
    ): CityGroupState {
        val uuid = getUuid()

        // The error branch returns early, so goToPush below is only reached after the storage
        // writes in the success branch are done.
        when (val result = repository.getCityGroupBySuggest(uuid, data)) {
            is CityGroupEntity.CityGroupError -> {
                return CityGroupState.CityGroupError(result.error)
            }

            is CityGroupEntity.CityGroupSuccess -> {

                storageManager.saveSelectedAddress(
                    AddressData(
                        name = data.address,
                        id = data.id,
                        latitude = data.latitude,
                        longitude = data.longitude
                    )
                )
                storageManager.saveUserRegAddress(data, isAuto)
                // Reads the current filters, replaces their city groups with a one-element list
                // holding the returned region, and saves them back. Any previously selected city
                // groups are dropped.
                storageManager.saveOfferFilters(
                    storageManager.getOfferFilters().apply {
                        cityGroups = listOf(result.region)
                    }
                )
                // The region id from the lookup is stored with the city name, and a null city
                // becomes an empty string.
                storageManager.saveUserRegCity(
                    UserRegCityData(result.region.id, null, null, data.city.orEmpty()),
                    isAuto
                )

                storageManager.saveUserReqCityName(
                    data.city.orEmpty()
                )

                // This runs after the cityGroups write above, so the distance filters are laid
                // over whatever filters are stored at that point.
                saveOfferFilters(data)
            }
        }

        goToPush(hostController)

        return CityGroupState.CityGroupSuccess
    }

    /**
     * Sets the confirmed address as the distance origin for both the Main and Filters view types.
     * Because it uses copy, every other filter field in each set stays as it was.
     */
    private fun saveOfferFilters(data: Address) {

        val filtersFromDeeplink = storageManager.getOfferFiltersByViewType(FiltersViewType.Main)
        val mainFilters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)

        // Tagged ADDRESS, so this origin is the typed address rather than another kind of distance
        // source.
        val distanceFromAddress = FilterDistanceItem(data.latitude, data.longitude, data.address, FilterDistanceType.ADDRESS)

        storageManager.saveOfferFiltersByViewType(filtersFromDeeplink.copy(distanceFrom = distanceFromAddress), FiltersViewType.Main)
        storageManager.saveOfferFiltersByViewType(mainFilters.copy(distanceFrom = distanceFromAddress), FiltersViewType.Filters)
    }

    override fun goToAddressSuggest(result: ActivityResultLauncher<Intent>, address: Address) {
        router.routAddressSuggest(result, address)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override suspend fun goToPush(hostController: NavHostController) {
        // The permission screen appears only when notifications are off and the push feature
        // toggle is on. Any other combination, such as notifications already enabled, goes
        // straight to startup routing.
        if (!pushManager.isNotificationsEnabled() && isFeaturePushEnabled) {
            router.routPushPermissionRequest(hostController)
        } else {
            checkStartupRouting(hostController)
        }
    }

    private suspend fun checkStartupRouting(hostController: NavHostController) {
        // The when is used as a statement over three states. AppStartupDefault is matched as a
        // value, while the marketplace and catalog states are matched by type. Only the catalog
        // case uses the host controller to reach phone input.
        when (linkInteractor.checkAppStartup()) {
            AppStartupState.AppStartupDefault -> {
                router.routMainBottomNav()
            }
            is AppStartupState.AppStartupMarketplace -> {
                router.routOnboardingUnregister(OnboardingStepType.PhoneInput)
            }
            is AppStartupState.AppStartupCatalog -> {
                router.routPhoneInput(hostController)
            }
        }
    }

    /**
     * Returns the stored token, which saveAddress passes to the repository as its identifier.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }
}
