/*
 * Holds the domain logic for the projects screen. Paged project requests are built from the stored
 * token and filter, while cache and edit calls go straight to the repository. Create and edit
 * routes switch on a feature toggle combined with the user's company setting. Banner loading
 * depends on a client-banner toggle, and saved banner ids are keyed by the user's phone. A
 * banner's deeplink goes either to a browser route or to the link interactor, and analytics events
 * get fixed maps of parameter tags.
 */
package com.seldevex.dap.mobile.feature.projects.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.ObjectType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Weblink
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkEmpty
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkState
import com.seldevex.dap.mobile.feature.aboutVentra.domain.entity.DeeplinkSuccess
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.projects.IProjectsInteractor
import com.seldevex.dap.mobile.feature.projects.IProjectsRepository
import com.seldevex.dap.mobile.feature.projects.IProjectsRouter
import com.seldevex.dap.mobile.feature.projects.domain.entity.BannerState
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsEntity
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureClientBanner
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOutletProject
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem
import javax.inject.Inject

internal class ProjectsInteractor @Inject constructor(
    private val repository: IProjectsRepository,
    private val router: IProjectsRouter,
    private val storageManager: StorageManager,
    private val helpInteractor: IHelpInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val bannerInteractor: IBannersInteractor,
    private val linkInteractor: ILinkInteractor,
    private val vacancyExecutorsConfiguration: IVacancyExecutorsConfiguration,
    private val deeplinkInteractor: IDeeplinkInteractor,
) : IProjectsInteractor {

    /**
     * A getter with no backing field, so the toggle is checked again on every read and a change
     * takes effect without rebuilding this class.
     */
    private val isFeatureClientBanners: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureClientBanner)

    /**
     * Both parts must hold: a null clientCompany or a null isRetailOutletEnabled yields false,
     * just as a disabled toggle does. It is re-evaluated on each access.
     */
    private val isOutletFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureOutletProject) &&
                storageManager.getUserData().clientCompany?.isRetailOutletEnabled == true

    override suspend fun clearProjectsCache() {
        repository.clearProjectsCache()
    }

    override suspend fun getProjects(
        offset: Int,
        take: Int,
        searchFilter: String,
    ): ProjectsEntity {
        // The stored token is what the repository receives as the uuid argument.
        val uuid = getUuid()
        val filter = getProjectsFilter()
        // Integer division floors, so offset 40 with take 20 gives page 2, and offset 30 with take
        // 20 gives page 1. A take of zero would throw ArithmeticException, so callers must pass a
        // positive page size.
        val page = recountPages(offset = offset, pageSize = take)
        return repository.getProjects(
            uuid = uuid,
            projectsFilter = filter,
            page = page,
            take = take,
            searchFilter = searchFilter
        )
    }

    private fun getProjectsFilter(): ProjectsFilterData = storageManager.getProjectsFilter()

    private fun getUuid(): String = storageManager.getToken()

    // Converts an item offset into a page index
    private fun recountPages(offset: Int, pageSize: Int) = offset / pageSize

    override fun navigateToProjectsSettings() = router.routProjectsSetting()

    /**
     * The outlet check picks the create screen over the wizard. The launcher is handed through so
     * the caller's registered callback gets the result.
     */
    override fun navigateToCreateNewProject(result: ActivityResultLauncher<Intent>) {
        if (isOutletFeature)
            router.routProjectCreate(result)
        else
            router.routProjectWizardView(result)
    }

    override fun navigateToProjectDetail(
        project: ProjectData,
        result: ActivityResultLauncher<Intent>,
    ) = router.routProjectDetail(project, result)

    /**
     * Uses the same outlet branching as creation, so create and edit always land in the same pair
     * of screens for a given user.
     */
    override fun navigateToEditProject(
        project: ProjectData,
        result: ActivityResultLauncher<Intent>,
    ) {
        if (isOutletFeature)
            router.routProjectCreateEdit(project, result)
        else
            router.routProjectWizardEdit(project, result)
    }

    override fun navigateToCreateShift(project: ProjectData) {
        // The executors configuration is cleared first, before the shift route runs.
        vacancyExecutorsConfiguration.clearLazyExecutors()
        router.routCreateShift(project)
    }

    override fun deleteProject(deletedProjectId: Int) = repository.deleteProject(deletedProjectId)

    override fun updateProject(project: ProjectData) = repository.updateProject(project)

    override fun getCachedProjects(): List<ProjectData> = repository.getCachedProjects()

    override fun navigateHelp() {
        router.routHelp()
    }

    override fun checkNeedShowHelpDialog(): Boolean {
        return helpInteractor.checkNeedShowHelpDialog(HelpType.PROJECTS)
    }

    override fun updateHelpDialogState() {
        helpInteractor.updateHelpDialogState(HelpType.PROJECTS)
    }

    /**
     * A banner is returned only when the toggle is on and the banner interactor yields a non-null
     * banner. Every other case collapses to BannerEmpty.
     */
    override fun loadBanner(): BannerState {
        return if (isFeatureClientBanners)
            bannerInteractor.getClientBanner()?.let { BannerState.Banner(it) } ?: BannerState.BannerEmpty
        else
            BannerState.BannerEmpty
    }

    override fun saveBanner(id: Int) {
        // The id is saved together with the current user's phone, so saved banners are tracked per
        // phone number.
        val phone = storageManager.getUserData().phone
        storageManager.saveBanner(phone, id)
    }

    /**
     * A null or empty deeplink routes nowhere and still returns DeeplinkRoutSuccess. Strings that
     * fail parsing and parsed Weblink values open a browser. Any other link type returns the link
     * interactor's result directly from inside the lambda.
     */
    override suspend fun navigateLink(item: BannerItem): DeeplinkRoutState {
        item.deeplink
            ?.takeIf { it.isNotEmpty() }
            ?.let { deeplink ->
                when (val deeplinkState = getDeeplink(deeplink)) {
                    DeeplinkEmpty -> {
                        // Writing inApp == true treats a null flag as false, which sends the link
                        // to the external browser.
                        routBrowser(deeplink, item.inApp == true)
                    }
                    is DeeplinkSuccess -> {
                        with(deeplinkState) {
                            if(link is Weblink) {
                                routBrowser(deeplink, item.inApp == true)
                            } else {
                                return linkInteractor.checkDeeplinkContent(link, deeplink)
                            }
                        }
                    }
                }
            }
        return DeeplinkRoutSuccess
    }

    /**
     * ViewEvent and TapEvent share the same six-entry banner map, and TapCloseEvent gets a
     * four-entry close-button map. Any other event type yields an empty map, so no extra
     * parameters are attached.
     */
    override fun getEventParams(event: EventLogicType): Map<String, String> = when (event) {
        EventLogicType.ViewEvent, EventLogicType.TapEvent -> mapOf(
            ParameterType.ScreenType.tag to RemoteScreenType.PROJECT_DESCRIPTION_MAIN.tag,
            ParameterType.ObjectType.tag to ObjectType.Banner.tag,
            ParameterType.ObjectNameType.tag to ObjectType.BannerMain.tag,
            ParameterType.ObjectDescriptionType.tag to ObjectType.BannerMainDescription.tag,
            ParameterType.BannerNameType.tag to ObjectType.BannerName.tag,
            ParameterType.BannerDescriptionType.tag to ObjectType.BannerDescription.tag
        )

        EventLogicType.TapCloseEvent -> mapOf(
            ParameterType.ScreenType.tag to RemoteScreenType.PROJECT_DESCRIPTION_MAIN.tag,
            ParameterType.ObjectType.tag to ObjectType.Button.tag,
            ParameterType.ObjectNameType.tag to ObjectType.ButtonCloseBannerMain.tag,
            ParameterType.ObjectDescriptionType.tag to ObjectType.ButtonCloseDescription.tag
        )

        else -> emptyMap()
    }

    /**
     * Both error results become DeeplinkEmpty, so navigateLink treats unrecognized links as plain
     * URLs for a browser. Success keeps the link, inApp and authEnable values.
     */
    private fun getDeeplink(deeplink: String): DeeplinkState =
        when (val deeplinkState = deeplinkInteractor.getDeeplink(deeplink)) {
            GetDeeplinkInvalidError, GetDeeplinkParseError -> {
                DeeplinkEmpty
            }
            is GetDeeplinkSuccess -> {
                DeeplinkSuccess(
                    link = deeplinkState.deeplink,
                    inApp = deeplinkState.inApp,
                    authEnable = deeplinkState.authEnable
                )
            }
        }

    private fun routBrowser(link: String, inApp: Boolean) {
        // When inApp is true, the in-app browser route is taken; otherwise the external browser
        // route is used.
        if (inApp) router.routAppBrowser(link) else router.routBrowser(link)
    }

}
