package com.seldevex.dap.mobile.services.customAttributes

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.services.zendesk.ZendeskStringProvider
import com.seldevex.dap.mobile.shared.support.entity.CustomAttributes
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds the custom attributes sent with every support chat request: who asks, the state of
 * geolocation, the app version, the user and the executor's nearest task.
 */
class CustomAttributesManager @Inject constructor(
    private val storageManager: StorageManager,
    private val locationRepository: ILocationRepository,
    private val stringProvider: ZendeskStringProvider,
    private val sessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    @Named("EltebexUrl") private val defaultEltebexUrl: String,
    @Named("EltebexUrlApi") private val defaultEltebexUrlApi: String,
) {

    suspend fun getAttributes(): CustomAttributes {
        val userData = storageManager.getUserData()
        val nearestActivity = sessionInteractor.getExecutor()?.nearestActivity
        return CustomAttributes(
            requestTypeDescription = when (userData.role) {
                UserRole.CLIENT -> stringProvider.fromClientDescription
                UserRole.EXECUTOR -> stringProvider.fromExecutorDescription
                else -> stringProvider.fromUndefinedUserDescription
            },
            geoState = if (locationRepository.checkLocationProviderEnabled()) {
                stringProvider.geoTurnOnState
            } else {
                stringProvider.geoTurnOffState
            },
            geoPermissionState = if (locationRepository.checkLocationPermissionGranted()) {
                stringProvider.geoPermissionAllow
            } else {
                stringProvider.geoPermissionDeny
            },
            appVersion = stringProvider.appVersion,
            userId = userData.id.toString(),
            userDateOfBirth = storageManager.getPassportData()?.dateOfBirth.orEmpty(),
            userAddress = userData.address.orEmpty(),
            nearestActivityId = nearestActivity?.id?.toString().orEmpty(),
            nearestActivityVacancyId = nearestActivity?.vacancy?.id?.toString().orEmpty(),
            nearestActivityBrandId = nearestActivity?.vacancy?.brand?.id?.toString().orEmpty(),
            platform = PLATFORM,
            city = storageManager.getUserReqCityName(),
            region = "",
            eltebexUrl = storageManager.getEltebexUrl().ifEmpty { defaultEltebexUrl },
            eltebexUrlApi = storageManager.getEltebexUrlApi().ifEmpty { defaultEltebexUrlApi },
        )
    }

    private companion object {
        const val PLATFORM = "Android"
    }
}
