/*
 * Handles the onboarding step where the user accepts the offer agreement. It records the
 * agreement, registers the user or a lead, and picks the next screen. Navigation depends on the
 * requested next-screen type, the startup state from the unauthenticated-link interactor and any
 * stored deeplink. A catalog startup first saves mapped filters and sends an analytics event. The
 * storage manager is the shared state: filters, token, regions and user data are read from it or
 * written to it, and the first-choice catalog path leaves saved quick filters behind before
 * routing.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersUpdatedType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.registration.IRegistrationInteractor
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationSuccess
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersListState
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRepository
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRouter
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.stringProvider.OffertaStringProvider
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFirstChoiceTasks
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureInstructionStories
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.domain.StorageManager

import timber.log.Timber
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected collaborators, so each call reads fresh values
 * from storage and toggles.
 */
internal class OffertaInteractor @Inject constructor(
    private val router: IOffertaRouter,
    private val repository: IOffertaRepository,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val stringProvider: OffertaStringProvider,
    private val registrationInteractor: IRegistrationInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val linkUnauthInteractor: ILinkUnauthInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val filtersInteractor: IFiltersInteractor,
    private val mapToView: MapToView,
) : IOffertaInteractor {

    /**
     * Returns the toggle state unchanged for callers outside this class.
     */
    override fun isInstructionFeatureEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureInstructionStories)
    }

    /**
     * Gates the first-choice branch in goToCatalog.
     */
    private fun isFirstChoiceTasksFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureFirstChoiceTasks)
    }

    override suspend fun goNext(
        hostController: NavHostController,
        nextScreenType: OffertaNextScreenType,
        isAgreement: Boolean,
    ) {
        // The agreement is recorded before the startup check and any routing, so every target
        // screen is reached with it already stored. When isAgreement is false, nothing is written.
        if (isAgreement) repository.activateAgreement()

        // Read for every next-screen type, though only CATEGORY and MAIN use it.
        val startupState = linkUnauthInteractor.checkAppStartup()

        when (nextScreenType) {
            OffertaNextScreenType.CATEGORY,
            OffertaNextScreenType.MAIN -> {
                // A catalog startup takes priority over the main screen. Its filters are mapped
                // and saved for the Main view type, and the analytics event is sent, all before
                // routing to the catalog.
                if (startupState is AppStartupState.AppStartupCatalog) {
                    val filters = mapFiltersToCatalogFilters(startupState.filters)
                    storageManager.saveOfferFiltersByViewType(filters, FiltersViewType.Main)
                    eventDeeplinkCatalog(startupState)
                    router.routCatalog()
                } else {
                    // Without a catalog startup, the stored deeplink decides between plain main
                    // and main with the deeplink.
                    routMain()
                }
            }

            // These three targets navigate through the passed host controller, while CATEGORY and
            // MAIN use router calls without it.
            OffertaNextScreenType.DIRECTOR_CODE -> router.routClientOnboarding(hostController)
            OffertaNextScreenType.REGISTRATION_CLIENT -> router.routClientRegistration(hostController)
            OffertaNextScreenType.LOCATION -> router.routLocation(hostController)
        }
    }

    override suspend fun goRegistration(phone: String): RegistrationState {
        // Unlike goNext, the agreement is activated unconditionally here, even if registration
        // then fails.
        repository.activateAgreement()
        val registrationState = registrationInteractor.registration(phone, fromOfferta = true)
        // Only a successful registration saves the onboarding region. Any other state is only
        // logged, and every state is returned to the caller unchanged.
        when (registrationState) {
            is RegistrationSuccess -> registrationInteractor.saveOnboardingRegion()
            else -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
        return registrationState
    }

    override suspend fun registerLead(leadData: LeadData): LeadRegisterState {
        // The manual city wins, then the automatic onboarding city, then 0. For example, manual 3
        // and auto 5 give 3, manual null and auto 5 give 5, and both null give 0 through the
        // default.
        val (regionId, defaultRegionId) = run {
            val regionId = (storageManager.getUserRegCity(isAuto = false) as? LocalUserCity)?.data?.id
            val onboardingRegionId = (storageManager.getUserRegCity(isAuto = true) as? LocalUserCity)?.data?.id
            (regionId ?: onboardingRegionId)  to ( onboardingRegionId ?: 0)
        }

        // The stored token is sent along with the lead data to the repository.
        val token = storageManager.getToken()
        val data = leadData.copy(regionId = regionId ?: defaultRegionId)
        val response = repository.registerLead(token, data)
        // A repository error becomes a LeadError carrying its message. On success, the
        // deferred-lead analytics event is sent before LeadSuccess is built from the provider's
        // text.
        return when (response) {
            is LeadRegisterError -> LeadError(response.message)
            LeadRegisterSuccess -> {
                analytics.uiEvent(
                    RemoteScreenType.DEEPLINK_DEFERRED_LEAD_SUCCESS,
                    EventType.Show,
                    getUnAuthParams(),
                )
                LeadSuccess(stringProvider.leadItem)
            }
        }
    }

    private fun routMain() {
        val deeplink = storageManager.getDeeplink()
        // An empty stored deeplink means plain main navigation. Any other value is handed to the
        // session first.
        if (deeplink.isEmpty()) {
            navigateMain()
        } else {
            navigateMainWithDeeplink(deeplink)
        }
    }

    private fun mapFiltersToCatalogFilters(filters: Filters): OffersFilterData =
        mapToView.mapFiltersToCatalogFilters(filters)

    /**
     * Coming from SMS input steps back one screen. Otherwise it jumps to the main bottom
     * navigation rather than back.
     */
    override fun goBack(hostController: NavHostController, fromSMSInput: Boolean) {
        if (fromSMSInput) router.routBack(hostController) else navigateMain()
    }

    /**
     * With the toggle off, quick filters are cleared and the regular catalog opens. With it on,
     * getOffers probes the server: only a list result leads to the first-choice catalog, keeping
     * the quick filter getOffers just saved. Any other result falls back to the cleared regular
     * catalog.
     */
    override suspend fun goToCatalog() {
        if (!isFirstChoiceTasksFeature()) {
            storageManager.clearOfferQuickFilters()
            router.routCatalog()
            return
        }
        when (getOffers()) {
            is OffersListState -> router.routCatalogFirstChoice()
            else -> {
                storageManager.clearOfferQuickFilters()
                router.routCatalog()
            }
        }
    }

    override fun routBrowser(link: String, title: String) {
        router.routBrowser(link, title)
    }

    private fun navigateMain() {
        router.routMainBottomNav()
    }

    private fun navigateMainWithDeeplink(deeplink: String) {
        // The deeplink is recorded in the session as the startup type before routing to the
        // deeplink-aware main screen.
        userSessionInteractor.setAppStartupType(AppStartupType.DeepLink(deeplink))
        router.routMainWithDeeplinkBottomNav()
    }

    /**
     * Sends the filtered-catalog open event with the executor id, registration state and the link
     * carried in the startup filters.
     */
    private fun eventDeeplinkCatalog(appStartupState: AppStartupState) {
        val userData = storageManager.getUserData()
        val filters = mutableMapOf<String, String>()
        filters[ParameterType.ExecutorId.tag] = userData.id.toString()
        filters[ParameterType.RegState.tag] = userData.executorStatus.tag

        // Requires a catalog startup state, otherwise the cast throws. The only caller invokes it
        // inside that type check.
        val startupStateData = (appStartupState as AppStartupState.AppStartupCatalog).filters.link
        filters[ParameterType.Link.tag] = startupStateData

        analytics.uiEvent(
            screenType = RemoteScreenType.FILTERED_CATALOG,
            eventType = EventType.Open,
            params = filters,
        )
    }

    /**
     * Builds the same user parameters as the catalog event, without the link, for the lead success
     * event.
     */
    private fun getUnAuthParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag,
        )
    }

    /**
     * Takes the stored filters, asks the filters interactor to update, then builds FirstChoice
     * filters from the filters taken before that update. The first request passes 0 and 20.
     */
    private suspend fun getOffers(): OffersState {
        val currentFilters = storageManager.getOfferFilters()
        filtersInteractor.updateOfferFilters()
        val filters = filtersInteractor.getOfferFilters(
            filters = currentFilters,
            type = FiltersUpdatedType.FirstChoice,
        )
        // Any OffersList, even an empty one, counts as success. The filters are saved with their
        // quick filters replaced by the single first-choice query, and an empty OffersListState is
        // returned, so no items are passed on. Every other outcome collapses to
        // OffersErrorLoadState.
        return when (repository.getOffers(getUuid(), 0, 20, filters)) {
            is OffersList -> {
                val updatedFilters = filters.copy(quickFilters = listOf(FAVORITE_FILTER_QUERY))
                storageManager.saveOfferFilters(data = updatedFilters)
                OffersListState(items = emptyList())
            }

            is OffersComplete,
            is OffersError,
            OffersErrorLoad,
            -> OffersErrorLoadState
        }
    }

    /**
     * The stored token doubles as the identifier sent with the offers request.
     */
    private fun getUuid(): String = storageManager.getToken()

    companion object {
        // The only quick filter saved after a successful first-choice probe.
        private const val FAVORITE_FILTER_QUERY = "isFirstChoice"
    }
}
