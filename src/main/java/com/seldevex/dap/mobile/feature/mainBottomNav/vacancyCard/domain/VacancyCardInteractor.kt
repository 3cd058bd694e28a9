/*
 * Backs the vacancy card screen by loading one vacancy and picking the state shown for it. It maps
 * the vacancy to a view item, then chooses the state from the stored executor status, whether the
 * user has already responded, and whether the vacancy is available. It also sends applications,
 * with or without a name, and turns each repository result into a state. Other methods build
 * analytics parameter maps from stored user data or pass navigation on to the router. The storage
 * manager is the shared source for the token, user data, addresses and the saved responder name.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import android.content.Intent
import com.seldevex.dap.mobile.analytics.domain.entity.AddressDialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedPermanentVacancyItem
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.IVacancyCardRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.presentation.provider.VacancyCardStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePassportlessVacancy
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectState
import com.seldevex.dap.mobile.network.entity.NetworkDistanceFromData
import com.seldevex.dap.mobile.network.entity.DistanceFrom
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Named

class VacancyCardInteractor @Inject constructor(
    private val repository: IVacancyCardRepository,
    private val router: IVacancyCardRouter,
    private val storageManager: StorageManager,
    private val locationRepository: ILocationRepository,
    private val analytics: IAnalyticsTrackerInteractor,
    private val mapToView: MapToView,
    private val geocodingInteractor: IGeocodingInteractor,
    @Named("dapUrl") private val dapUrl: String,
    private val userSessionInteractor: IUserSessionInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: VacancyCardStringProvider,
) : IVacancyCardInteractor {
    /**
     * The toggle is a getter, so it is checked again on each call and is not fixed when the
     * interactor is built.
     */
    private val isPassportlessRespondFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeaturePassportlessVacancy)

    override fun goToCopyTaskId(id: Int) {
        router.routCopyTaskId(id.toString())
    }

    override fun getDefaultMapParams(): Map<String, String> =
        mapOf(ParameterType.AddressDialogResult.tag to AddressDialogResult.Default.tag)

    override fun getTextItem(): VacancyCardTextItem = stringProvider.getTextItem()

    /**
     * The analytics profile is refreshed before location updates start, and the two calls run one
     * after the other inside the suspend call.
     */
    override suspend fun startLocationUpdates() {
        analytics.updateProfile()
        locationRepository.startLocationUpdates()
    }

    /**
     * If a phone is stored, the user goes to the offer screen with that phone. If the phone is
     * empty, the app routes to registration and then ends the session.
     */
    override fun goToRegistration() {
        val userData = storageManager.getUserData()
        if (userData.phone.isNotEmpty()) {
            router.routOfferta(userData.phone)
        } else {
            router.routRegistration()
            userSessionInteractor.logout()
        }
    }

    override fun goToMap(
        latitude: Double,
        longitude: Double,
        place: String,
    ) {
        router.routMap(latitude, longitude, place)
    }

    override fun goToMap(intent: Intent) {
        router.routMap(intent)
    }

    override fun isNewUser(): Boolean = storageManager.getUserData().isNewUser()

    /**
     * The address read with false wins over the one read with true. If neither is a
     * LocalUserAddress, the empty string is sent to geocoding and its result is returned
     * unchanged.
     */
    override suspend fun getDistanceData(): AddressSelectState {
        val userAddress = storageManager.getUserRegAddress(false)
        val workAddress = storageManager.getUserRegAddress(true)

        val distanceLabel =
            when {
                userAddress is LocalUserAddress -> userAddress.data.address
                workAddress is LocalUserAddress -> workAddress.data.address
                else -> ""
            }

        return geocodingInteractor.getAddressByName(distanceLabel)
    }

    override fun goToTutorial(item: TutorialsData) {
        router.routTutorial(item)
    }

    /**
     * Builds on the one-argument overload. For vacancy 12 and filter 3, the map holds VacancyId
     * "12", ExecutorId as the stored user id, and DeeplinkFilterId "3".
     */
    override fun getTaskMapParams(
        vacancyId: Int,
        filterId: Int,
    ): Map<String, String> {
        val linkParams = getTaskMapParams(vacancyId).toMutableMap()
        linkParams[ParameterType.DeeplinkFilterId.tag] = filterId.toString()
        return linkParams
    }

    /**
     * Not part of the interface. It is the shared base that the two-argument overload copies into
     * a mutable map.
     */
    fun getTaskMapParams(vacancyId: Int): Map<String, String> {
        val executorId = storageManager.getUserData().id.toString()

        return mutableMapOf(
            ParameterType.VacancyId.tag to vacancyId.toString(),
            ParameterType.ExecutorId.tag to executorId,
        )
    }

    override fun getVacancyCardParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mutableMapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag,
        )
    }

    override fun getOffertaUrl(): String = storageManager.getOffertaUrl()

    override fun getAgreementUrl(): String = storageManager.getAgreementUrl()

    /**
     * For vacancy id 42, the shared link is dapUrl followed by /supply/permanent-vacancy?id=42,
     * sent together with the deeplink text.
     */
    override fun shareVacancy(vacancyId: String) {
        val url = "${getUrl()}?id=$vacancyId"
        router.shareVacancy(url, stringProvider.getDeeplinkText())
    }

    override fun getCancelMapParams(): Map<String, String> =
        mapOf(ParameterType.AddressDialogResult.tag to AddressDialogResult.Cancel.tag)

    /**
     * The activity id is filed under the VacancyId tag, next to the stored executor id.
     */
    override fun getDoubleCheckParams(activityId: Int): Map<String, String> {
        val executorId = storageManager.getUserData().id

        return mapOf(
            ParameterType.ExecutorId.tag to executorId.toString(),
            ParameterType.VacancyId.tag to activityId.toString(),
        )
    }

    override fun goToSupport() {
        router.routSupportBottomNav()
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }

    override fun goBack() {
        router.routBack()
    }

    override suspend fun applyToVacancy(
        id: Long,
        vacancy: VacancyCardItem,
    ): VacancyState {
        val session = userSessionInteractor.getExecutor()
        // No profile, or neither an approved passport status nor passport data
        val isIncomplete = session == null || session.passportStatus != PassportStatus.Approved && session.passport == null
        // Returns the name-input state only when the profile is incomplete and the feature is on.
        // Otherwise the request is sent with empty first and last names. Because && binds tighter
        // than ||, a missing session alone counts as incomplete.
        if (isIncomplete && isPassportlessRespondFeature) {
            return VacancyNeedNameInput(vacancy)
        }
        // The stored token is passed as the executor id.
        val executorId = getUuid()
        return when (val result = repository.applyToVacancy(executorId, id, "", "")) {
            is VacancyResponceSuccessEntity -> VacancyResponded(vacancy)
            is VacancyErrorResponceEntity -> VacancyError(result.message)
        }
    }

    /**
     * Null names become empty strings before the request is sent.
     */
    override suspend fun applyToVacancyWithName(
        id: Long,
        vacancy: VacancyCardItem,
        firstName: String?,
        lastName: String?,
    ): VacancyState {
        val executorId = getUuid()
        return when (val result = repository.applyToVacancy(executorId, id, firstName.orEmpty(), lastName.orEmpty())) {
            is VacancyResponceSuccessEntity -> {
                // The name is saved on success and again on error. So getSavedResponderName
                // returns it even after a failed application.
                storageManager.saveResponderName(firstName.orEmpty(), lastName.orEmpty())
                VacancyResponded(vacancy)
            }
            is VacancyErrorResponceEntity -> {
                storageManager.saveResponderName(firstName.orEmpty(), lastName.orEmpty())
                VacancyError(result.message)
            }
        }
    }

    override suspend fun getVacancy(
        id: Long,
        distanceFromData: NetworkDistanceFromData?,
    ): VacancyState {
        val executorId = getUuid()
        // A null distance argument is replaced by a default NetworkDistanceFromData built around a
        // default DistanceFrom.
        val result = repository.getVacancy(executorId, id, distanceFromData ?: NetworkDistanceFromData(DistanceFrom()))
        // The executor status is read after the request returns, and only the success branch uses
        // it.
        val executorStatus = storageManager.getUserData().executorStatus
        return when (result) {
            is VacancySuccessEntity -> {
                val item = mapVacancyItem(result.item)
                // This is the Unix epoch in the device time zone. A vacancy whose date equals this
                // moment, or whose id is zero or negative, counts as unavailable.
                val zeroDate =
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(0),
                        ZoneId.systemDefault(),
                    )
                val isUnavailable =
                    item.date.date() == zeroDate ||
                        item.id <= 0
                // The branches are checked in order. NEW, PREREGISTERED and PENDING users get
                // their state even for a responded or unavailable vacancy. A responded vacancy
                // beats an unavailable one, so the unavailable error appears only for other
                // statuses on vacancies not yet responded to.
                when {
                    executorStatus == ExecutorStatus.NEW -> {
                        VacancyUnauthorized(item)
                    }

                    executorStatus == ExecutorStatus.PREREGISTERED -> {
                        VacancyUnauthorized(item)
                    }

                    executorStatus == ExecutorStatus.PENDING -> {
                        VacancyPending(item)
                    }

                    item.isResponded -> {
                        VacancyResponded(item)
                    }

                    !isUnavailable -> {
                        VacancySuccess(item)
                    }

                    else -> {
                        // Unavailable vacancies are logged as such and give an error with an
                        // empty message, unlike repository errors, which carry their own message.
                        analytics.domainEvent(EventLogicType.TaskUnavailable)
                        VacancyError("")
                    }
                }
            }
            is VacancyErrorEntity -> {
                VacancyError(result.message)
            }
        }
    }

    /**
     * Matches package-name substrings in the order Gis, Yandex, Google, and the first match wins.
     * For example, a type containing "ru.yandex.yandexmaps" gives the Yandex tag, and an unmatched
     * type gives Other.
     */
    override fun getMapParams(type: String): Map<String, String> {
        val navigator =
            when {
                type.contains("ru.dublgis.dgismobile") -> AddressDialogResult.Gis
                type.contains("ru.yandex.yandexmaps") -> AddressDialogResult.Yandex
                type.contains("com.google.android.apps") -> AddressDialogResult.Google
                else -> AddressDialogResult.Other
            }
        return mapOf(ParameterType.AddressDialogResult.tag to navigator.tag)
    }

    override fun getSavedResponderName(): Pair<String, String> {
        val storageManager = storageManager
        // A missing stored first or last name comes back as an empty string, so the pair never
        // holds null.
        return Pair(storageManager.getResponderFirstName().orEmpty(), storageManager.getResponderLastName().orEmpty())
    }

    /**
     * The token serves as the executor id in every repository call made here.
     */
    private fun getUuid() = storageManager.getToken()

    /**
     * The base path of the shared vacancy link; shareVacancy adds the id query to it.
     */
    private fun getUrl(): String = "$dapUrl/supply/permanent-vacancy"

    private fun mapVacancyItem(item: DetailedPermanentVacancyItem) = mapToView.mapVacancyCard(item)

    companion object
}
