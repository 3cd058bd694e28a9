/*
 * Converts the app's domain models into the network entity objects sent in requests, one public or
 * private mapping method per target type. Every method builds a new network object from its
 * argument and keeps no state, so calls are independent and may come in any order. Larger mappers
 * such as the project, vacancy and offers-filter ones call the smaller helpers for nested parts
 * like position, shift configs, brand, geocoding, contacts and time filters. Besides copying
 * fields, several methods reshape values on the way: empty strings, empty lists and zero ids
 * become null, selected items are reduced to their ids, and enum-like values are sent as their
 * value or tag.
 */
package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.UserAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusIds
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.AddCardData
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardItem
import com.seldevex.dap.mobile.core.domain.entity.models.payment.WithdrawData
import com.seldevex.dap.mobile.core.domain.entity.models.profile.UserEditData
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizardStep
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletCreate
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.CreateProjectItem
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.GeocodingData
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.Person
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrand
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectBrandImage
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ProjectShiftConfig
import com.seldevex.dap.mobile.core.domain.entity.models.projectCreate.ShortPosition
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.SelectedRequirementData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.AdjustJobData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RatingRequest
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.ContinueWorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.helpers.extensions.fromLocalToUTC
import com.seldevex.dap.mobile.network.entity.NetworkAdjustJobData
import com.seldevex.dap.mobile.network.entity.NetworkCandidateInfo
import com.seldevex.dap.mobile.network.entity.NetworkLeadRegisterData
import com.seldevex.dap.mobile.network.entity.NetworkPassportData
import com.seldevex.dap.mobile.network.entity.NetworkPerson
import com.seldevex.dap.mobile.network.entity.NetworkPhoneCodeData
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrand
import com.seldevex.dap.mobile.network.entity.NetworkProjectBrandImage
import com.seldevex.dap.mobile.network.entity.NetworkProjectCreateData
import com.seldevex.dap.mobile.network.entity.NetworkProjectShiftConfig
import com.seldevex.dap.mobile.network.entity.NetworkProjectsFilterData
import com.seldevex.dap.mobile.network.entity.NetworkRatingRequest
import com.seldevex.dap.mobile.network.entity.NetworkResponder
import com.seldevex.dap.mobile.network.entity.NetworkUserRegistrationData
import com.seldevex.dap.mobile.network.entity.NetworkWorkRegion
import com.seldevex.dap.mobile.network.entity.address.NetworkAddressItem
import com.seldevex.dap.mobile.network.entity.address.NetworkGeocodingData
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryWithStatusIds
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilterDistanceItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilter
import com.seldevex.dap.mobile.network.entity.offers.NetworkFilteredOffersFilterData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilterData
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.offers.NetworkOverbookingFilterItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkAddCardData
import com.seldevex.dap.mobile.network.entity.payment.NetworkCardItem
import com.seldevex.dap.mobile.network.entity.payment.NetworkPerformerRegistrationData
import com.seldevex.dap.mobile.network.entity.payment.NetworkTransferTransactions
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserAddressData
import com.seldevex.dap.mobile.network.entity.profile.NetworkUserEditData
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutor
import com.seldevex.dap.mobile.network.entity.project.NetworkCheckExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizard
import com.seldevex.dap.mobile.network.entity.project.NetworkDescriptionWizardStep
import com.seldevex.dap.mobile.network.entity.project.NetworkExecutors
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectContacts
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectOutletCreate
import com.seldevex.dap.mobile.network.entity.project.NetworkProjectSpecifications
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeDurationFilter
import com.seldevex.dap.mobile.network.entity.timeFilters.NetworkTimeStartFilter
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkCreateVacancyRequirementItem
import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDeleteVacancyItem
import com.seldevex.dap.mobile.network.entity.work.NetworkContinueWork
import javax.inject.Inject

class MapToNetworkEntity @Inject constructor() {


    /**
     * Fields are copied one to one, but three are renamed for the wire: latitude becomes lat,
     * longitude becomes long and installationId is sent as fcmId.
     */
    fun mapToNetworkUserRegistrationData(userRegistrationData: UserRegistrationData) : NetworkUserRegistrationData {
        return NetworkUserRegistrationData(
            firstName = userRegistrationData.firstName,
            lastName= userRegistrationData.lastName,
            middleName= userRegistrationData.middleName,
            lat = userRegistrationData.latitude,
            long= userRegistrationData.longitude,
            phone =userRegistrationData.phone,
            email = userRegistrationData.email,
            fcmId = userRegistrationData.installationId
        )
    }

    /**
     * Only orderBy, direction and showWithNoShifts are carried into the network filter; the result
     * holds nothing else from ProjectsFilterData.
     */
    fun mapToNetworkProjectFilterData(projectsFilterData: ProjectsFilterData): NetworkProjectsFilterData {
        return NetworkProjectsFilterData(
            orderBy = projectsFilterData.orderBy,
            direction = projectsFilterData.direction,
            showWithNoShifts = projectsFilterData.showWithNoShifts
        )
    }

    /**
     * Wraps the same ids list in the network type without filtering or copying it element by
     * element.
     */
    fun mapToNetworkCategoryWithStatusIds(categoryWithStatusIds: CategoryWithStatusIds): NetworkCategoryWithStatusIds {
        return NetworkCategoryWithStatusIds(
            ids = categoryWithStatusIds.ids
        )
    }

    /**
     * Straight copy of the four lead identifiers; no value is checked or defaulted here.
     */
    fun mapToNetworkLeadData(item: LeadData) : NetworkLeadRegisterData {
        return NetworkLeadRegisterData(
            vacancyId = item.vacancyId,
            categoryId = item.categoryId,
            brandId = item.brandId,
            regionId = item.regionId)
    }

    /**
     * Copies the outlet fields unchanged, including addressSuggestId, which is sent as given.
     */
    fun mapToNetworkProjectOutletCreate(item: ProjectOutletCreate) : NetworkProjectOutletCreate {
        return NetworkProjectOutletCreate(
            brandId = item.brandId,
            addressSuggestId = item.addressSuggestId,
            outletName = item.outletName,
            shopNumber = item.shopNumber)
    }

    /**
     * Builds the full project request, delegating each nested object to its own mapper. Position
     * always yields an object because mapToNetworkPosition accepts null. Description wizard and
     * geocoding are sent only when present and stay null otherwise. The domain field
     * idRequirementDocuments is sent under the name requirementDocumentsProject.
     */
    fun mapToNetworkCreateProjectData(projectItem: CreateProjectItem): NetworkProjectCreateData {
        return NetworkProjectCreateData(
                id = projectItem.id,
                outletId = projectItem.outletId,
                address = projectItem.address,
                timezone = projectItem.timezone,
                uuidCode = projectItem.uuidCode,
                position = mapToNetworkPosition(projectItem.position),
                name = projectItem.name,
                description = projectItem.description,
                preScreening = projectItem.preScreening,
                projectShiftConfigs = projectItem.projectShiftConfigs.map<ProjectShiftConfig, NetworkProjectShiftConfig?> {
                    // The explicit type arguments make the resulting list hold nullable
                    // NetworkProjectShiftConfig, though each element produced here is non-null;
                    // toMutableList then gives the request its own mutable list.
                    mapToNetworkShiftConfig(it)
                }.toMutableList(),
                countOfActivityVacancies = projectItem.countOfActivityVacancies,
                amountVacancy = projectItem.amountVacancy,
                amountOfApproved = projectItem.amountOfApproved,
                amountOfRequired = projectItem.amountOfRequired,
                archive = projectItem.archive,
                latitude = projectItem.latitude,
                longitude = projectItem.longitude,
                person = mapToNetworkPerson(projectItem.person),
                requirementDocumentsProject = projectItem.idRequirementDocuments,
                numberShop = projectItem.numberShop,
                brand = mapToNetworkProjectBrand(projectItem.brand),
                descriptionWizard = projectItem.descriptionWizard.takeIf { it != null }?.let { mapToNetworkDescriptionWizard(it) },
                employeeId = projectItem.employeeId,
                geocoding =  projectItem.geocoding.takeIf { it != null }?.let { mapToNetworkGeocodingData(it) },
                qrFlowEnabled = projectItem.qrFlowEnabled,
                directorIds = projectItem.directorIds?.toMutableList()
        )
    }

    /**
     * Copies id, name, description and timeToClose unchanged; mapToNetworkPosition uses it for the
     * nested category.
     */
    fun mapToNetworkCategoryItem(categoryItem: CategoryItem) : NetworkCategoryItem {
        return NetworkCategoryItem(
            description = categoryItem.description,
            id = categoryItem.id,
            name = categoryItem.name,
            timeToClose = categoryItem.timeToClose)
    }

    /**
     * Copies the gender and age bounds as they are; minAge and maxAge are not checked against each
     * other here.
     */
    fun mapToNetworkPerson(person: Person): NetworkPerson {
        return NetworkPerson(
            gender = person.gender,
            minAge = person.minAge,
            maxAge = person.maxAge)
    }

    /**
     * One-to-one copy of a shift config, applied to each element of the project's shift config
     * list.
     */
    fun mapToNetworkShiftConfig(projectShiftConfig: ProjectShiftConfig): NetworkProjectShiftConfig {
        return NetworkProjectShiftConfig(
            id = projectShiftConfig.id,
            projectShiftConfig = projectShiftConfig.projectShiftConfig,
            name = projectShiftConfig.name,
            startShift = projectShiftConfig.startShift,
            endShift = projectShiftConfig.endShift
        )
    }

    /**
     * Never returns null. A missing position is sent as id 0, an empty name and the category built
     * from CategoryItem() defaults, so the request always carries a position object.
     */
    fun mapToNetworkPosition(shortPosition: ShortPosition?): NetworkPosition {
        // The fallback CategoryItem() compiles only because every CategoryItem constructor
        // parameter has a default, so the fallback category carries those defaults.
        return NetworkPosition(
                id = shortPosition?.id ?: 0,
                name = shortPosition?.name ?: "",
                categoryItem = mapToNetworkCategoryItem(shortPosition?.category ?: CategoryItem())
        )
    }

    /**
     * Arguments are positional, so their order must match NetworkWorkRegion's constructor: id,
     * name, deleted, selected.
     */
    fun mapToNetworkWorkRegion(workRegion: WorkRegion): NetworkWorkRegion {
        return NetworkWorkRegion(workRegion.id, workRegion.name, workRegion.deleted, workRegion.selected)
    }

    /**
     * Maps every region, including deleted or unselected ones; an empty list gives an empty list.
     */
    fun mapToNetworkWorkRegions(workRegions: List<WorkRegion>): List<NetworkWorkRegion> {
        return workRegions.map { mapToNetworkWorkRegion(it) }
    }

    /**
     * Positional copy in the order hour, comments, breakTime, which must follow
     * NetworkAdjustJobData's parameter order.
     */
    fun mapToNetworkAdjustJobData(adjustJobData: AdjustJobData): NetworkAdjustJobData {
        return NetworkAdjustJobData(adjustJobData.hour, adjustJobData.comments, adjustJobData.breakTime)
    }

    /**
     * Only selected meta categories and meta brands are sent, as ids. If none is selected the list
     * is empty rather than null; a null source list stays null. brands, maxDistance and
     * malls are not sent from this overload.
     */
    fun mapToNetworkOffersFilterData(data: OffersFilterData): NetworkOffersFilters {
        // City groups, categories and exclusion filters are reduced to their ids, and each time
        // start filter has its bounds passed through fromLocalToUTC by its helper.
        val networkData =  NetworkOffersFilterData(
            onlyAvailable = data.onlyAvailable,
            cityGroups = data.cityGroups?.map { it.id },
            categories = data.categories?.map { it.id },
            quickFilters = data.quickFilters,
            timeStartFilters = data.timeStartFilters?.map { mapToNetworkTimeStartFilter(it) },
            timeDurationFilters = data.timeDurationFilters?.map { mapToNetworkTimeDurationFilter(it) },
            distanceFrom = data.distanceFrom?.let { mapToNetworkFilterDistanceItem(it) },
            timeStart = data.timeStart,
            timeEnd = data.timeEnd,
            metaCategories = data.metaCategories?.filter { it.isSelected }?.map { it.id },
            metaBrands = data.metaBrands?.filter { it.isSelected }?.map { it.id },
            exclusionFilters = data.exclusionFilters?.map{ it.id },
        )
        // isDefault is set on the outer wrapper, beside the filters rather than inside them.
        return NetworkOffersFilters(
            filters = networkData,
            isDefault = data.isDefault
        )
    }

    /**
     * The caller's cityGroups act only as a fallback for the filter's own groups. Example: with
     * filter groups [7] and given [3, 5], [7] is sent; with filter groups empty or null and given
     * [3, 5], [3, 5] is sent. Example: given brands [] sends brands as null, while [2] sends [2].
     */
    fun mapToNetworkCommonOffersFilterData(
        data: OffersFilterData,
        cityGroups: List<Int>,
        brands: List<Int>
    ): NetworkOffersFilters {
        // Computed first so the test below can check whether the filter's own groups, once reduced
        // to ids, are null or empty before choosing the fallback.
        val dataCityGroups = data.cityGroups?.map {
            it.id
        }
        // Unlike the single-argument overload, this one also sends brands, maxDistance and
        // malls. An empty brands list becomes null, and if both city group sources are
        // empty cityGroups is sent as null.
        return NetworkOffersFilters(
            filters = NetworkOffersFilterData(
                onlyAvailable = data.onlyAvailable,
                // The filter's own city groups win; the given ones are used only when it has none
                cityGroups = dataCityGroups.takeIf { !(it.isNullOrEmpty()) } ?: cityGroups.takeIf { !it.isNullOrEmpty() },
                categories = data.categories?.map { it.id },
                quickFilters = data.quickFilters,
                timeStartFilters = data.timeStartFilters?.map { mapToNetworkTimeStartFilter(it) },
                timeDurationFilters = data.timeDurationFilters?.map { mapToNetworkTimeDurationFilter(it) },
                distanceFrom = data.distanceFrom?.let { mapToNetworkFilterDistanceItem(it) },
                timeStart = data.timeStart,
                timeEnd = data.timeEnd,
                brands = brands.takeIf { it.isNotEmpty() },
                maxDistance = data.maxDistance,
                metaCategories = data.metaCategories?.filter { it.isSelected }?.map { it.id },
                metaBrands = data.metaBrands?.filter { it.isSelected }?.map { it.id },
                exclusionFilters = data.exclusionFilters?.map{ it.id },
                malls = data.mallFilters?.map{ it.id }
            ),
            isDefault = data.isDefault
        )
    }

    /**
     * Filtered-offers shape. nightShifts, withMed and fastPayout are sent as their wrapped value,
     * or null when unset. Overbooking is reduced to its vacancyId. The
     * deep link request id and title travel beside the data, not inside it.
     */
    fun mapToNetworkOffersFilterData(data: OffersFilteredFilterData): NetworkFilteredOffersFilter {
        // cityGroups, categories, brands, metaCategories and metaBrands are passed as they are,
        // without the id extraction or isSelected filtering that the OffersFilterData overload
        // performs.
        val networkData = NetworkFilteredOffersFilterData(
            onlyAvailable = data.onlyAvailable,
            cityGroups = data.cityGroups,
            categories = data.categories,
            quickFilters = data.quickFilters,
            timeStartFilters = data.timeStartFilters?.map { mapToNetworkTimeStartFilter(it) },
            timeDurationFilters = data.timeDurationFilters?.map { mapToNetworkTimeDurationFilter(it) },
            distanceFrom = data.distanceFrom?.let { mapToNetworkFilterDistanceItem(it) },
            timeStart = data.timeStart,
            timeEnd = data.timeEnd,
            brands = data.brands,
            nightShifts = data.nightShifts?.value,
            withMed = data.withMed?.value,
            fastPayout = data.fastPayout?.value,
            maxDistance = data.maxDistance,
            ids = data.ids,
            metaCategories = data.metaCategories,
            metaBrands = data.metaBrands,
            excludeMetaBrands = data.excludeMetaBrands,
            positions = data.positions,
            malls = data.malls,
            overbooking = data.overbooking?.let { NetworkOverbookingFilterItem(it.vacancyId) }
        )
        return NetworkFilteredOffersFilter(
            deepLinkFilterRequestId = data.deepLinkFilterRequestId,
            title = data.title,
            filters = networkData
        )
    }

    /**
     * Builds the plain offers filter from the filtered-offers model. A null onlyAvailable is sent
     * as false. metaCategories and metaBrands are converted entry by entry with toLong().
     * nightShifts, withMed, fastPayout, ids, excludeMetaBrands, positions, malls, the deep link
     * request id and the title are not carried into this result, and isDefault is not set here.
     */
    fun mapToNetworkOffersFilters(data: OffersFilteredFilterData): NetworkOffersFilters {
        val networkData = NetworkOffersFilterData(
            onlyAvailable = data.onlyAvailable ?: false,
            cityGroups = data.cityGroups,
            brands = data.brands,
            categories = data.categories,
            quickFilters = data.quickFilters,
            timeStartFilters = data.timeStartFilters?.map { mapToNetworkTimeStartFilter(it) },
            timeDurationFilters = data.timeDurationFilters?.map { mapToNetworkTimeDurationFilter(it) },
            distanceFrom = data.distanceFrom?.let { mapToNetworkFilterDistanceItem(it) },
            timeStart = data.timeStart,
            timeEnd = data.timeEnd,
            maxDistance = data.maxDistance,
            overbooking = data.overbooking?.let { NetworkOverbookingFilterItem(it.vacancyId) },
            metaCategories = data.metaCategories?.map { it.toLong() },
            metaBrands = data.metaBrands?.map { it.toLong() },
        )
        return NetworkOffersFilters(
            filters = networkData,
        )
    }

    /**
     * Shared by all three offers-filter mappers, so any change to how distance is sent affects
     * every one of them.
     */
    private fun mapToNetworkFilterDistanceItem(data: FilterDistanceItem): NetworkFilterDistanceItem {
        // isFromUser is true only when the type is CURRENT_LOCATION; any other type is sent as
        // false, whatever coordinates the item holds. The item's name is sent as title.
        return NetworkFilterDistanceItem(
            title = data.name,
            isFromUser = data.type == FilterDistanceType.CURRENT_LOCATION,
            latitude = data.latitude,
            longitude = data.longitude,
        )
    }

    /**
     * Positional copy in the order address, latitude, longitude.
     */
    fun mapToNetworkUserAddressData(data: UserAddressData): NetworkUserAddressData {
        return NetworkUserAddressData(data.address, data.latitude, data.longitude)
    }

    /**
     * Every address component is copied unchanged, including isFinalAddress and qcGeo; no
     * component is checked or filled in here.
     */
    fun mapToNetworkAddressData(data: Address): NetworkAddressItem {
        return NetworkAddressItem(
            id = data.id,
            address = data.address,
            systemId = data.systemId,
            postCode = data.postCode,
            country = data.country,
            countryIsoCode = data.countryIsoCode,
            federalDistrict = data.federalDistrict,
            region = data.region,
            area = data.area,
            city = data.city,
            settlement = data.settlement,
            street = data.street,
            stead = data.stead,
            house = data.house,
            block = data.block,
            flat = data.flat,
            latitude = data.latitude,
            longitude = data.longitude,
            isFinalAddress = data.isFinalAddress,
            qcGeo = data.qcGeo,
        )
    }

    /**
     * Duration bounds are sent as given, unlike start filters, whose bounds are converted with
     * fromLocalToUTC.
     */
    private fun mapToNetworkTimeDurationFilter(data: TimeDurationFilter) : NetworkTimeDurationFilter{
        return NetworkTimeDurationFilter(data.from, data.to)
    }

    /**
     * Each bound is converted on its own: a filter with only from set sends a converted from and a
     * null to.
     */
    private fun mapToNetworkTimeStartFilter(data: TimeStartFilter): NetworkTimeStartFilter {
        return NetworkTimeStartFilter(
            from = data.from?.let { it.fromLocalToUTC() },
            to = data.to?.let { it.fromLocalToUTC() }
        )
    }

    /**
     * Copies activityId, rating and description; the rating value is not checked against any range
     * here.
     */
    fun mapToNetworkRatingRequest(ratingRequest: RatingRequest) : NetworkRatingRequest{
        return NetworkRatingRequest(
                activityId = ratingRequest.activityId ,
                rating = ratingRequest.rating,
                description = ratingRequest.description
        )
    }

    /**
     * Positional copy in the order wallet, number, expiresAt, owner, which must follow
     * NetworkAddCardData's constructor.
     */
    fun mapToNetworkAddCardData(data: AddCardData): NetworkAddCardData {
        return NetworkAddCardData(data.wallet, data.number, data.expiresAt, data.owner)
    }

    /**
     * Carries only the cancellation reason and comment; which vacancy they apply to is not part of
     * this object.
     */
    fun mapToNetworkDeleteVacancyItem(data: DeleteVacancyItem): NetworkDeleteVacancyItem {
        return NetworkDeleteVacancyItem(data.cancellationReason, data.cancellationComment)
    }

    /**
     * projectId is widened to Long for the network type; the invites list is passed through as
     * given, so an empty list stays empty rather than null.
     */
    fun mapToNetworkCheckExecutors(data: ProjectSpecifications, projectId: Int, invites: List<String>): NetworkCheckExecutors {
        return NetworkCheckExecutors(mapToNetworkProjectSpecifications(data), projectId.toLong(), invites)
    }

    /**
     * Zero and empty values mean "not set" and become null. Example: vacancyId 0L and query ""
     * send both as null, while vacancyId 12L and query "ann" are sent unchanged. A query made only
     * of spaces is not empty, so it is still sent. Missing vacancy specifications stay null, the
     * type is sent as its value, and page and size pass through unchanged.
     */
    fun mapToNetworkExecutors(executors: Executors, type: VacancyExecutorsType, query: String, page: Int, size: Int):NetworkExecutors {
        return NetworkExecutors(executors.vacancySpecifications?.let { mapToNetworkProjectSpecifications(it) },
            executors.vacancyId.takeIf { it != 0L },
            type.value,
            query.takeIf { query.length > 0 },
            executors.projectId,
            page, size)
    }

    /**
     * Positional arguments follow the order specifications, vacancyId, projectId, executor id,
     * phone. The Int id is widened to Long before the zero check, so id 0 becomes null. An empty
     * phone string becomes null too.
     */
    fun mapToNetworkCheckExecutor(executors: Executors, phone: String, id: Int): NetworkCheckExecutor {
        return NetworkCheckExecutor(
                executors.vacancySpecifications?.let { mapToNetworkProjectSpecifications(it)}, executors.vacancyId.takeIf { it != 0L }, executors.projectId, id.toLong().takeIf { it != 0L }, phone.takeIf { phone.length > 0 }
        )
    }

    /**
     * Same shape as the overload above, but executorId comes from the model and the phone may
     * already be null; a null or empty phone is sent as null.
     */
    fun mapToNetworkCheckExecutor(executors: CheckExecutor): NetworkCheckExecutor {
        return NetworkCheckExecutor(
                executors.vacancySpecifications?.let { mapToNetworkProjectSpecifications(it)}, executors.vacancyId.takeIf { it != 0L }, executors.projectId, executors.executorId.takeIf { executors.executorId != 0L }, executors.phone.takeIf { it != null && it.length > 0 }
        )
    }

    /**
     * daysOfWeek is sent as null when it is null or empty, so an empty selection is never sent as
     * []. Start and end times pass through unchanged.
     */
    fun mapToNetworkProjectSpecifications(data: ProjectSpecifications): NetworkProjectSpecifications {
        return NetworkProjectSpecifications(data.startTime, data.endTime, data.daysOfWeek.takeIf{it?.isNotEmpty() == true })
    }

    /**
     * The first sixteen arguments are positional and must follow NetworkCreateVacancyItem's
     * parameter order; the rest are named. Requirement forms, contacts and geocoding are each
     * mapped only when present. executorPhonesToInvite and the cancellation fields are copied as
     * they are.
     */
    fun mapToNetworkCreateVacancyItem(data: CreateVacancyRequestItem): NetworkCreateVacancyItem {

        return NetworkCreateVacancyItem(
            data.address,
            data.categoryId,
            data.positionId,
            data.id,
            data.executorsCount,
            data.endTime,
            data.startTime,
            data.latitude,
            data.longitude,
            data.notes,
            data.requirementes,
            data.isTemplate,
            data.daysOfWeek,
            data.makePhotoAfterWork,
            data.makePhotoBeforeWork,
            data.requirementForms?.map{ mapToNetworkCreateVacancyRequirementItem(it) }?.toMutableList(),
            uuidCode = data.uuidCode,
            categoryName = data.categoryName,
            positionName = data.positionName,
            clientName = data.clientName,
            contacts = data.contacts?.let { mapToNetworkProjectContacts(it) },
            geocoding = data.geocoding.takeIf { it != null }?.let { mapToNetworkGeocodingData(it) },
            cancellationReason = data.cancellationReason,
            cancellationComment = data.cancellationComment,
            executorPhonesToInvite = data.executorPhonesToInvite
        )
    }

    /**
     * Builds the two-level shape the network expects, with the names nested inside a
     * NetworkResponder rather than set on the candidate info itself.
     */
    fun mapToNetworkCandidateInfo(firstName: String, lastName: String): NetworkCandidateInfo {
        val responder = NetworkResponder(
                firstName = firstName,
                lastName = lastName
        )
        return NetworkCandidateInfo(networkResponder = responder)
    }

    /**
     * toMutableList gives each requirement item its own mutable copy of the selected values.
     */
    private fun mapToNetworkCreateVacancyRequirementItem(data: SelectedRequirementData): NetworkCreateVacancyRequirementItem {
        return NetworkCreateVacancyRequirementItem(data.id, data.requirementValues.toMutableList())
    }

    /**
     * An empty email becomes null, but the other string fields, including phone and middleName,
     * are sent even when empty. Geocoding is mapped only when present.
     */
    fun mapToNetworkUserEditData(data: UserEditData): NetworkUserEditData {
        return NetworkUserEditData(
            address = data.address,
            email = data.email.takeIf { data.email.length > 0 },
            firstName = data.firstName,
            lastName = data.lastName,
            logo = data.logo,
            middleName = data.middleName,
            phone = data.phone,
            uuid = data.uuid,
            latitude = data.latitude,
            longitude = data.longitude,
            geocoding = data.geocoding.takeIf { it != null }?.let { mapToNetworkGeocodingData(it) }
        )
    }

    /**
     * Positional copy of the registration codes, with performerType between codeSnils and
     * codeNumber, following NetworkPerformerRegistrationData's parameter order.
     */
    fun mapToNetworkPerformerRegistrationData(data: PerformerRegistrationData): NetworkPerformerRegistrationData {
        return NetworkPerformerRegistrationData(
            data.codeInn,
            data.codeOgrnip,
            data.codeSnils,
            data.performerType,
            data.codeNumber,
        )
    }

    /**
     * Positional copy in the order uuid, executorCardId, ids, fromEntityId; the ids list is passed
     * as given.
     */
    fun mapToNetworkWithdrawData(item: WithdrawData): NetworkTransferTransactions {
        return NetworkTransferTransactions(
                item.uuid,
                item.executorCardId,
                item.ids,
                item.fromEntityId
        )
    }

    /**
     * Positional copy of the card fields in the order token, expiresOn, number, owner, typePay,
     * userId.
     */
    fun mapToNetworkCardItem(cardItem: CardItem): NetworkCardItem {
        return NetworkCardItem(
                cardItem.token,
                cardItem.expiresOn,
                cardItem.number,
                cardItem.owner,
                cardItem.typePay,
                cardItem.userId
        )
    }

    /**
     * Used for the project's brand; the logo is mapped only when present, otherwise it is sent as
     * null.
     */
    private fun mapToNetworkProjectBrand(item: ProjectBrand) : NetworkProjectBrand {
        return NetworkProjectBrand(
            id = item.id,
            name = item.name,
            title = item.title,
            archived = item.archived,
            brandByDefault = item.brandByDefault,
            logoByDefault = item.logoByDefault,
            logo = item.logo?.let { mapToNetworkProjectBrandImage(it) }
        )
    }

    /**
     * Every step is mapped in list order. contacts is mapped unconditionally here, unlike the
     * optional contacts of a vacancy request.
     */
    private fun mapToNetworkDescriptionWizard(item: DescriptionWizard) : NetworkDescriptionWizard {
        return NetworkDescriptionWizard(
            steps = item.steps.map { mapToNetworkDescriptionWizardStep(it) },
            contacts = mapToNetworkProjectContacts(item.contacts)
        )
    }

    /**
     * The geocoding system is reduced to its tag, so the network entity carries that tag rather
     * than the system object itself.
     */
    private fun mapToNetworkGeocodingData(item: GeocodingData) : NetworkGeocodingData {
        return NetworkGeocodingData(item.system.tag, item.isReversed, item.dateTime)
    }

    /**
     * Copies position, type and text for a single wizard step.
     */
    private fun mapToNetworkDescriptionWizardStep(item: DescriptionWizardStep) : NetworkDescriptionWizardStep {
        return NetworkDescriptionWizardStep(
            position = item.position,
            type = item.type,
            text = item.text
        )
    }

    /**
     * Shared by the description wizard and vacancy mappers; only name and phone are sent.
     */
    private fun mapToNetworkProjectContacts(item: ProjectContacts) : NetworkProjectContacts {
        return NetworkProjectContacts(
            name = item.name,
            phone = item.phone
        )
    }

    /**
     * Copies url, name and size of the brand logo.
     */
    private fun mapToNetworkProjectBrandImage(item: ProjectBrandImage) : NetworkProjectBrandImage {
        return NetworkProjectBrandImage(
            url = item.url,
            name = item.name,
            size = item.size
        )
    }

    /**
     * Wraps the single continueWork value in its network object.
     */
    fun mapToNetworkContinueWork(item: ContinueWorkItem) : NetworkContinueWork {
        return NetworkContinueWork(
                item.continueWork
        )
    }

    /**
     * Copies phone, code, device id and login user type as they are; none of them is checked here.
     */
    fun mapToNetworkPhoneCodeData(phoneCodeData: PhoneCodeData): NetworkPhoneCodeData {
        return NetworkPhoneCodeData(
            phone = phoneCodeData.phone,
            appmetricaDeviceId = phoneCodeData.appmetricaDeviceId,
            code = phoneCodeData.code,
            loginUserType = phoneCodeData.loginUserType
        )
    }

    /**
     * Every passport field is copied by name, unchanged, including fullMrz and the recognized
     * flag.
     */
    fun mapToNetworkPassportData(data: PassportData) : NetworkPassportData {
        return NetworkPassportData(
            authority = data.authority,
            authorityCode = data.authorityCode,
            birthdate = data.birthdate,
            birthplace = data.birthplace,
            dateRegistration = data.dateRegistration,
            fullMrz = data.fullMrz,
            gender = data.gender,
            id = data.id,
            issueDate = data.issueDate,
            name = data.name,
            patronymic = data.patronymic,
            recognized = data.recognized,
            series = data.series,
            surname = data.surname
        )
    }
}
