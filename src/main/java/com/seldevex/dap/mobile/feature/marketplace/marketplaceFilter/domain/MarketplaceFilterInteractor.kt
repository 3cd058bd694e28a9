/*
 * Manages the marketplace offer filters: it loads and saves them through the repository, edits the
 * time, category, work-region and distance-origin choices, and turns them into display labels and
 * dialog items. Most editing methods change the passed OffersFilterData or filter list in place
 * and also return it, so the caller's object and the returned one are the same. Time filters are
 * reshaped by normalizeTimeFilters whenever filters are loaded or cleared, which puts a fresh
 * "any" entry at index 0 of both time lists. The distance text and item methods read distanceFrom,
 * so they depend on one of the setup or set methods having run first. Navigation, phone calls and
 * the location picker are passed on to the router.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilter.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeFilters
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.AddressDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.CurrentLocationDistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.DistanceViewItem
import com.seldevex.dap.mobile.uikit.dialogs.distance.viewHolder.viewItem.SelectAddressDistanceViewItem
import filter.MarketplaceFilterDataSource
import filter.MarketplaceFilterRouter
import filter.OffersFilterInteractor
import location.LocationRepository
import featureToggle.FeatureToggleInteractor
import stringProvider.StringProvider
import logTags.LogTag
import featureFlags.FeatureFlag
import geocoding.GeocodingInteractor
import categories.CategoriesInteractor
import session.UserSessionInteractor
import locationResult.LocationResult
import logging.Logger2
import geocodingResult.GeocodeResult

class MarketplaceFilterInteractor(
    private val repository: MarketplaceFilterDataSource,
    private val geocodingInteractor: GeocodingInteractor,
    private val storageManager: StorageManager,
    private val router: MarketplaceFilterRouter,
    private val stringProvider: StringProvider,
    private val locationRepository: LocationRepository,
    private val categoriesInteractor: CategoriesInteractor,
    private val userSessionInteractor: UserSessionInteractor,
    private val featureToggleInteractor: FeatureToggleInteractor
) : OffersFilterInteractor {

    /**
     * Each filter set returned here has been normalized in place, so its start and duration lists
     * always begin with an "any" entry.
     */
    override suspend fun getFilters(viewType: FiltersViewType): OffersFilterData {
        val filters = repository.getFilters(viewType)
        normalizeTimeFilters(filters)
        return filters
    }

    override suspend fun saveFilters(filter: OffersFilterData, viewType: FiltersViewType) {
        repository.saveFilters(filter, viewType)
    }

    /**
     * The reset data is built from the stored view filter and the full category list, then
     * normalized the same way as in getFilters.
     */
    override suspend fun clearFilters(viewType: FiltersViewType): OffersFilterData {
        val filters =
            OffersFilterData.reset(
                viewFilter = repository.getFilters(viewType),
                allCategories = categoriesInteractor.getCategories()
            )
        normalizeTimeFilters(filters)
        return filters
    }

    override suspend fun applyWorkRegions(
        data: OffersFilterData,
        regions: List<WorkRegion>
    ): OffersFilterData {
        // An origin the user already chose (any type except UNDEFINED) is kept, and the regions
        // are then not stored. For example, an ADDRESS origin returns data untouched, while a null
        // origin stores the regions and geocodes a region center.
        if (data.distanceFrom != null &&
            data.distanceFrom?.type != FilterDistanceType.UNDEFINED
        ) {
            return data
        }
        data.cityGroups = regions
        return setupWorkRegionCenterDistance(data)
    }

    /**
     * Every category is copied as selected, so both branches of getCategoriesNames produce the
     * "any categories" text, provided getCategories returns the same list on both calls.
     */
    override fun getAllCategoriesText(): String {
        val categories = categoriesInteractor.getCategories().map { it.copy(selected = true) }
        return getCategoriesNames(categories)
    }

    /**
     * With the toggle off, an empty list, no selection or a full selection all give the "any"
     * text, and anything else gives the selected names joined with ", ". For example, [A selected,
     * B not] gives "A".
     */
    override fun getCategoriesNames(categories: List<CategoryWithStatusItem>): String {
        if (featureToggleInteractor.isEnabled(
                featureFlag = FeatureFlag.CategoriesLongTempo
            )
        ) {
            return checkCategoriesLongTempo(categories)
        } else {
            if (categories.isEmpty()) return stringProvider.getAnyCategoriesLongTempo()
            if (categories.none { it.selected }) return stringProvider.getAnyCategoriesLongTempo()
            return if (categories.all { it.selected }) {
                stringProvider.getAnyCategoriesLongTempo()
            } else {
                categories.filter { it.selected }
                    .joinToString { it.category.name }
            }
        }
    }

    // Falls back to the "any categories" text only when every known category is selected in the list
    private fun checkCategoriesLongTempo(categories: List<CategoryWithStatusItem>): String {
        val allCategories = categoriesInteractor.getCategories()
        // Matching is by id against the full category list, and a category missing from the passed
        // list counts as unselected. For example, all = {1, 2} with list = {1 selected} gives
        // hasUnselected = true and the result is the name of 1. If nothing in the list is
        // selected, the join yields an empty string.
        val hasUnselected =
            allCategories.any { category ->
                categories.firstOrNull { item -> item.id == category.id }?.selected != true
            }
        return if (hasUnselected) {
            categories.filter { it.selected }
                .joinToString { it.category.name }
        } else {
            stringProvider.getAnyCategoriesLongTempo()
        }
    }

    override fun getLocalCategoriesNames(viewType: FiltersViewType): String {
        val viewFilters = storageManager.getViewFilters(viewType)
        val selected = viewFilters.categories
        val allCategories = categoriesInteractor.getCategories()
        // A null or empty stored selection is labelled from the full category list, using the
        // selected flags that getCategories returns.
        return when {
            selected.isNullOrEmpty() -> getCategoriesNames(allCategories)
            else -> {
                val allSize = allCategories.size
                // With the toggle off, only the sizes are compared, so a stored list as long as
                // the full list gives the "any" text whatever its flags.
                if (featureToggleInteractor.isEnabled(featureFlag = FeatureFlag.CategoriesLongTempo)) {
                    checkCategoriesLongTempo(selected)
                } else if (selected.size == allSize) {
                    stringProvider.getAnyCategoriesLongTempo()
                } else {
                    selected.filter { it.selected }
                        .joinToString { it.category.name }
                }
            }
        }
    }

    /**
     * Unselected entries are dropped, so data.categories afterwards holds only selected ones.
     */
    override fun setSelectedCategories(
        data: OffersFilterData,
        categories: List<CategoryWithStatusItem>
    ): OffersFilterData {
        data.categories = categories.filter { it.selected }
        return data
    }

    /**
     * Edits the list in place. For a concrete entry, "any" is cleared and the first entry with the
     * same bounds (null read as 0) gets the opposite of changedFilter.selected. The list then
     * collapses back to "any" when every concrete entry or none is selected. For example, [any,
     * 0-2, 2-4] with 0-2 clicked while unselected leaves only 0-2 selected; clicking 2-4 next
     * selects both, which resets to "any".
     */
    override fun changeDurationFilter(
        changedFilter: TimeDurationFilter,
        filters: List<TimeDurationFilter>
    ): List<TimeDurationFilter> {
        if (!changedFilter.any) {
            filters.firstOrNull { it.any }?.selected = false
            val matchingFilter =
                filters.firstOrNull {
                    (it.from ?: 0) == (changedFilter.from ?: 0) &&
                            (it.to ?: 0) == (changedFilter.to ?: 0)
                }
            matchingFilter?.selected = !changedFilter.selected

            val nonAnyFilters = filters.filter { !it.any }

            val hasUnselected = nonAnyFilters.any { !it.selected }
            if (nonAnyFilters.isNotEmpty() && !hasUnselected) {
                // Selecting every concrete duration means the same as "any", so the list collapses
                // to the single "any" entry.
                selectAnyDurationFilter(filters)
            } else if (nonAnyFilters.isNotEmpty() && nonAnyFilters.any { it.selected }) {
                return filters
            } else {
                // No concrete entry is left selected, or none exists, so "any" is selected again.
                selectAnyDurationFilter(filters)
            }
        } else {
            selectAnyDurationFilter(filters)
        }

        return filters
    }

    /**
     * Clears every entry, then selects the first "any" entry; a list without one ends with nothing
     * selected.
     */
    private fun selectAnyDurationFilter(all: List<TimeDurationFilter>) {
        all.forEach { it.selected = false }
        all.firstOrNull { it.any }?.selected = true
    }

    /**
     * Same flow as changeDurationFilter, but an entry only matches when both bounds are non-null
     * and equal to the changed filter's bounds, so entries with a null bound are never flipped
     * here.
     */
    override fun changeStartFilter(
        changedFilter: TimeStartFilter,
        filters: List<TimeStartFilter>
    ): List<TimeStartFilter> {
        if (!changedFilter.any) {
            filters.firstOrNull { it.any }?.selected = false
            val matchingFilter =
                filters.firstOrNull {
                    it.from != null &&
                            it.from == changedFilter.from &&
                            it.to != null &&
                            it.to == changedFilter.to
                }
            matchingFilter?.selected = !changedFilter.selected

            val nonAnyFilters = filters.filter { !it.any }

            val hasUnselected = nonAnyFilters.any { !it.selected }
            if (nonAnyFilters.isNotEmpty() && !hasUnselected) {
                selectAnyStartFilter(filters)
            } else if (nonAnyFilters.isNotEmpty() && nonAnyFilters.any { it.selected }) {
                return filters
            } else {
                selectAnyStartFilter(filters)
            }
        } else {
            selectAnyStartFilter(filters)
        }

        return filters
    }

    private fun selectAnyStartFilter(all: List<TimeStartFilter>) {
        all.forEach { it.selected = false }
        all.firstOrNull { it.any }?.selected = true
    }

    /**
     * Both time lists are read through TimeFilters, whose constructor takes the duration list
     * first and the start list second.
     */
    private fun normalizeTimeFilters(filters: OffersFilterData) {
        val cities = filters.timeStartFilters ?: emptyList()
        val categories = filters.timeDurationFilters ?: emptyList()
        val timeFilters = TimeFilters(categories, cities)
        // Start entries missing either bound are dropped before the new "any" entry is added.
        val allCityTimeFilters =
            timeFilters.timeStartFilters.filter { it.from != null && it.to != null }
        val startFilters = allCityTimeFilters.toMutableList()
        // The new "any" entry is selected only when no remaining start entry is selected.
        val hasSelectedAnyStartFilter = !startFilters.any { it.selected }
        val anyStartFilter = TimeStartFilter(
            any = true,
            selected = hasSelectedAnyStartFilter
        )
        startFilters.add(0, anyStartFilter)

        // Duration entries survive only if one bound is above zero. For example, (from 0, to 0) is
        // dropped and (0, 2) is kept; a kept selected entry then makes the new "any" entry
        // unselected.
        val allDurationTimeFilters =
            timeFilters.timeDurationFilters.filter { (it.from ?: 0) > 0 || (it.to ?: 0) > 0 }
        val durationFilters = allDurationTimeFilters.toMutableList()
        val hasSelectedAnyDurationFilter = !durationFilters.any { it.selected }
        val anyFilter =
            TimeDurationFilter(any = true, selected = hasSelectedAnyDurationFilter)
        durationFilters.add(0, anyFilter)

        val normalizeTimeFilters = TimeFilters(durationFilters, startFilters)
        filters.apply {
            timeStartFilters = normalizeTimeFilters.timeStartFilters
            timeDurationFilters = normalizeTimeFilters.timeDurationFilters
        }
    }

    /**
     * The origin type is set to CURRENT_LOCATION even when no coordinates come back, in which case
     * latitude and longitude stay null. The second element of the pair is always null and is not
     * read.
     */
    override suspend fun setupCurrentLocationDistance(data: OffersFilterData): OffersFilterData {
        val location =
            when (val locationResult = locationRepository.getCurrentLocation()) {
                is LocationResult.Coordinates ->
                    locationResult.let {
                        locationResult to null
                    }

                else -> null to null
            }
        data.distanceFrom =
            FilterDistanceItem(
                latitude = location.first?.latitude,
                longitude = location.first?.longitude,
                type = FilterDistanceType.CURRENT_LOCATION
            )
        return data
    }

    /**
     * Takes the first selected region that is not deleted, then the first one that is not deleted,
     * then an empty name. For example, [A deleted and selected, B] picks B. Coordinates are filled
     * only for a Found geocode result; otherwise they stay null while the name is still stored.
     */
    override suspend fun setupWorkRegionCenterDistance(data: OffersFilterData): OffersFilterData {
        val cityGroups = data.cityGroups.orEmpty()
        val selectedRegion =
            (cityGroups.firstOrNull { it.selected && !it.deleted } ?: cityGroups.firstOrNull { !it.deleted })?.name.orEmpty()
        val address = geocodingInteractor.geocodeAddress(selectedRegion)
        data.distanceFrom =
            FilterDistanceItem(
                latitude = (address as? GeocodeResult.Found)?.address?.latitude,
                longitude = (address as? GeocodeResult.Found)?.address?.longitude,
                name = selectedRegion,
                type = FilterDistanceType.WORK_REGION_CENTER
            )
        return data
    }

    /**
     * Besides setting the origin, the address is saved as the executor main address, which
     * getDistanceItems later offers as a choice.
     */
    override fun setAddressDistance(
        data: OffersFilterData,
        address: String,
        latitude: Double,
        longitude: Double
    ): OffersFilterData {
        data.distanceFrom =
            FilterDistanceItem(latitude, longitude, address, FilterDistanceType.ADDRESS)
        val newAddress = AddressData(name = address, latitude = latitude, longitude = longitude)
        storageManager.saveExecutorMainAddress(data = newAddress)
        return data
    }

    /**
     * The regions list must not be empty for WORK_REGION_CENTER, because regions.first() is
     * evaluated even when cityGroups supplies a region. A non-null but empty cityGroups also
     * reaches first() and throws.
     */
    override fun getDistanceTextForRegions(data: OffersFilterData, regions: List<WorkRegion>): String =
        when (data.distanceFrom?.type) {
            null -> ""
            FilterDistanceType.ADDRESS -> data.distanceFrom?.name.orEmpty()
            FilterDistanceType.CURRENT_LOCATION -> stringProvider.getCurrentLocationLongTempo()
            FilterDistanceType.WORK_REGION_CENTER -> {
                val cityGroups = data.cityGroups
                val selectedRegion = cityGroups?.firstOrNull { it.selected } ?: cityGroups?.first()
                val region = regions.firstOrNull { it.selected } ?: regions.first()
                getCityCenterTitle(selectedRegion ?: region)
            }

            FilterDistanceType.UNDEFINED -> ""
        }

    override fun getDistanceText(data: OffersFilterData): String {
        if (data.distanceFrom == null) return ""
        return when (data.distanceFrom?.type) {
            FilterDistanceType.CURRENT_LOCATION -> stringProvider.getCurrentLocationLongTempo()
            FilterDistanceType.ADDRESS -> data.distanceFrom?.name.orEmpty()
            // Picks the selected city group, otherwise the first one; with no region the generic
            // city-center text is used.
            FilterDistanceType.WORK_REGION_CENTER -> {
                // A null or empty cityGroups falls back to the generic city-center title.
                val selectedRegion = data.cityGroups?.firstOrNull { it.selected } ?: data.cityGroups?.firstOrNull()
                getCityCenterTitle(selectedRegion)
            }
            FilterDistanceType.UNDEFINED -> ""
            null -> ""
        }
    }

    /**
     * Builds the choices for the distance dialog. The saved main address, which carries
     * coordinates, takes precedence over the profile address, which has none. For example, an
     * ADDRESS origin with a saved address gives [current location, saved address, select action];
     * a CURRENT_LOCATION origin leaves out the current-location item.
     */
    override fun getDistanceItems(data: OffersFilterData): List<DistanceViewItem> {
        // With no origin set, the dialog gets no items at all.
        if (data.distanceFrom == null) return emptyList()

        val items = mutableListOf<DistanceViewItem>()
        val mainAddressEntity = storageManager.getExecutorMainAddress()
        val userEntity = storageManager.getExecutorInfo()
        val userAddress = userEntity.address

        val actionText =
            when (data.distanceFrom?.type) {
                FilterDistanceType.CURRENT_LOCATION -> {
                    if (mainAddressEntity != null) {
                        items.add(
                            AddressDistanceViewItem(
                                text = mainAddressEntity.name,
                                latitude = mainAddressEntity.latitude,
                                longitude = mainAddressEntity.longitude
                            )
                        )
                    } else if (!userAddress.isNullOrEmpty()) {
                        items.add(
                            AddressDistanceViewItem(
                                text = userAddress,
                                latitude = null,
                                longitude = null
                            )
                        )
                    }
                    stringProvider.getSelectLocationLongTempo()
                }

                FilterDistanceType.WORK_REGION_CENTER,
                FilterDistanceType.ADDRESS -> {
                    items.add(
                        CurrentLocationDistanceViewItem(
                            text = stringProvider.getCurrentLocationLongTempo()
                        )
                    )
                    if (mainAddressEntity != null) {
                        items.add(
                            AddressDistanceViewItem(
                                text = mainAddressEntity.name,
                                latitude = mainAddressEntity.latitude,
                                longitude = mainAddressEntity.longitude
                            )
                        )
                    } else if (!userAddress.isNullOrEmpty()) {
                        items.add(
                            AddressDistanceViewItem(
                                text = userAddress,
                                latitude = null,
                                longitude = null
                            )
                        )
                    }
                    stringProvider.getSelectLocationLongTempo()
                }

                // An UNDEFINED origin only logs, and the list stays empty because no action text
                // is added.
                FilterDistanceType.UNDEFINED,
                null -> {
                    Logger2.debug(LogsMessages.NoActionRequired.message, LogTag.Marketplace)
                    null
                }
            }

        // The select-address action always comes last, after the address choices.
        if (actionText != null) {
            items.add(
                SelectAddressDistanceViewItem(
                    text = actionText
                )
            )
        }

        return items
    }

    /**
     * Only the Main view can be cleared. All categories are passed as selected, which is the state
     * canClear compares against; the Filters view always returns false.
     */
    override fun canClearFilters(data: OffersFilterData, viewType: FiltersViewType): Boolean {
        return when (viewType) {
            FiltersViewType.Main -> {
                data.canClear(
                    emptyCategories = categoriesInteractor.getCategories().map { it.copy(selected = true) }
                )
            }

            FiltersViewType.Filters -> false
        }
    }

    override fun isLocationEnabled(): Boolean {
        return locationRepository.isLocationEnabled()
    }

    override fun isLocationPermissionGranted(): Boolean {
        return locationRepository.isLocationPermissionGranted()
    }

    override fun launchLocationPicker(launcher: ActivityResultLauncher<Intent>) {
        router.launchLocationPicker(launcher)
    }

    /**
     * A null region gives the generic city-center text, and a region gives the text with its name.
     */
    private fun getCityCenterTitle(region: WorkRegion?): String {
        return if (region != null) {
            stringProvider.getDistanceFromCityCenterName(region.name)
        } else {
            stringProvider.getDistanceFromCityCenter()
        }
    }

    override fun close() {
        router.close()
    }

    override fun openFiltersScreen(type: FiltersViewType) {
        router.openFiltersScreen(type)
    }

    /**
     * Replaces cityGroups with only the selected regions that are not deleted, which can be an
     * empty list.
     */
    override fun setSelectedWorkRegions(data: OffersFilterData, regions: List<WorkRegion>) {
        data.cityGroups =
            regions
                .filter { it.selected && !it.deleted }
    }

    override fun openFilterSettings() {
        router.openFilterSettings()
    }

    /**
     * With no selected region that is not deleted, the "all work regions" text is shown; otherwise
     * names are joined with ", ".
     */
    override fun getWorkRegionsNames(regions: List<WorkRegion>): String {
        val selectedRegions = regions.filter { it.selected && !it.deleted }

        return if (selectedRegions.isEmpty()) {
            stringProvider.getAllWorkRegionsAllTempo()
        } else {
            selectedRegions.joinToString { it.name }
        }
    }

    /**
     * No selection is treated as all regions. For example, [A deleted, B, C] with nothing selected
     * gives [B, C], while [B selected, C] gives [B].
     */
    override suspend fun loadWorkRegions(filtersViewType: FiltersViewType): List<WorkRegion> {
        val allWorkRegions = repository.getWorkRegions(filtersViewType)
        val selectedRegions = allWorkRegions.filter { it.selected && !it.deleted }

        return selectedRegions.ifEmpty { allWorkRegions.filter { !it.deleted } }
    }

    override fun openFilterScreen(type: FiltersViewType) {
        router.openFilterScreen(type)
    }

    /**
     * Builds the analytics parameters from stored executor info: the registration state tag and
     * the id as a string.
     */
    override fun getUserAnalyticsParams(): Map<String, String> {
        return storageManager.getExecutorInfo().let { data ->
            mapOf(
                ParameterType.RegState.tag to data.executorStatus.tag,
                ParameterType.ExecutorId.tag to data.id.toString()
            )
        }
    }

    /**
     * With a phone number the router places the call. Without one, the PIN auth screen is opened
     * first and the user data is deleted afterwards.
     */
    override fun handlePhoneAction() {
        storageManager.getExecutorInfo().let { executorInfo ->
            if (executorInfo.phone.isNotEmpty()) {
                router.callPhone(executorInfo.phone)
            } else {
                router.openPinAuth()
                userSessionInteractor.deleteUserData()
            }
        }
    }

    /**
     * Reads the new-user flag straight from the stored executor info.
     */
    override fun isNewUser2(): Boolean {
        return storageManager.getExecutorInfo().isNewUser
    }
}
