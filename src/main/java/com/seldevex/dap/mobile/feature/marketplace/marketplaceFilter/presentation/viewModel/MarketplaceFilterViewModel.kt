/*
 * Drives a marketplace offers filter screen: it loads filter data through OffersFilterInteractor,
 * adds address, work region and distance titles to it, and publishes the result as FilterViewState
 * values in viewState. Each method that edits one filter first checks that the current state is a
 * FilterViewStateLoaded. It then runs the interactor work in a coroutine started with launch on
 * viewModelScope, recomputes isGuest and isChanged, and emits a new FilterViewStateContent; if the
 * check fails, it only logs the state through StateDescriber and Logger. Guests who try to change
 * the only-available toggle get a registration sheet state instead. filtersViewType goes to the
 * interactor whenever filters are loaded, saved or compared.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import debug.StateDescriber
import tracking.AnalyticsTracker
import remotescreen.RemoteScreenText
import offersfilter.OffersFilterInteractor
import strings.StringProvider
import filterstate.FilterViewState
import filterstate.FilterViewStateContent
import filterstate.FilterViewStateLoaded
import filterstate.FilterViewStateLoading
import filterstate.FilterViewStateSheet
import viewmodel.BaseViewModel
import logging.Logger

/**
 * The interactor does all filter data work. The tracker is used only for the registration screen
 * show event, and stringProvider only for the sheet's fallback texts.
 */
class MarketplaceFilterViewModel(
    private val interactor: OffersFilterInteractor,
    private val analytics: AnalyticsTracker,
    private val stringProvider: StringProvider,
) : BaseViewModel() {

    /**
     * The edit methods take their starting data and titles from this value, and they do nothing
     * but log unless it holds a FilterViewStateLoaded.
     */
    val viewState = MutableLiveData<FilterViewState>()

    /**
     * Starts as Main and is passed to every interactor call that loads, saves or compares filters.
     */
    private var filtersViewType = FiltersViewType.Main

    fun clearFilters() {
        // Unlike loadData, no Loading state is emitted first, so the old content stays visible
        // until setupData publishes the cleared filters.
        launch(viewModelScope, null) {
            val clearedFilters = interactor.loadClearedFilters(filtersViewType)

            // isClear makes setupData use the current address rather than the stored distance
            // address.
            setupData(isClear = true, data = clearedFilters)
        }
    }

    fun loadData() {
        // Set synchronously before the coroutine starts, so observers see Loading at once.
        viewState.value = FilterViewStateLoading
        launch(viewModelScope, null) {
            val data = interactor.loadFilters(filtersViewType)
            // setupData starts its own coroutine, so the final content state comes from that
            // nested launch.
            setupData(data = data)
        }
    }

    fun openRegistrationScreen() {
        // The Show event is tracked even when the state is not loaded and nothing else happens.
        analytics.trackEvent(RemoteScreenType.REGISTRATION_CTA_SCREEN, EventType.Show)
        val currentState = viewState.value

        // Re-emits the loaded data as plain content with freshly computed guest and change flags;
        // the emitted state carries no sheet.
        if (currentState is FilterViewStateLoaded) {
            launch(viewModelScope, null) {
                val updatedData = currentState.data
                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                // The previous state's startText, durationText and distanceText go into
                // currentAddress, categoriesTitle and distanceTitle. The other methods keep this
                // mapping for any title they don't recompute.
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = currentState.startText,
                    categoriesTitle = currentState.durationText,
                    distanceTitle = currentState.distanceText,
                    isChanged = isChanged,
                    isGuest = isGuest,
                )
            }
        }
    }

    /**
     * Only forwards the view type to the interactor; no state is emitted here.
     */
    fun routWorkRegions() {
        launch(viewModelScope, null) {
            interactor.openWorkRegions(filtersViewType)
        }
    }

    fun saveFilters() {
        val currentState = viewState.value
        if (currentState is FilterViewStateLoaded) {
            // The data and the view type are read before launching, so the save uses the values
            // current at the moment of the call, not what the state holds when the coroutine runs.
            val data = currentState.data
            val filtersViewType = filtersViewType
            launch(viewModelScope, null) {
                interactor.saveFilters(data, filtersViewType)
            }.invokeOnCompletion {
                // Runs from the completion handler of the job returned by launch, after the
                // saveFilters call in the coroutine has ended.
                interactor.onSaveFinished()
            }
        } else {
            // A state that isn't FilterViewStateLoaded throws nothing to the caller; it is only
            // described and logged, and no save is started.
            val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
            Logger.log("Incorrect state for save filters $describedState")
        }
    }

    /**
     * onForbidden is called only on the guest path, after the sheet state has been emitted; value
     * is applied only for authorized users.
     */
    fun selectOnlyAvailable(onForbidden: () -> Unit = {}, value: Boolean) {
        launch(viewModelScope, null) {
            // Unlike changeTimeDurationFilter, this reads the state inside the coroutine, so it
            // sees whatever was emitted by the time the coroutine runs.
            val currentState = viewState.value

            if (currentState is FilterViewStateLoaded) {
                // Guests may not change the toggle; they are shown the registration sheet instead.
                if (!interactor.isAuthorized()) {
                    val data = currentState.data

                    // Each text is looked up by key for the registration screen and falls back to
                    // a local string resource; localImage supplies the drawable.
                    val sheetItem = SheetItem(
                        title = RemoteScreenText(
                            type = RemoteScreenType.REGISTRATION_CTA_SCREEN,
                            key = "Title",
                            default = stringProvider.getString(R.string.registration_cta_title)
                        ).build(),
                        subtitle = RemoteScreenText(
                            type = RemoteScreenType.REGISTRATION_CTA_SCREEN,
                            key = "Text",
                            default = stringProvider.getString(R.string.registration_cta_text)
                        ).build(),
                        buttonMain = RemoteScreenText(
                            type = RemoteScreenType.REGISTRATION_CTA_SCREEN,
                            key = "ButtonText",
                            default = stringProvider.getString(R.string.registration_cta_buttonText)
                        ).build(),
                        localImage = R.drawable.ic_illustration_alert,
                        image = RemoteScreenText(
                            type = RemoteScreenType.REGISTRATION_CTA_SCREEN,
                            key = "Image",
                            default = ""
                        ).build()

                    )

                    val isChanged = interactor.checkFiltersChanged(data, filtersViewType)

                    // The sheet state keeps the data unchanged, so the toggle value is not applied
                    // for a guest.
                    viewState.value = FilterViewStateSheet(
                        data = data,
                        currentAddress = currentState.startText,
                        categoriesTitle = currentState.durationText,
                        distanceTitle = currentState.distanceText,
                        isChanged = isChanged,
                        sheet = sheetItem,
                    )
                    onForbidden()
                } else {
                    val updatedData = currentState.data
                    // Set on the data before the change check, so checkFiltersChanged compares
                    // against the new toggle value.
                    updatedData.onlyAvailable = value

                    val isGuest = !interactor.isAuthorized()
                    val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                    viewState.value = FilterViewStateContent(
                        data = updatedData,
                        currentAddress = currentState.startText,
                        categoriesTitle = currentState.durationText,
                        distanceTitle = currentState.distanceText,
                        isChanged = isChanged,
                        isGuest = isGuest,
                    )
                }
            } else {
                val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
                Logger.log("Incorrect state for select only available $describedState")
            }
        }
    }

    fun changeTimeDurationFilter(filter: TimeDurationFilter) {
        val currentState = viewState.value

        if (currentState is FilterViewStateLoaded) {
            launch(viewModelScope, null) {
                // orEmpty turns a null list into an empty one, so the interactor always receives a
                // list.
                val filters = currentState.data.timeDurationFilters.orEmpty()
                val updatedFilters = interactor.updateTimeDurationFilters(filter, filters)
                val updatedData = currentState.data
                // The interactor's result replaces the list on the data before the change check
                // runs.
                updatedData.timeDurationFilters = updatedFilters

                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = currentState.startText,
                    categoriesTitle = currentState.durationText,
                    distanceTitle = currentState.distanceText,
                    isChanged = isChanged,
                    isGuest = isGuest,
                )
            }
        } else {
            val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
            Logger.log("Incorrect state for change duration filter $describedState")
        }
    }

    fun changeTimeStartFilter(filter: TimeStartFilter) {
        launch(viewModelScope, null) {
            // As in selectOnlyAvailable, the state is read inside the coroutine rather than at
            // call time.
            val currentState = viewState.value

            if (currentState is FilterViewStateLoaded) {
                val filters = currentState.data.timeStartFilters.orEmpty()
                val updatedFilters = interactor.updateTimeStartFilters(filter, filters)
                val updatedData = currentState.data
                updatedData.timeStartFilters = updatedFilters

                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = currentState.startText,
                    categoriesTitle = currentState.durationText,
                    distanceTitle = currentState.distanceText,
                    isChanged = isChanged,
                    isGuest = isGuest,
                )
            } else {
                val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
                Logger.log("Incorrect state for change start filter $describedState")
            }
        }
    }

    fun setupCategories(categories: List<CategoryWithStatusItem>) {
        val currentState = viewState.value

        if (currentState is FilterViewStateLoaded) {
            launch(viewModelScope, null) {
                // Both the title and the data come from the interactor. Here the data returned by
                // applyCategories is used, unlike the toggle and time filter methods, which set a
                // property on the existing data.
                val categoriesTitle = interactor.getCategoriesTitle(categories)
                val updatedData = interactor.applyCategories(currentState.data, categories)
                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = currentState.startText,
                    categoriesTitle = categoriesTitle,
                    distanceTitle = currentState.distanceText,
                    isChanged = isChanged,
                    isGuest = isGuest,
                )
            }
        } else {
            val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
            Logger.log("Incorrect state for setup categories $describedState")
        }
    }

    /**
     * lat, lon and selectedAddress are used only for the ADDRESS type; the other types ignore
     * them.
     */
    fun checkDistanceType(
        lat: Double? = null,
        lon: Double? = null,
        selectedAddress: String = "",
        type: FilterDistanceType
    ) {
        val currentState = viewState.value

        if (currentState is FilterViewStateLoaded) {
            launch(viewModelScope, null) {
                var updatedData = currentState.data
                when (type) {
                    FilterDistanceType.CURRENT_LOCATION -> {
                        updatedData = interactor.setCurrentLocationDistance(updatedData)
                    }

                    FilterDistanceType.ADDRESS -> {
                        updatedData = interactor.setAddressDistance(
                            data = updatedData,
                            title = selectedAddress,
                            lat = lat ?: 0.0,
                            lon = lon ?: 0.0
                        )
                    }

                    FilterDistanceType.WORK_REGION_CENTER -> {
                        // Loading is shown while the work region distance is computed; the content
                        // emitted at the end replaces it.
                        viewState.value = FilterViewStateLoading
                        updatedData = interactor.setWorkRegionDistance(updatedData)
                    }

                    FilterDistanceType.UNDEFINED -> {
                        // UNDEFINED leaves the data as it was, but the code below still recomputes
                        // the distance title and emits content.
                        Logger.log("Incorrect type")
                    }
                }
                // The distance title is derived from the updated data, so it reflects the branch
                // taken above.
                val distanceTitle = interactor.getDistanceTitle(updatedData)
                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = currentState.startText,
                    categoriesTitle = currentState.durationText,
                    distanceTitle = distanceTitle,
                    isChanged = isChanged,
                    isGuest = isGuest,
                )
            }
        } else {
            val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
            Logger.log("Incorrect state for setup distance $describedState")
        }
    }

    fun setupWorkRegions(workRegions: ArrayList<WorkRegion>) {
        val currentState = viewState.value

        if (currentState is FilterViewStateLoaded) {
            launch(viewModelScope, null) {
                val updatedData = currentState.data
                // startText is read before any Loading state is emitted, so the final content
                // keeps the address of the loaded state.
                val startText = currentState.startText
                // Any return value of setWorkRegionsOnData is not kept; the steps below read
                // updatedData.
                interactor.setWorkRegionsOnData(updatedData, workRegions)

                // Loading is shown and the work region distance recomputed only when the distance
                // is measured from the work region center.
                if (updatedData.distanceFrom?.type == FilterDistanceType.WORK_REGION_CENTER) {
                    viewState.value = FilterViewStateLoading
                    interactor.setWorkRegionDistance(updatedData)
                }

                // The work regions title goes into categoriesTitle, and the distance title is
                // derived from both the data and the new regions.
                val categoriesTitle = interactor.getWorkRegionsTitle(workRegions)
                val distanceTitle = interactor.getWorkRegionsDistanceTitle(updatedData, workRegions)
                val isGuest = !interactor.isAuthorized()
                val isChanged = interactor.checkFiltersChanged(updatedData, filtersViewType)
                viewState.value = FilterViewStateContent(
                    data = updatedData,
                    currentAddress = startText,
                    categoriesTitle = categoriesTitle,
                    distanceTitle = distanceTitle,
                    isChanged = isChanged,
                    isGuest = isGuest
                )
            }
        } else {
            val describedState = StateDescriber.describe(MarketplaceFilterViewModel::class.java, Logger, viewState)
            Logger.log("Incorrect state for setup categories $describedState")
        }
    }

    private fun setupData(isClear: Boolean = false, data: OffersFilterData) {
        launch(viewModelScope, null) {
            val currentAddress: String
            // A normal load uses the address stored for this view type's distance filter; a
            // cleared form uses the current address.
            if (!isClear) {
                currentAddress = interactor.loadDistanceAddress(filtersViewType)
            } else {
                currentAddress = interactor.loadCurrentAddress()
            }
            // Work regions are loaded for the view type and merged into the data, and both titles
            // are derived from those regions.
            val workRegions = interactor.loadWorkRegions(filtersViewType)
            val categoriesTitle = interactor.getWorkRegionsTitle(workRegions)
            val preparedData = interactor.applyWorkRegions(data, workRegions)
            // Computed from preparedData, so the distance title describes the merged data that is
            // emitted.
            val distanceTitle = interactor.getWorkRegionsDistanceTitle(preparedData, workRegions)
            val isGuest = !interactor.isAuthorized()
            // The change check runs against the data as it was passed in, before work regions are applied
            val isChanged = interactor.checkFiltersChanged(data, filtersViewType)
            viewState.value = FilterViewStateContent(
                data = preparedData,
                currentAddress = currentAddress,
                categoriesTitle = categoriesTitle,
                distanceTitle = distanceTitle,
                isChanged = isChanged,
                isGuest = isGuest
            )
        }
    }
}
