/*
 * Keeps offer filters current: it fills in regions and categories, moves past calendar bounds up
 * to now, and works out the "distance from" point. That point comes from the device location, a
 * geocoded saved address or the top work region. There are two parallel paths. getOfferFilters and
 * its private helpers write one shared stored filter set through saveOfferFilters.
 * getOfferFiltersCommon and its overloads write a slot per FiltersViewType through
 * saveOfferFiltersByViewType. The passed OffersFilterData is changed in place and returned, and
 * storage may be written several times in one call. updateOfferFilters resolves distance and city
 * id through these paths, then fetches main filters and caches them.
 */
package com.seldevex.dap.mobile.feature.components.filters.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersUpdatedType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor
import com.seldevex.dap.mobile.feature.components.filters.IFiltersRepository
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity.MainFiltersEntity
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.domain.entity.CityGroupEntity
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor
import com.seldevex.dap.mobile.geocoding.geocoding.domain.entity.AddressSelectSuccess
import com.seldevex.dap.mobile.helpers.extensions.checkSameDate
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.full
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.domain.StorageManager

import java.time.ZonedDateTime

import timber.log.Timber
import javax.inject.Inject

/**
 * All state lives in StorageManager and the injected repositories; the class holds no fields of
 * its own, so every call re-reads storage.
 */
class FiltersInteractor @Inject constructor(private val repository: IFiltersRepository,
                        private val storageManager: StorageManager,
                        private val categoriesInteractor: ICategoriesInteractor,
                        private val locationRepository: ILocationRepository,
                        private val geocodingInteractor: IGeocodingInteractor,
                        private val filtersConfiguration: IQuickFiltersConfiguration) : IFiltersInteractor {

    /**
     * Any executor status other than NEW counts as registered; the single-store
     * checkDistanceFilters repeats this test inline instead of calling here.
     */
    private fun isRegisteredUser(): Boolean {
        val user = storageManager.getUserData()
        return user.executorStatus != ExecutorStatus.NEW
    }


    /**
     * The type picks extra steps: Default recomputes isDefault from stored filters, FirstChoice
     * replaces quick filters with just "isFirstChoice", and other types such as CommonMain skip
     * both.
     */
    override suspend fun getOfferFilters(filters: OffersFilterData, type: FiltersUpdatedType): OffersFilterData {

        //заполняем из БД данные фильтров
        if(filters.cityGroups.isNullOrEmpty())
            // Regions load only when none are present, so an already filled list keeps its
            // selected and deleted flags.
            filters.cityGroups = repository.getRegions()

        if(filters.categories.isNullOrEmpty())
            filters.categories = categoriesInteractor.getCategoriesFiltered()

        filters.categories = listOf()

        if(type == FiltersUpdatedType.Default)
            // isDefault is worked out from what is in storage, not from the filters passed in.
            filters.isDefault = checkFiltersNeedIsDefaultFlag()

        if(type == FiltersUpdatedType.FirstChoice)
            filters.quickFilters = listOf("isFirstChoice")


        // Dates are rolled forward before distance handling, so any save made by the branches
        // below already holds the new dates.
        updateCalendarFilters(filters)

        //если выбрано местоположение как текущее, то пересчитать значения координат
        if(filters.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION){
            // If the last location is not Coordinates, the old coordinates stay and nothing is
            // saved in this branch.
            val location = locationRepository.getLastLocation()

            if(location is Coordinates){
                filters.distanceFrom!!.latitude = location.latitude
                filters.distanceFrom!!.longitude = location.longitude

                storageManager.saveOfferFilters(filters)
            }
        }
        else if(filters.distanceFrom?.type == FilterDistanceType.ADDRESS){
            // A coordinate equal to exactly 0.0 is treated like null: an ADDRESS item at (0.0,
            // 30.5) is geocoded again by its name.
            if((filters.distanceFrom?.latitude == null || filters.distanceFrom?.latitude == 0.0) ||
                    (filters.distanceFrom?.longitude == null || filters.distanceFrom?.longitude == 0.0)) {
                // ADDRESS items must carry a name here; a null name throws NullPointerException.
                updateAddressCoordinates(filters, filters.distanceFrom!!.name!!, FilterDistanceType.ADDRESS)
            }
        }
        else if(filters.distanceFrom?.type == null || filters.distanceFrom?.type == FilterDistanceType.UNDEFINED) {
            //если проинициализированы фильтры и не выбрано местоположение
            checkDistanceFilters(filters)
        }

        return filters
    }

    /**
     * Per-view variant: regions come from the repository by view type, and every save goes to the
     * slot for that type.
     */
    override suspend fun getOfferFiltersCommon(
        filters: OffersFilterData,
        type: FiltersViewType
    ): OffersFilterData {

        if(filters.cityGroups.isNullOrEmpty()){
            filters.cityGroups = repository.getRegions(type)
            // Seeding runs only when regions were just loaded and no distance item exists. It sets
            // distanceFrom to ADDRESS or WORK_REGION_CENTER, so the branches below then handle it.
            // An ADDRESS item whose geocoding failed has null coordinates and is geocoded again.
            if (filters.distanceFrom == null) {
                updateUndefinedDistanceFilter(filters, type)
            }
        }

        if(filters.categories.isNullOrEmpty())
            filters.categories = categoriesInteractor.getCategoriesFiltered()

        filters.categories = listOf()

        updateCalendarFilters(filters, type)

        //если выбрано местоположение как текущее, то пересчитать значения координат
        if(filters.distanceFrom?.type == FilterDistanceType.CURRENT_LOCATION){
            val location = locationRepository.getLastLocation()

            // Only the stored copy has those two components cleared; the instance returned to the
            // caller keeps its values.
            if(location is Coordinates){
                filters.distanceFrom!!.latitude = location.latitude
                filters.distanceFrom!!.longitude = location.longitude

                // сохраняется копия, в которой десятое и одиннадцатое поля сброшены
                storageManager.saveOfferFiltersByViewType(
                    filters.copy(
                        filters.component1(), filters.component2(), filters.component3(),
                        filters.component4(), filters.component5(), filters.component6(),
                        filters.component7(), filters.component8(), filters.component9(),
                        null, null
                    ), type)
            }
        }
        else if(filters.distanceFrom?.type == FilterDistanceType.ADDRESS){
            if((filters.distanceFrom?.latitude == null || filters.distanceFrom?.latitude == 0.0) ||
                (filters.distanceFrom?.longitude == null || filters.distanceFrom?.longitude == 0.0)) {
                // Unlike the single-store overload, this one also drops "isNearby" from quick
                // filters before saving.
                updateAddressCoordinates(filters, filters.distanceFrom!!.name!!, FilterDistanceType.ADDRESS, type)
            }
        }
        else if(filters.distanceFrom?.type == null || filters.distanceFrom?.type == FilterDistanceType.UNDEFINED) {
            //если проинициализированы фильтры и не выбрано местоположение
            checkDistanceFilters(filters, type)
        }

        return filters
    }

    /**
     * Order matters. getDistance first runs getOfferFilters on the stored filters, which may save
     * them. getOffersCityId then reads and may rewrite the per-view slots. A missing distance is
     * sent as 0.0, 0.0.
     */
    override suspend fun updateOfferFilters(){
        val distance = getDistance()
        val lat = distance?.latitude ?: 0.0
        val lng = distance?.longitude ?: 0.0
        // The stored token is what is sent as the uuid.
        val uuid = getUuid()

        val cityId = getOffersCityId()
        val res = repository.getMainFilters(uuid, cityId, lat, lng)

        when(res){
            is MainFiltersEntity.MainFiltersError -> {
                // On error only a log line is written, so the cached main filters and quick
                // filters keep their previous values.
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
            is MainFiltersEntity.MainFiltersSuccess -> {
                // The cache is saved before the quick filter configuration is updated from the
                // same item.
                storageManager.saveMainFiltersCache(res.item)
                filtersConfiguration.updateQuickFilters(res.item.quickFilters)
            }
        }
    }

    /**
     * The Filters slot is re-resolved and saved when it is not ADDRESS, but its returned id is
     * discarded; only the Main slot decides the result.
     */
    override suspend fun getOffersCityId(): Long {
        val mainFilters = storageManager.getOfferFiltersByViewType(FiltersViewType.Main)
        val filtersFilters = storageManager.getOfferFiltersByViewType(FiltersViewType.Filters)

        if(filtersFilters.distanceFrom?.type != FilterDistanceType.ADDRESS)
            updateUndefinedDistanceFilterCityId(filtersFilters, FiltersViewType.Filters)

        return if(mainFilters.distanceFrom?.type == FilterDistanceType.ADDRESS){
            // Takes the first region that is selected and not deleted. With [{id 5, selected,
            // deleted}, {id 7, selected}] the result is 7, and it is 0 when none matches.
            mainFilters.cityGroups?.firstOrNull { it.selected && !it.deleted }?.id?.toLong() ?: 0L
        } else{
            updateUndefinedDistanceFilterCityId(mainFilters, FiltersViewType.Main)
        }
    }

    private fun getUuid() = storageManager.getToken()

    private suspend fun getDistance(): FilterDistanceItem? {
        //БД
        val filters = storageManager.getOfferFilters()
        // CommonMain leaves isDefault and quick filters alone, and only distanceFrom is taken from
        // the result.
        val res = getOfferFilters(filters, FiltersUpdatedType.CommonMain)
        return res.distanceFrom
    }

    /**
     * Uses the same address priority as updateUndefinedDistanceFilter: the saved address read with
     * false, then with true, then the priority region's name. It also passes the Address so a
     * region can be looked up. Returns the id of the region found, or 0.
     */
    private suspend fun updateUndefinedDistanceFilterCityId(filters: OffersFilterData, type: FiltersViewType): Long {
        val priorityWorkRegion = getPriorityWorkRegion(filters.cityGroups.orEmpty())
        val storageUserAddress = storageManager.getUserRegAddress(false)
        val storageUserAddressOriginal = storageManager.getUserRegAddress(true)

        var locationName = ""
        var locationType = FilterDistanceType.ADDRESS
        var address: Address? = null

        // находим сохраненный адрес пользователя

        if(storageUserAddress is LocalUserAddress){
            locationName = storageUserAddress.data.address
            address = storageUserAddress.data
        }
        else if(storageUserAddressOriginal is LocalUserAddress){
            locationName = storageUserAddressOriginal.data.address
            address = storageUserAddressOriginal.data
        }
        else{
            // выбираем самый приоритетный регион, если вдруг нет сохраненных адресов
            locationName = priorityWorkRegion?.name ?: ""
            // An empty Address() is not null, so a region lookup still runs for the work-region
            // fallback.
            locationType = FilterDistanceType.WORK_REGION_CENTER
            address = Address()
        }

        return updateAddressCoordinates(filters, locationName, address, locationType, type)
    }

    /**
     * Geocodes the name; a failed lookup still records the name and type, but with null
     * coordinates.
     */
    private suspend fun updateAddressCoordinates(filters: OffersFilterData,
                                                 name: String,
                                                 address: Address?,
                                                 type: FilterDistanceType,
                                                 typeFilter: FiltersViewType): Long {
        // The as? cast turns any result that is not AddressSelectSuccess into a null item.
        val addressItem = (geocodingInteractor.getAddressByName(name) as? AddressSelectSuccess)?.item
        filters.distanceFrom = FilterDistanceItem(addressItem?.latitude, addressItem?.longitude, name, type)

        // находим регион
        val result = address?.let { repository.getCityGroupBySuggest(getUuid(), it) }

        // cityGroups is replaced as a whole. Success gives a one-element list; an error or a null
        // address gives an empty list, so earlier selections are lost.
        when(result){
            is CityGroupEntity.CityGroupSuccess -> filters.cityGroups = listOf(result.region)
            is CityGroupEntity.CityGroupError, null -> filters.cityGroups = listOf()
        }

        // The save includes the replaced cityGroups and the new distanceFrom, while quickFilters
        // are left as they were.
        storageManager.saveOfferFiltersByViewType(filters, typeFilter)

        return filters.cityGroups?.firstOrNull()?.id?.toLong() ?: 0L
    }

    /**
     * Compares the stored selected filters with the stored defaults. Returns true only when there
     * are no time filters and no start or end time, categories equal the defaults, quick filters
     * are empty, and onlyAvailable is anything other than true (false or null).
     */
    private fun checkFiltersNeedIsDefaultFlag(): Boolean{
        val selectedFilters = storageManager.getOfferFilters()
        val filters = storageManager.getDefaultOfferFilters()

        val isSelectedWorkCategoriesDefault = selectedFilters.categories == filters.categories
        val isOnlyAvailableDefault = selectedFilters.onlyAvailable == true
        val isQuickFiltersDefault = selectedFilters.quickFilters.isNullOrEmpty()
        val isTimeFilterDefault = selectedFilters.timeStartFilters.isNullOrEmpty() &&
                selectedFilters.timeDurationFilters.isNullOrEmpty()
        val isTimeDefault = selectedFilters.timeStart == null &&
                selectedFilters.timeEnd == null

        return isTimeFilterDefault && isTimeDefault &&
                isSelectedWorkCategoriesDefault &&
                !isOnlyAvailableDefault && isQuickFiltersDefault
    }

    /**
     * Moves timeStart to currentDateTime.clear() if it is in the past. Moves timeEnd to
     * currentDateTime.full() if it is in the past or on today's date. Storage can be written twice
     * in one call.
     */
    private fun updateCalendarFilters(filters: OffersFilterData) {
        val currentDateTime = ZonedDateTime.now()

        // если время в прошлом, то надо как минимум обновить дату начала
        if(filters.timeStart?.isBefore(currentDateTime) == true) {
            filters.timeStart = currentDateTime.clear()
            storageManager.saveOfferFilters(filters)
        }

        // если время окончания в прошлом или сегодня, то обновить его по текущей дате
        if(filters.timeEnd?.isBefore(currentDateTime) == true ||
            filters.timeEnd?.let { it.checkSameDate(currentDateTime) } == true){
            filters.timeEnd = currentDateTime.full()
            storageManager.saveOfferFilters(filters)
        }
    }

    /**
     * Location and permission are read before the registration test. Registered users always get
     * the address or region distance, even when a location fix exists.
     */
    private suspend fun checkDistanceFilters(filters: OffersFilterData){
        val locationIsEnabled = locationRepository.checkLocationPermissionGranted()
        val location = locationRepository.getLastLocation()

        // если авторизован
        val isRegisteredUser = storageManager.getUserData().executorStatus != ExecutorStatus.NEW
        if(isRegisteredUser){
            updateUndefinedDistanceFilter(filters)
            return
        }

        // если не дали разрешение на местоположение
        if(!locationIsEnabled || location !is Coordinates){
            //если не авторизовался в приложении и не дал разрешение на локацию получает
            //дистанцию по адресу регистрации
            updateUndefinedDistanceFilter(filters)
        }
        else{
            //если не авторизовался в приложении и дал разрешение на локацию получает
            //дистанцию текущего местоположения
            filters.distanceFrom = FilterDistanceItem(
                latitude = location.latitude, longitude = location.longitude,
                type = FilterDistanceType.CURRENT_LOCATION)

            // Only an unregistered user with permission and a Coordinates fix ends up with
            // CURRENT_LOCATION.
            storageManager.saveOfferFilters(filters)
        }
    }

    /**
     * Prefers the first region that is selected and not deleted, otherwise the first that is not
     * deleted. For [A selected+deleted, B, C selected] it returns C; it returns null when the list
     * is empty or every region is deleted.
     */
    private fun getPriorityWorkRegion(regions: List<WorkRegion>): WorkRegion?{
        return regions.firstOrNull { it.selected && !it.deleted }
            ?: regions.firstOrNull { !it.deleted }
    }

    /**
     * Single-store version: no region lookup is done, and cityGroups stay as they are.
     */
    private suspend fun updateUndefinedDistanceFilter(filters: OffersFilterData){
        val priorityWorkRegion = getPriorityWorkRegion(filters.cityGroups.orEmpty())
        val storageUserAddress = storageManager.getUserRegAddress(false)
        val storageUserAddressOriginal = storageManager.getUserRegAddress(true)

        var locationName = ""
        var type = FilterDistanceType.ADDRESS

        // находим сохраненный адрес пользователя

        if(storageUserAddress is LocalUserAddress)
            locationName = storageUserAddress.data.address
        else if(storageUserAddressOriginal is LocalUserAddress)
            locationName = storageUserAddressOriginal.data.address
        else{
            // выбираем самый приоритетный регион, если вдруг нет сохраненных адресов
            locationName = priorityWorkRegion?.name ?: ""
            type = FilterDistanceType.WORK_REGION_CENTER
        }

        updateAddressCoordinates(filters, locationName, type)
    }

    /**
     * Single-store overload: it sets the distance item and saves, with no region lookup and no
     * quick filter change.
     */
    private suspend fun updateAddressCoordinates(filters: OffersFilterData,
                                                 name: String,
                                                 type: FilterDistanceType){
        val address = (geocodingInteractor.getAddressByName(name) as? AddressSelectSuccess)?.item
        filters.distanceFrom = FilterDistanceItem(address?.latitude, address?.longitude, name, type)

        storageManager.saveOfferFilters(filters)
    }

    /**
     * Same date rules as the single-store version, but each change is saved to the slot for type.
     */
    private fun updateCalendarFilters(filters: OffersFilterData, type: FiltersViewType) {
        val currentDateTime = ZonedDateTime.now()

        // если время в прошлом, то надо как минимум обновить дату начала
        if(filters.timeStart?.isBefore(currentDateTime) == true) {
            filters.timeStart = currentDateTime.clear()
            storageManager.saveOfferFiltersByViewType(filters, type)
        }

        // если время окончания в прошлом или сегодня, то обновить его по текущей дате
        if(filters.timeEnd?.isBefore(currentDateTime) == true ||
            filters.timeEnd?.let { it.checkSameDate(currentDateTime) } == true){
            filters.timeEnd = currentDateTime.full()
            storageManager.saveOfferFiltersByViewType(filters, type)
        }
    }

    /**
     * Same decision as the single-store checkDistanceFilters; results are saved per view type.
     */
    private suspend fun checkDistanceFilters(filters: OffersFilterData, type: FiltersViewType){
        val locationIsEnabled = locationRepository.checkLocationPermissionGranted()
        val location = locationRepository.getLastLocation()

        // если авторизован
        val isRegisteredUser = isRegisteredUser()
        if(isRegisteredUser){
            updateUndefinedDistanceFilter(filters, type)
            return
        }

        // если не дали разрешение на местоположение
        if(!locationIsEnabled || location !is Coordinates){
            //если не авторизовался в приложении и не дал разрешение на локацию получает
            //дистанцию по адресу регистрации
            updateUndefinedDistanceFilter(filters, type)
        }
        else{
            //если не авторизовался в приложении и дал разрешение на локацию получает
            //дистанцию текущего местоположения
            filters.distanceFrom = FilterDistanceItem(
                latitude = location.latitude, longitude = location.longitude,
                type = FilterDistanceType.CURRENT_LOCATION)

            storageManager.saveOfferFiltersByViewType(filters, type)
        }
    }

    /**
     * Same address priority as the single-store version, passed on to the overload that also
     * strips "isNearby".
     */
    private suspend fun updateUndefinedDistanceFilter(filters: OffersFilterData, type: FiltersViewType){
        val priorityWorkRegion = getPriorityWorkRegion(filters.cityGroups.orEmpty())
        val storageUserAddress = storageManager.getUserRegAddress(false)
        val storageUserAddressOriginal = storageManager.getUserRegAddress(true)

        var locationName = ""
        var locationType = FilterDistanceType.ADDRESS

        // находим сохраненный адрес пользователя

        if(storageUserAddress is LocalUserAddress)
            locationName = storageUserAddress.data.address
        else if(storageUserAddressOriginal is LocalUserAddress)
            locationName = storageUserAddressOriginal.data.address
        else{
            // выбираем самый приоритетный регион, если вдруг нет сохраненных адресов
            locationName = priorityWorkRegion?.name ?: ""
            locationType = FilterDistanceType.WORK_REGION_CENTER
        }

        updateAddressCoordinates(filters, locationName, locationType, type)
    }

    /**
     * Like the single-store overload, plus quick filter cleanup: every "isNearby" entry is removed
     * and the others keep their order. A null list stays null.
     */
    private suspend fun updateAddressCoordinates(filters: OffersFilterData,
                                                 name: String,
                                                 locationType: FilterDistanceType,
                                                 type: FiltersViewType){
        val address = (geocodingInteractor.getAddressByName(name) as? AddressSelectSuccess)?.item
        val distanceItem = FilterDistanceItem(address?.latitude, address?.longitude, name, locationType)

        // filterTo builds a new mutable list, so the old quickFilters list is not changed; it is
        // replaced below.
        val quickFiltersExceptNearby = filters.quickFilters?.filterTo(mutableListOf()) { it != "isNearby" }

        filters.distanceFrom = distanceItem
        filters. quickFilters = quickFiltersExceptNearby

        storageManager.saveOfferFiltersByViewType(filters, type)
    }

    companion object
}
