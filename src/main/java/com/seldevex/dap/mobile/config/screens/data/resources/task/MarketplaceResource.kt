/*
 * Builds the text bundles for the marketplace offers screen from two kinds of source. Fixed
 * strings are read straight from ResourcesManager. Remote-keyed strings are built as
 * RemoteResource values from one of six screen types, a key and a bundled default. Because every
 * text is a get() property, each read builds a fresh RemoteResource and calls getValue(), so
 * nothing is cached within a builder or between builders. The public builders each pick a
 * different subset of these texts for the common, NotAuth, NotAuth empty-marketplace and permanent
 * variants, and fill either OffersScreenViewModelItem or MarketplaceScreenData. The support, more
 * and main-button getters are read on their own.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.ui.data.OffersScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.marketplace.data.MarketplaceScreenData

class MarketplaceResource {

    /**
     * Key names such as "TitleText", "Text" and "FilterButtonText" recur under several of these
     * types, so the screen type is what tells the getters below apart.
     */
    private val screenTypeEmptyState: RemoteScreenType =
        RemoteScreenType.AVAILABLE_TASKS_MAIN_LIST_EMPTY_STATE
    private val screenTypeEmptyMarketplaceState: RemoteScreenType =
        RemoteScreenType.EMPTY_MARKETPLACE_SCREEN
    private val screenTypeEmptyMarketplaceRegState: RemoteScreenType =
        RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG
    private val screenTypeEmptyMarketplaceRegRegionState: RemoteScreenType =
        RemoteScreenType.EMPTY_MARKETPLACE_SCREEN_REG_REGION
    private val screenTypeUnauthSupport: RemoteScreenType =
        RemoteScreenType.UNAUTH_SUPPORT_WIDGET
    private val screenTypeNewMarketplace: RemoteScreenType =
        RemoteScreenType.MARKETPLACE_SCREEN_NEW

    /**
     * Fills the plain title, description and filter slots with the Reg texts and the region slots
     * with the RegRegion texts. Slots not passed, such as emptyText, emptyButton and the permanent
     * texts, take the constructor's defaults.
     */
    fun getItemCommonOffers(): OffersScreenViewModelItem {
        return OffersScreenViewModelItem(
            title = title,
            tasks = tasksText,
            vacancies = vacanciesText,
            emptyVacancyText = emptyMarketplaceVacanciesText,
            emptyVacancyButton = emptyMarketplaceVacanciesButtonText,
            emptyTitleText = emptyMarketplaceRegTitleText,
            emptyDescriptionText = emptyMarketplaceRegText,
            emptyFilterButton = emptyMarketplaceRegFilterButtonText,
            emptyRegionTitleText = emptyMarketplaceRegRegionTitleText,
            emptyRegionDescriptionText = emptyMarketplaceRegRegionText,
            emptyRegionButton = emptyMarketplaceRegRegionFilterButtonText
        )
    }

    /**
     * This is the only builder that reads AVAILABLE_TASKS_MAIN_LIST_EMPTY_STATE, for emptyText and
     * emptyButton. Its filter button comes from EMPTY_MARKETPLACE_SCREEN rather than the Reg set.
     * The title, description and region slots are left to their defaults.
     */
    fun getItemOffersNotAuth(): OffersScreenViewModelItem {
        return OffersScreenViewModelItem(
            title = title,
            tasks = tasksText,
            vacancies = vacanciesText,
            emptyText = emptyStateText,
            emptyButton = emptyStateButton,
            emptyVacancyText = emptyMarketplaceVacanciesText,
            emptyVacancyButton = emptyMarketplaceVacanciesButtonText,
            emptyFilterButton = emptyMarketplaceFilterButtonText
        )
    }

    /**
     * Texts from EMPTY_MARKETPLACE_SCREEN are placed into the "Reg" title and text slots.
     * isFeatureEmptyMarketplaceEnabled = true is set only in this builder.
     */
    fun getItemOffersNotAuthEmptyMarketplace(): OffersScreenViewModelItem {
        // Unlike the other OffersScreenViewModelItem builders, this one passes no filter button,
        // so emptyFilterButton takes the constructor default.
        return OffersScreenViewModelItem(
            title = title,
            tasks = tasksText,
            vacancies = vacanciesText,
            emptyTitleText = emptyMarketplaceTitleText,
            emptyDescriptionText = emptyMarketplaceFiltersText,
            emptyVacancyText = emptyMarketplaceVacanciesText,
            emptyVacancyButton = emptyMarketplaceVacanciesButtonText,
            isFeatureEmptyMarketplaceEnabled = true,
        )
    }

    /**
     * Passes the same slots as getItemCommonOffers plus the two ActiveText strings as
     * permanentText and permanentRegionText. A change to the shared slots has to be made in both
     * builders to keep them in step.
     */
    fun getItemOffersCommonPermanent(): OffersScreenViewModelItem {
        return OffersScreenViewModelItem(
            title = title,
            tasks = tasksText,
            vacancies = vacanciesText,
            emptyVacancyText = emptyMarketplaceVacanciesText,
            emptyVacancyButton = emptyMarketplaceVacanciesButtonText,
            emptyTitleText = emptyMarketplaceRegTitleText,
            emptyDescriptionText = emptyMarketplaceRegText,
            emptyFilterButton = emptyMarketplaceRegFilterButtonText,
            emptyRegionTitleText = emptyMarketplaceRegRegionTitleText,
            emptyRegionDescriptionText = emptyMarketplaceRegRegionText,
            emptyRegionButton = emptyMarketplaceRegRegionFilterButtonText,
            permanentText = emptyMarketplaceRegActiveText,
            permanentRegionText = emptyMarketplaceRegRegionActiveText
        )
    }

    /**
     * Reads only fixed strings, so no RemoteResource lookup happens here. showSharingButton is
     * passed through unchanged.
     */
    fun getItemFiltered(showSharingButton: Boolean): MarketplaceScreenData {
        return MarketplaceScreenData(
            emptyText = emptyText,
            refreshText = refreshText,
            showSharingButton = showSharingButton
        )
    }

    // Support elements
    fun getSupportTitle(): String {
        // All four support-widget texts come from UNAUTH_SUPPORT_WIDGET, under the keys TitleText,
        // Text, ButtonText and SubtitleText.
        return RemoteResource(   //Text
            screenType = screenTypeUnauthSupport,
            key = "TitleText",
            defaultValue = ResourcesManager.get(R.string.availableTasks_mainList_supportTitle)
        ).getValue()
    }

    fun getSupportText(): String {
        return RemoteResource(   //Text
            screenType = screenTypeUnauthSupport,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.availableTasks_mainList_supportText)
        ).getValue()
    }

    fun getSupportButton(): String {
        return RemoteResource(   //Text
            screenType = screenTypeUnauthSupport,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.availableTasks_mainList_supportButton)
        ).getValue()
    }

    /**
     * Reads the support widget's "SubtitleText" key, with the more-tasks string as its default.
     */
    fun getMoreButton(): String {
        return RemoteResource(   //Text
            screenType = screenTypeUnauthSupport,
            key = "SubtitleText",
            defaultValue = ResourcesManager.get(R.string.fragment_marketplace_more_tasks_text)
        ).getValue()
    }

    /**
     * This is the only text read from MARKETPLACE_SCREEN_NEW.
     */
    fun getMainButton(): String {
        return RemoteResource(   //Text
            screenType = screenTypeNewMarketplace,
            key = "MainButtonText",
            defaultValue = ResourcesManager.get(R.string.fragment_marketplace_main_button_text)
        ).getValue()
    }

    // Fixed elements
    private val title: String get() = ResourcesManager.get(R.string.fragment_available_tasks_title)
    /**
     * Like title, emptyText and refreshText have no remote key. getItemFiltered is their only
     * reader.
     */
    private val emptyText: String get() = ResourcesManager.get(R.string.fragment_marketplace_empty_list)
    private val refreshText: String get() = ResourcesManager.get(R.string.fragment_marketplace_refresh_text)

    // Dynamic elements:
    private val emptyStateText: String
        get() = RemoteResource(   //Text
            screenType = screenTypeEmptyState,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.availableTasks_mainList_emptyState_text)
        ).getValue()

    /**
     * Pairs with emptyStateText above. Both read AVAILABLE_TASKS_MAIN_LIST_EMPTY_STATE and feed
     * only getItemOffersNotAuth.
     */
    private val emptyStateButton: String
        get() = RemoteResource(   //Button
            screenType = screenTypeEmptyState,
            key = "ButtonText",
            defaultValue = ResourcesManager.get(R.string.availableTasks_mainList_emptyState_buttonText)
        ).getValue()

    /**
     * Read only by getItemOffersNotAuthEmptyMarketplace, as is emptyMarketplaceFiltersText below.
     */
    private val emptyMarketplaceTitleText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceState,
            key = "TitleText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_screen_title_text)
        ).getValue()

    /**
     * The property name mentions filters, but the key is plain "Text".
     */
    private val emptyMarketplaceFiltersText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceState,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_filters_screen_text)
        ).getValue()

    /**
     * Read only by getItemOffersNotAuth. The empty-marketplace builder does not pass this button.
     */
    private val emptyMarketplaceFilterButtonText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceState,
            key = "FilterButtonText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_screen_filter_button_text)
        ).getValue()

    /**
     * The Reg set (TitleText, Text, FilterButtonText) feeds both getItemCommonOffers and
     * getItemOffersCommonPermanent.
     */
    private val emptyMarketplaceRegTitleText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegState,
            key = "TitleText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_screen_titleText)
        ).getValue()

    private val emptyMarketplaceRegText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegState,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_screen_text)
        ).getValue()

    private val emptyMarketplaceRegFilterButtonText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegState,
            key = "FilterButtonText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_screen_filterButtonText)
        ).getValue()

    /**
     * ActiveText is read only by getItemOffersCommonPermanent, which passes it as permanentText.
     */
    private val emptyMarketplaceRegActiveText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegState,
            key = "ActiveText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_screen_activeText)
        ).getValue()

    /**
     * The RegRegion set repeats the Reg keys under EMPTY_MARKETPLACE_SCREEN_REG_REGION. It fills
     * the region slots of the same two builders.
     */
    private val emptyMarketplaceRegRegionTitleText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegRegionState,
            key = "TitleText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_region_screen_titleText)
        ).getValue()

    private val emptyMarketplaceRegRegionText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegRegionState,
            key = "Text",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_region_screen_text)
        ).getValue()

    private val emptyMarketplaceRegRegionFilterButtonText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegRegionState,
            key = "FilterButtonText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_region_screen_filterButtonText)
        ).getValue()

    /**
     * Goes only to permanentRegionText in getItemOffersCommonPermanent.
     */
    private val emptyMarketplaceRegRegionActiveText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceRegRegionState,
            key = "ActiveText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_reg_region_screen_activeText)
        ).getValue()

    /**
     * This uses the key "EmptyVacaniesButtonText", spelled as written, under EMPTY_MARKETPLACE_SCREEN.
     */
    private val emptyMarketplaceVacanciesButtonText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceState,
            key = "EmptyVacaniesButtonText",
            defaultValue = ResourcesManager.get(R.string.taskItem_emptyButton)
        ).getValue()

    /**
     * Shares the "EmptyVacanies" spelling with the button key above. Every
     * OffersScreenViewModelItem builder passes both vacancy texts.
     */
    private val emptyMarketplaceVacanciesText: String
        get() = RemoteResource(
            screenType = screenTypeEmptyMarketplaceState,
            key = "EmptyVacaniesText",
            defaultValue = ResourcesManager.get(R.string.empty_marketplace_vacancies_screen_text)
        ).getValue()

    /**
     * tasksText and vacanciesText are public fixed strings with no remote key. Every
     * OffersScreenViewModelItem builder passes them as tasks and vacancies.
     */
    val tasksText: String
        get() = ResourcesManager.get(R.string.fragment_marketplace_tasks)

    val vacanciesText: String
        get() = ResourcesManager.get(R.string.fragment_marketplace_vacancies)
}
