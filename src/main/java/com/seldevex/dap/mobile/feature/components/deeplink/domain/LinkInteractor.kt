/*
 * Turns a raw link string into in-app navigation. The string is parsed by the deeplink interactor:
 * a string that fails to parse goes to the router as a plain app link, and a parsed deeplink goes
 * through user checks before a per-type dispatch calls the router. The checks use the stored user.
 * New users have the link saved and, unless the link allows unauthorized users, are sent to
 * phone-input onboarding; supply links need the EXECUTOR role and demand links the CLIENT role.
 * Every parsed link is first logged as an analytics open event, and some targets load data or read
 * feature toggles and stored values before routing.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain

import com.seldevex.dap.mobile.analytics.domain.entity.DialogResult
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.OfferFilterType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.ApplicationLinkType
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandCreateProjectDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandProjectCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandProjectListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandTaskCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.DemandTaskListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.Filter
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralApplicationLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralMainDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralReviewDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.GeneralSupportDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.Mode
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyAboutVentraDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyActionDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyActiveTasksDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyAdditionalData
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyCampaignsDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyCategoryListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDocumentInfoDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyDocumentUploadDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFaqListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFavoritesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredCatalog
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredMarketplace
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFiltersDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportPhoto
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPassportUploadDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPaymentListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPermanentVacanciesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyPermanentVacancyListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileEditDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyProfileFiscalDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyReferralBonusesDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyReferralLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyStoryDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTaskCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTaskListDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTestLinkDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyTutorialDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyVacancyCardDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyWalletDeeplink
import com.seldevex.dap.mobile.deeplink.domain.model.TutorialType
import com.seldevex.dap.mobile.deeplink.domain.model.Weblink
import com.seldevex.dap.mobile.deeplink.domain.model.getTutorialTypeValue
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkEmpty
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkState
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkSuccess
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRepository
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkRouter
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutError
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.presentation.provider.LinkStringProvider
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Stories
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoriesEmpty
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsError
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsSuccess
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserErrorLoadVacancy
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserErrorVacancy
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserSuccessVacancy
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureActions
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMainScreen
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.helpers.extensions.addQueryParameter
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps no mutable state of its own. User data, token, phone, filters and links are read from
 * StorageManager when a link is handled, so the outcome depends on what storage holds at that
 * moment.
 */
internal class LinkInteractor @Inject constructor(
    private val repository: ILinkRepository,
    private val questionsRepository: IQuestionsRepository,
    private val router: ILinkRouter,
    private val storageManager: StorageManager,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val stringProvider: LinkStringProvider,
    private val mapToView: MapToView,
    private val analytics: IAnalyticsTrackerInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storiesInteractor: IStoriesInteractor,
    private val categoriesInteractor: ICategoriesInteractor,
    private val locationRepository: ILocationRepository
) : ILinkInteractor {

    /**
     * Both conditions must hold: the outlet toggle is on and the stored user's client company has
     * retail outlets enabled. A null clientCompany gives null, which is not equal to true, so the
     * result is false. openProject uses this to choose between the create screens and the wizard
     * screens.
     */
    private fun isOutletFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject) &&
                storageManager.getUserData().clientCompany?.isRetailOutletEnabled == true
    }

    /**
     * Read by openCampaigns: when this toggle is on, campaigns open as the in-app actions screen
     * instead of the external campaigns link.
     */
    private fun isActions(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureActions)
    }

    /**
     * Read by openTasks: when this toggle is off, the task-list link only closes the caller's
     * screen after the filters are reset.
     */
    private fun isMainScreen(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureMainScreen)
    }

    /**
     * Entry point for a raw link. DeeplinkEmpty means the string was invalid or could not be
     * parsed, and that branch hands it to the router as an app link with no user or role checks. A
     * parsed link goes to checkDeeplinkContent with the original string kept for analytics and
     * storage.
     */
    override suspend fun goToDeeplink(
        deeplink: String,
        fromPush: Boolean,
        closeAction: () -> Unit,
        offerState: OfferItemState,
        fromMain: Boolean
    ): DeeplinkRoutState =
        when (val deeplinkState = getDeeplink(deeplink)) {
            DeeplinkEmpty -> {
                // getAppLink's result is copied with inPush set, so the router gets the push
                // origin without changing the interactor's value. This branch reports success no
                // matter what the router does.
                router.routLink(deeplinkInteractor.getAppLink(deeplink).copy(inPush = fromPush))
                DeeplinkRoutSuccess
            }
            is DeeplinkSuccess -> checkDeeplinkContent(
                deeplink = deeplinkState.link,
                link = deeplink,
                fromPush = fromPush,
                closeAction = closeAction,
                offerState = offerState,
                fromMain = fromMain
            )
        }

    /**
     * Both failure kinds from the deeplink interactor collapse into DeeplinkEmpty, so callers
     * cannot tell an invalid link from a parse error. On success the deeplink, inApp and
     * authEnable values are carried over, though goToDeeplink only reads the deeplink.
     */
    private fun getDeeplink(deeplink: String): DeeplinkState =
        when (val deeplinkState = deeplinkInteractor.getDeeplink(deeplink)) {
            GetDeeplinkInvalidError,
            GetDeeplinkParseError -> DeeplinkEmpty
            is GetDeeplinkSuccess -> DeeplinkSuccess(
                deeplinkState.deeplink,
                deeplinkState.inApp,
                deeplinkState.authEnable
            )
        }

    /**
     * Order matters here. User data is read once and passed down, and the open event is logged
     * before any check, so links that are later rejected by role or sent to onboarding are still
     * counted.
     */
    override suspend fun checkDeeplinkContent(
        deeplink: Deeplink,
        link: String,
        fromPush: Boolean,
        closeAction: () -> Unit,
        offerState: OfferItemState,
        fromMain: Boolean
    ): DeeplinkRoutState {
        val userData = getUserData()
        eventOpenLink(link, userData, fromPush)
        // New users keep the link for later; links not allowed for them lead to onboarding
        if (userData.isNewUser()) {
            // The link is stored even when it is allowed for unauthorized users. In that case
            // handling does not stop here and continues to the role checks below.
            storageManager.saveDeeplink(link)
            if (!deeplink.canOpenForUnauthorizedUser) {
                router.routOnboardingUnregister(
                    stepType = OnboardingStepType.PhoneInput,
                    userRole = userData.role ?: UserRole.UNDEFINED
                )
                return DeeplinkRoutSuccess
            }
        }
        // SupplyDeeplink requires EXECUTOR and DemandDeeplink requires CLIENT. A null role fails
        // both checks. A deeplink of neither kind reaches the dispatch for any role, including a
        // null one.
        return when {
            deeplink is SupplyDeeplink && userData.role != UserRole.EXECUTOR -> {
                DeeplinkRoutError(stringProvider.deeplinkSupplyError())
            }
            deeplink is DemandDeeplink && userData.role != UserRole.CLIENT -> {
                DeeplinkRoutError(stringProvider.deeplinkDemandError())
            }
            else -> {
                openAuthorizedDeeplink(deeplink, userData, offerState, closeAction, fromPush, fromMain)
            }
        }
    }

    /**
     * Builds the string map sent with the open event. An EXECUTOR adds its id under the executor
     * tag and a CLIENT under the client tag; any other or null role adds no id and only writes a
     * debug log.
     */
    private fun eventOpenLink(link: String, userData: UserData, fromPush: Boolean) {
        val parameters = mutableMapOf<String, String>()
        when (userData.role) {
            UserRole.EXECUTOR -> parameters[ParameterType.ExecutorId.tag] = userData.id.toString()
            UserRole.CLIENT -> parameters[ParameterType.ClientId.tag] = userData.id.toString()
            else -> Timber.d("no need action")
        }
        parameters[ParameterType.Link.tag] = link
        // The push flag is stored as the Yes or No dialog tag, not as a boolean string.
        parameters[ParameterType.FromPush.tag] =
            if (fromPush) DialogResult.Yes.tag else DialogResult.No.tag
        // Query parameters are written last, so a query key equal to one of the fixed tags
        // overwrites that tag's value. For example, a link ending in "?a=1" adds the pair a → 1.
        deeplinkInteractor.getDeeplinkQueries(link).forEach {
            parameters[it.key] = it.value
        }
        analytics.uiEvent(
            screenType = RemoteScreenType.DEEPLINK,
            eventType = EventType.Open,
            params = parameters
        )
    }

    /**
     * The when covers every deeplink type. Most branches only call the router and fall through to
     * the shared success at the end. Only the task card and vacancy card branches return their own
     * result, which can be an error. closeAction runs before routing for the task card, after
     * routing for tutorial, permanent vacancies and about, and is the whole action for the main
     * and project-list links.
     */
    private suspend fun openAuthorizedDeeplink(
        deeplink: Deeplink,
        userData: UserData,
        offerState: OfferItemState,
        closeAction: () -> Unit,
        fromPush: Boolean,
        fromMain: Boolean
    ): DeeplinkRoutState {
        when (deeplink) {
            is SupplyTaskCardDeeplink -> {
                // The caller's screen is closed before the vacancy status is requested, so it
                // closes even when the lookup ends in an error.
                closeAction.invoke()
                return openVacancy(deeplink.id, userData)
            }
            // This branch resets stored filters, then either routes to tasks or only closes,
            // depending on the main-screen toggle.
            SupplyTaskListDeeplink -> openTasks(closeAction)
            GeneralMainDeeplink -> closeAction.invoke()
            SupplyProfileDeeplink -> router.openProfileBottomNav(fromMain)
            SupplyWalletDeeplink -> router.openWalletProfileBottomNav(fromMain)
            SupplyFavoritesDeeplink -> router.openFavoritesBottomNav(fromMain)
            is DemandProjectCardDeeplink -> openProject(deeplink.id, deeplink.mode)
            DemandProjectListDeeplink -> closeAction.invoke()
            DemandCreateProjectDeeplink -> openCreateProject()
            is DemandTaskCardDeeplink -> openClientTask(deeplink.id, deeplink.mode)
            is DemandTaskListDeeplink -> openClientTaskList(deeplink.projectId, deeplink.filter)
            // All three passport types take one path: passported users see the passport card and
            // the others see the upload screen.
            SupplyPassportCardDeeplink,
            SupplyPassportUploadDeeplink,
            SupplyPassportPhoto -> openPassport(userData)
            SupplyPaymentListDeeplink -> openPayments(userData)
            is SupplyTutorialDeeplink -> {
                // openTutorial suspends while the questions load, so closeAction runs only after
                // the tutorial or FAQ has been routed.
                openTutorial(deeplink.type, deeplink.data)
                closeAction.invoke()
            }
            GeneralReviewDeeplink -> openAppReview()
            SupplyCategoryListDeeplink -> openCategories()
            is SupplyDocumentUploadDeeplink -> openDocument(deeplink.documentId)
            is SupplyDocumentInfoDeeplink -> openDocumentInfo(deeplink.documentId)
            SupplyPermanentVacanciesDeeplink -> {
                openPermanentVacancies()
                closeAction.invoke()
            }
            // This branch routes only when a phone is stored; otherwise it does nothing and still
            // reports success.
            SupplyAdditionalData -> openRegistration()
            SupplyAboutVentraDeeplink -> {
                goToAboutVentra()
                closeAction.invoke()
            }
            SupplyProfileEditDeeplink -> router.openProfileEditBottomNav(userData, fromMain)
            SupplyReferralLinkDeeplink -> goToReferralLink()
            SupplyReferralBonusesDeeplink -> goToReferralBonuses()
            GeneralSupportDeeplink -> openSupport()
            is SupplyFilteredMarketplace -> openFilteredMarketplace(deeplink.filters, offerState)
            is SupplyFilteredCatalog -> openFilteredCatalog(deeplink.filters, fromMain)
            is GeneralApplicationLinkDeeplink -> openApplicationLink(deeplink.type)
            SupplyProfileFiscalDeeplink -> openProfileFiscal(userData, fromMain)
            SupplyFaqListDeeplink -> openFaq(userData)
            is SupplyStoryDeeplink -> openStory(deeplink.storyId, closeAction)
            SupplyCampaignsDeeplink -> openCampaigns(fromMain)
            is SupplyTestLinkDeeplink -> routToTestLink(deeplink.link)
            is Weblink -> router.routLink(deeplinkInteractor.getAppLink(deeplink.link).copy(inPush = fromPush))
            SupplyFiltersDeeplink -> router.openFiltersBottomNav(fromMain)
            is SupplyActionDeeplink -> router.routAction(deeplink.id, fromMain)
            is SupplyVacancyCardDeeplink -> return openPermanentVacancy(deeplink.id, userData)
            SupplyActiveTasksDeeplink -> router.routActiveTasks(fromMain)
            SupplyPermanentVacancyListDeeplink -> router.routCatalogPermanent(fromMain)
        }
        // This success is reported even when a branch routed nothing, for example an empty
        // permanent-vacancies link, a missing stored phone or a story that was not found.
        return DeeplinkRoutSuccess
    }

    /**
     * The blocked check comes before the id check. An id of -1 is taken as no vacancy and returns
     * success without routing. For example, id 42 for an active user leads to
     * processVacancyStatus(42).
     */
    private suspend fun openVacancy(id: Int, userData: UserData): DeeplinkRoutState =
        when {
            isBlockedUser(userData) -> DeeplinkRoutError(stringProvider.blockedUserError())
            id != -1 -> processVacancyStatus(id)
            else -> DeeplinkRoutSuccess
        }

    /**
     * Always loads the EXECUTOR role's questions, whatever the current user's role is. If loading
     * fails, or no question has a type equal to the given one, the FAQ opens for EXECUTOR. The
     * first match is shown as a tutorial with its instructions and title. The button text defaults
     * to an empty string, and the CUSTOM tutorial relies on that default.
     */
    private suspend fun loadExecutorQuestions(type: String, button: String = "") {
        val role = UserRole.EXECUTOR
        when (val result = questionsRepository.getQuestions(role.value)) {
            is GetQuestionsError -> router.routFaq(role)
            is GetQuestionsSuccess -> {
                val question = result.questions.find { it.type == type }
                if (question != null) {
                    router.routTutorial(
                        TutorialsData(
                            items = question.instructions,
                            title = question.title,
                            button = button
                        )
                    )
                } else {
                    router.routFaq(role)
                }
            }
        }
    }

    /**
     * The deeplink filters are mapped by MapToView and saved under the Main view type before the
     * catalog is routed. This overwrites whatever Main filters were stored before.
     */
    private fun openFilteredCatalog(filters: Filters, fromMain: Boolean) {
        val catalogFilters = mapFiltersToCatalogFilters(filters)
        storageManager.saveOfferFiltersByViewType(catalogFilters, FiltersViewType.Main)
        router.routCatalog(fromMain)
    }

    /**
     * The stored token is sent as the uuid. NotFound errors get the localized load-error text, and
     * other HTTP errors pass the message from the result through. Load failures log a
     * TaskUnavailable analytics event and use the same localized text.
     */
    private suspend fun processVacancyStatus(id: Int): DeeplinkRoutState {
        val result = repository.getVacancyStatusById(uuid = getUuid(), id = id)
        return when (result) {
            is UserErrorVacancy -> {
                val error = if (result.type == HttpError.NotFound) {
                    stringProvider.deeplinkExecutorVacancyErrorLoad()
                } else {
                    result.message
                }
                DeeplinkRoutError(error)
            }
            is UserSuccessVacancy -> {
                // When activityId is present, the activity screen opens and let returns a non-null
                // Unit, so the elvis fallback runs only when activityId is null. That fallback
                // opens the vacancy by the id in the response, not the id from the link.
                result.activityId
                    ?.let { routMarketplaceActivity(it) }
                    ?: routMarketplaceVacancy(result.id)
                DeeplinkRoutSuccess
            }
            is UserErrorLoadVacancy -> {
                analytics.domainEvent(EventLogicType.TaskUnavailable)
                DeeplinkRoutError(stringProvider.deeplinkExecutorVacancyErrorLoad())
            }
        }
    }

    /**
     * Like openVacancy it checks the blocked status first. Unlike openVacancy, an id of -1 is an
     * error with the supply text, and a valid id routes directly without a status request.
     */
    private fun openPermanentVacancy(id: Int, userData: UserData): DeeplinkRoutState =
        when {
            isBlockedUser(userData) -> DeeplinkRoutError(stringProvider.blockedUserError())
            id != -1 -> {
                router.routVacancy(id)
                DeeplinkRoutSuccess
            }
            else -> DeeplinkRoutError(stringProvider.deeplinkSupplyError())
        }

    /**
     * Only FINISHED opens the closed list; a null filter or any other value opens the open list.
     */
    private fun openClientTaskList(projectId: Int, filter: Filter?) {
        val closed = filter == Filter.FINISHED
        router.openClientTaskList(projectId, closed)
    }

    private fun goToReferralLink() {
        router.routReferralLink()
    }

    private fun goToAboutVentra() {
        router.routAboutVentra()
    }

    private fun openSupport() {
        router.routSupport()
    }

    private fun routMarketplaceVacancy(id: Int) {
        router.routMarketplaceVacancy(id, OfferSourceType.Deeplink)
    }

    private fun routMarketplaceActivity(id: Int) {
        router.routMarketplaceActivity(id)
    }

    private fun openRegistration() {
        // Only a LocalPhone state carries a phone number. Any other storage state leaves
        // registration unopened.
        val state = storageManager.getPhone()
        if (state is LocalPhone) {
            router.routRegister(state.phone)
        }
    }

    private fun openPassport(userData: UserData) {
        // isPassportedUser alone decides between the passport card and the upload screen.
        if (userData.isPassportedUser()) {
            openPassportCard()
        } else {
            openPassportUpload()
        }
    }

    private fun openPassportCard() {
        router.openPassportCard()
    }

    private fun openPassportUpload() {
        router.openPassportUpload()
    }

    private fun openPayments(userData: UserData) {
        router.openPayments(userData)
    }

    /**
     * Each named tutorial type is turned into its question type by getTutorialTypeValue and gets
     * its own button text. CUSTOM uses the deeplink's data string as the question type and keeps
     * the empty default button. Every other type uses the generic instructions button.
     */
    private suspend fun openTutorial(type: TutorialType, data: String) {
        when (type) {
            TutorialType.WITHDRAW -> {
                loadExecutorQuestions(
                    type = getTutorialTypeValue(type),
                    button = stringProvider.getWithdrawTutorialButton()
                )
            }
            TutorialType.PASSPORT_PENDING -> {
                loadExecutorQuestions(
                    type = getTutorialTypeValue(type),
                    button = stringProvider.getPassportPendingTutorialButton()
                )
            }
            TutorialType.CATEGORY_PENDING -> {
                loadExecutorQuestions(
                    type = getTutorialTypeValue(type),
                    button = stringProvider.getCategoryTutorialButton()
                )
            }
            TutorialType.PARTNERSHIP -> {
                loadExecutorQuestions(
                    type = getTutorialTypeValue(type),
                    button = stringProvider.getTutorialButton()
                )
            }
            TutorialType.CUSTOM -> {
                loadExecutorQuestions(type = data)
            }
            else -> {
                loadExecutorQuestions(
                    type = getTutorialTypeValue(type),
                    button = stringProvider.instructionsButton()
                )
            }
        }
    }

    /**
     * MY_TAX is the only case, so this when is exhaustive over ApplicationLinkType and must be
     * extended when a new type is added.
     */
    private fun openApplicationLink(type: ApplicationLinkType) =
        when (type) {
            ApplicationLinkType.MY_TAX -> router.openMyTax()
        }

    private fun openPermanentVacancies() {
        val link = storageManager.getPermanentVacanciesLink()
        // An empty stored link opens nothing. The caller still closes its screen and reports
        // success.
        if (link.isNotEmpty()) {
            router.openPermanentVacancies(link)
        }
    }

    private fun openAppReview() {
        router.routAppReview()
    }

    private fun openCategories() {
        router.routCategories()
    }

    private fun openDocument(documentId: Int) {
        router.routDocument(documentId)
    }

    private fun openDocumentInfo(documentId: Int) {
        router.routProfileDocument(documentId)
    }

    /**
     * The filters are converted by mapFilters and passed to the router together with the
     * deeplink's own link and the caller's offer state. Nothing is saved to storage, unlike
     * openFilteredCatalog.
     */
    private fun openFilteredMarketplace(filters: Filters, offerState: OfferItemState) {
        val filterData = mapFilters(filters)
        router.routFilteredMarketplace(filterData, filters.link, offerState)
    }

    private fun openFaq(userData: UserData) {
        // A user with no role opens the FAQ as UNDEFINED.
        router.routFaq(userData.role ?: UserRole.UNDEFINED)
    }

    private fun goToReferralBonuses() {
        router.routReferralBonuses()
    }

    /**
     * Both the Main and Filters view-type filters are reset before the toggle is read, so stored
     * filters are cleared even when the toggle is off and the link only closes the screen.
     */
    private suspend fun openTasks(closeAction: () -> Unit) {
        clearFilters(FiltersViewType.Main)
        clearFilters(FiltersViewType.Filters)
        when (isMainScreen()) {
            true -> router.routTasks()
            false -> closeAction.invoke()
        }
    }

    /**
     * Reads the stored filters for the given view type and clears them through the
     * OffersFilterData scope, with the current category list supplied to clear. Then it writes
     * them back under the same type. Categories and location are fetched on every call, and
     * openTasks calls this twice.
     */
    private suspend fun clearFilters(type: FiltersViewType) {
        val filters = with(OffersFilterData) {
            storageManager.getOfferFiltersByViewType(type).clear(categoriesInteractor.getCategories())
        }
        val coordinates = locationRepository.getLastLocation()
        // If the last location is not Coordinates, distanceFrom keeps whatever clear returned.
        // Otherwise it is set to the current position, marked CURRENT_LOCATION.
        if (coordinates is Coordinates) {
            filters.distanceFrom = (
                FilterDistanceItem(
                    latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                    type = FilterDistanceType.CURRENT_LOCATION
                )
            )
        }
        storageManager.saveOfferFiltersByViewType(filters, type)
    }

    /**
     * Picks one of four screens from the mode and the outlet feature. For example, EDIT with
     * outlet enabled calls routProjectCreateEdit(id), and VIEW with outlet disabled calls
     * routProjectWizardInformation(id).
     */
    private fun openProject(id: Int, mode: Mode) =
        when (mode) {
            Mode.VIEW -> when (isOutletFeature()) {
                true -> router.routProjectCreateInformation(id)
                false -> router.routProjectWizardInformation(id)
            }
            Mode.EDIT -> when (isOutletFeature()) {
                true -> router.routProjectCreateEdit(id)
                false -> router.routProjectWizardEdit(id)
            }
        }

    private fun openCreateProject() {
        router.routCreateProject()
    }

    private fun openClientTask(id: Int, mode: Mode) {
        when (mode) {
            Mode.VIEW -> router.openClientTask(id)
            Mode.EDIT -> router.openClientEditTask(id)
        }
    }

    private fun openProfileFiscal(userData: UserData, fromMain: Boolean) {
        // A null or empty INN counts as missing. In that case the router gets the snackbar text
        // and fromMain instead of the fiscal screen; orEmpty only turns the checked non-null value
        // into a String.
        val hasInn = userData.codeInn.isNullOrEmpty().not()
        when (hasInn) {
            true -> router.routProfileFiscal(userData.codeInn.orEmpty())
            false -> {
                val text = stringProvider.noFiscalNumberSnackbar()
                router.routProfileFiscalError(text, fromMain)
            }
        }
    }

    private suspend fun openStory(storyId: Int, closeAction: () -> Unit) {
        // Despite its name, this value is the single story whose id matches, or null if the
        // stories are empty or none matches.
        val stories = storiesInteractor.getStories().let {
            when (it) {
                is Stories -> it.items.find { story -> story.id == storyId }
                StoriesEmpty -> null
            }
        }
        // A missing story only closes the caller's screen; a found one is passed to the router as
        // a whole object.
        when (stories) {
            null -> closeAction.invoke()
            else -> router.routStory(stories)
        }
    }

    private fun openCampaigns(fromMain: Boolean) {
        // With the actions toggle on, the in-app actions screen opens with fromMain. With it off,
        // the external campaigns link from the string provider opens.
        when {
            isActions() -> router.routActions(fromMain)
            else -> router.openCampaigns(stringProvider.campaignsLink())
        }
    }

    private fun routToTestLink(link: String) {
        // The local value shadows the parameter and adds the stored token as the "uuid" query
        // parameter before the browser opens.
        val link = link.addQueryParameter(
            key = "uuid",
            value = getUuid()
        )
        router.routBrowser(link)
    }

    /**
     * Only the BLOCKED status counts as blocked; every other status, null included, passes.
     */
    private fun isBlockedUser(user: UserData) =
        user.status == UserStatus.BLOCKED

    /**
     * Converts field by field. Missing lists stay null instead of becoming empty, while a missing
     * title or distance name becomes an empty string. The distance item gets no type, unlike the
     * CURRENT_LOCATION one set in clearFilters. The night-shift, medical and fast-payout filters
     * are rebuilt through OfferFilterType.getValue on their value, and stay null when absent.
     */
    private fun mapFilters(filters: Filters) =
        OffersFilteredFilterData(
            title = filters.title.orEmpty(),
            distanceFrom = filters.distanceFrom?.let {
                FilterDistanceItem(
                    latitude = it.latitude,
                    longitude = it.longitude,
                    name = it.title.orEmpty()
                )
            },
            timeStartFilters = filters.timeStartFilters?.map {
                TimeStartFilter(
                    from = it.from,
                    to = it.to
                )
            },
            timeDurationFilters = filters.timeDurationFilters?.map {
                TimeDurationFilter(
                    from = it.from,
                    to = it.to
                )
            },
            onlyAvailable = filters.onlyAvailable,
            cityGroups = filters.cityGroups,
            categories = filters.categories,
            quickFilters = filters.quickFilters,
            timeStart = filters.timeStart,
            timeEnd = filters.timeEnd,
            brands = filters.brands,
            nightShifts = filters.nightShifts?.let {
                OfferFilterType.getValue(it.value)
            },
            withMed = filters.withMed?.let {
                OfferFilterType.getValue(it.value)
            },
            fastPayout = filters.fastPayout?.let {
                OfferFilterType.getValue(it.value)
            },
            maxDistance = filters.maxDistance,
            ids = filters.ids,
            metaCategories = filters.metaCategories,
            metaBrands = filters.metaBrands,
            excludeMetaBrands = filters.excludedMetaBrands,
            positions = filters.positions,
            malls = filters.malls
        )

    private fun mapFiltersToCatalogFilters(filters: Filters) =
        mapToView.mapFiltersToCatalogFilters(filters)

    /**
     * The stored token serves as the uuid both for the vacancy status request and for the test
     * link query parameter.
     */
    private fun getUuid() = storageManager.getToken()

    /**
     * Reads storage on every call; checkDeeplinkContent calls it once and passes the same UserData
     * down the dispatch.
     */
    private fun getUserData() = storageManager.getUserData()
}
