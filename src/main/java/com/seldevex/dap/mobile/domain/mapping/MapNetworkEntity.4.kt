package com.seldevex.dap.mobile.domain.mapping

import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryItem
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.client.ClientRateData
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferCoefficient
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsAcceptItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferShiftsItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersCoefficientRange
import com.seldevex.dap.mobile.core.domain.entity.models.payment.TransactionData
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.RequirementDocument
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CostMonthItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedPermanentVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.FieldItem
import com.seldevex.dap.mobile.network.entity.NetworkDocumentInfo
import com.seldevex.dap.mobile.network.entity.NetworkDocumentPhotoImage
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy
import com.seldevex.dap.mobile.network.entity.NetworkPosition
import com.seldevex.dap.mobile.network.entity.NetworkRequirementDocument
import com.seldevex.dap.mobile.network.entity.categories.NetworkCategoryItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkActivityItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOfferItem
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficient
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersCoefficientRange
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersVacancyShift
import com.seldevex.dap.mobile.network.entity.payment.NetworkQuantizedPaymentItem
import com.seldevex.dap.mobile.network.entity.work.NetworkRateClientData
import com.seldevex.dap.mobile.shared.domain.entity.IncreasingCoefficient
import com.seldevex.dap.mobile.shared.domain.entity.IncreasingCoefficientRange
import java.time.ZonedDateTime

/**
 * This class holds no state; each call builds new domain objects from one network item.
 */
class MapNetworkEntity {

    /**
     * Every nullable field gets a neutral value, so the screen never sees null. Missing
     * coordinates become 0.0, which looks the same as a real point at latitude 0, longitude 0. A
     * missing cost bound becomes 0.0 on that side only.
     */
    fun mapNetworkMarketplaceDetailedVacancies(networkItem: NetworkMarketplaceDetailedVacancy): DetailedPermanentVacancyItem {
        return DetailedPermanentVacancyItem(
            id = networkItem.id,
            brandName = networkItem.brandName ?: "",
            categoryName = networkItem.categoryName ?: "",
            address = networkItem.address ?: "",
            vacancyCostPerMonth = CostMonthItem(networkItem.constMonth?.from ?: 0.0, networkItem.constMonth?.to ?: 0.0),
            vacancyCreateDate = networkItem.date ?: "",
            vacancyFields = mapMarketplaceVacanciesFields(networkItem.fields ?: emptyList()),
            vacancyDescriptionFields = networkItem.descriptionField?.map {
                FieldItem(value =  it.value, title = it.title)
            } ?: emptyList(),
            vacancyDescription = networkItem.descriptionString ?: "",
            latitude = networkItem.latitude ?: 0.0,
            longitude = networkItem.longitude ?: 0.0,
            isResponded = networkItem.isResponded ?: false,
            distance = networkItem.distance ?: 0.0,
            keySkills = networkItem.keySkills ?: emptyList()
        )
    }

    /**
     * Nested objects that are absent stay null rather than getting defaults. Shifts and increasing
     * coefficients also stay null when absent, not empty, so callers must tell "none sent" from
     * "empty list". Features, stations, quick filters and banners are mapped in their received
     * order.
     */
    fun mapNetworkOfferItem(networkItem: NetworkOfferItem): OfferItem {
        return with(networkItem) {
            OfferItem(
                clientCompany = clientCompany?.let { mapClientCompany(it) },
                clientUserData = clientUserData?. let { mapClientUserData(it) },
                executor = executor?. let { mapClientUserData(it) },
                category = category?.let { mapCategoryItem(it) },
                startTime = startTime,
                endTime = endTime,
                id = id,
                projectId = projectId,
                place = place,
                uuid = uuidCode,
                position = position?.let { mapNetworkPosition(it) },
                salary = salary,
                notes = notes,
                createdDate = createdDate,
                endDate = endDate,
                projectDescription = projectDescription,
                isFavorite = isFavorite,
                uploadLogo = existLogo,
                tags = features.map { mapTagData(it) },
                salaryType = salaryType ?: SalaryType.NORMAL,
                brand = mapNetworkProjectBrand(brand),
                latitude = latitude,
                longitude = longitude,
                title = title,
                distance = distance,
                logo = logo,
                access = access,
                workedBefore = workedBefore,
                approveStatus = approveStatus,
                status = status,
                unavailabilityReason = unavailabilityReason,
                costForAllDay = costForAllDay,
                allHours = allHours,
                isAvailable = isAvailable,
                alreadyAssignedOnVacancy = alreadyAssignedOnVacancy,
                stations = stations.map { mapOffersStationItem(it) },
                quickFilters = quickFilters.map { mapOffersQuickFilterItem(it) },
                timeStart = timeStart,
                timeEnd = timeEnd,
                clientName = clientName,
                categoryName = categoryName,
                categoryId = categoryId,
                descriptionWizard = descriptionWizard?.let { mapDescriptionWizard(it) },
                shifts = shifts?.map { mapShiftsItem(it) },
                itemCost = itemCost,
                increasingCoefficients = increasingCoefficients?.map { mapCoefficient(it) },
                itemsIncluded = itemsIncluded,
                taskInfoItemsText = taskInfoItemsText,
                unitCodeShort = unitCodeShort,
                salaryCalculatorUrl = salaryCalculatorUrl,
                showInstructionButton = showInstructionButton,
                banner = banner.map {
                    // The nested category's id wins over the flat categoryId, so a banner gets the
                    // flat value only when the offer carries no category object.
                    mapOffersBannerItem(it, networkItem.category?.id ?: networkItem.categoryId)
                }
            )
        }
    }

    fun mapCategoryItem(networkCategoryItem: NetworkCategoryItem): CategoryItem {
        return CategoryItem(
            description = networkCategoryItem.description,
            id = networkCategoryItem.id,
            name = networkCategoryItem.name,
            timeToClose = networkCategoryItem.timeToClose,
            isProcessingCategory = networkCategoryItem.isProcessingCategory
        )
    }

    private fun mapCoefficient(networkItem: NetworkOffersCoefficient): OfferCoefficient =
        OfferCoefficient(
            coefficient = networkItem.coefficient,
            paymentPerHour = networkItem.paymentPerHour,
            range = mapCoefficientRange(networkItem.range)
        )

    /**
     * This takes the same input as mapCoefficient but builds the shared IncreasingCoefficient
     * types. The range is mapped first here, which matters only if the range mapping ever has side
     * effects.
     */
    private fun mapIncreasingCoefficient(networkItem: NetworkOffersCoefficient): IncreasingCoefficient =
        IncreasingCoefficient(
            range = mapIncreasingCoefficientRange(networkItem.range),
            coefficient = networkItem.coefficient,
            paymentPerHour = networkItem.paymentPerHour,
        )

    private fun mapCoefficientRange(networkItem: NetworkOffersCoefficientRange): OffersCoefficientRange =
        OffersCoefficientRange(
            from = networkItem.from,
            to = networkItem.to
        )

    private fun mapIncreasingCoefficientRange(networkItem: NetworkOffersCoefficientRange): IncreasingCoefficientRange =
        IncreasingCoefficientRange(
            from = networkItem.from,
            to = networkItem.to
        )

    /**
     * Missing start or end times fall back to the moment of mapping, so such a shift has near-zero
     * length and its times change on every remap. A missing id becomes 0, and missing amounts and
     * hours become 0.
     */
    private fun mapShiftsItem(networkItem: NetworkOffersVacancyShift): OfferShiftsItem {
        return OfferShiftsItem(
            id = networkItem.id ?: 0,
            timeStart = networkItem.timeStart ?: ZonedDateTime.now(),
            timeEnd = networkItem.timeEnd ?: ZonedDateTime.now(),
            salaryOfExecutor = networkItem.salaryOfExecutor ?: 0.0,
            costForAllDay = networkItem.costForAllDay ?: 0.0,
            allHours = networkItem.allHours ?: 0
        )
    }

    /**
     * The executorId field takes the network activityId, and status takes the available flag. The
     * names differ between the two layers, so match fields by this pairing, not by name.
     */
    fun mapAcceptShiftsItem(networkItem: NetworkActivityItem): OfferShiftsAcceptItem {
        return OfferShiftsAcceptItem(
            status = networkItem.available,
            executorId = networkItem.activityId,
            vacancyId = networkItem.vacancyId
        )
    }

    fun mapClientRateData(networkItem: NetworkRateClientData): ClientRateData {
        return ClientRateData(
            projectId = networkItem.projectId,
            isAuto = networkItem.auto
        )
    }

    fun mapTransactionData(networkItem: NetworkQuantizedPaymentItem): TransactionData {
        return TransactionData(
            id = networkItem.id,
            date = networkItem.date,
            amount = networkItem.amount,
            title = networkItem.title,
            text = networkItem.text
        )
    }

    /**
     * Only documentNumber gets a default (""). The other fields pass through with whatever
     * nullability the network type allows. Images keep their received order.
     */
    fun mapDocumentInfo(networkItem: NetworkDocumentInfo): DocumentInfo {
        return DocumentInfo(
            id = networkItem.id,
            name = networkItem.name,
            instruction = networkItem.instruction,
            images = networkItem.images.map { mapNetworkDocumentPhotoImage(it) },
            status = networkItem.status,
            rejectionReason = networkItem.rejectionReason,
            type = networkItem.type,
            documentNumber = networkItem.documentNumber ?: ""
        )
    }

    fun mapNetworkDocumentPhotoImage(networkItem: NetworkDocumentPhotoImage): DocumentPhotoImage {
        return DocumentPhotoImage(
            id = networkItem.id,
            url = networkItem.url,
        )
    }

    /**
     * A freshly mapped category always starts enabled and unselected. Any real selection state
     * must be applied after mapping. The outer id repeats the category's own id.
     */
    fun mapCategoryToCategoryWithStatus(networkCategoryItem: NetworkCategoryItem): CategoryWithStatusItem {
        return CategoryWithStatusItem(
            id = networkCategoryItem.id,
            categoryItem = mapCategoryItem(networkCategoryItem),
            isDisabled = false,
            isSelected = false
        )
    }

    /**
     * The output keeps the input order and size. An empty input gives an empty list.
     */
    fun mapCategoriesToCategoryWithStatusList(networkItems: List<NetworkCategoryItem>): List<CategoryWithStatusItem> {
        return networkItems.map { mapCategoryToCategoryWithStatus(it) }
    }

    /**
     * The category is required and always mapped. Employee, requirement documents and description
     * wizard stay null when the server omits them.
     */
    fun mapNetworkPosition(networkPosition: NetworkPosition): Position {
        return Position(
            id = networkPosition.id,
            name = networkPosition.name,
            categoryItem = mapCategoryItem(networkPosition.categoryItem),
            employee = networkPosition.employee?.let { mapUserData(it) },
            requirementDocuments = networkPosition.requirementDocuments?.map { mapNetworkRequirementDocument(it) },
            descriptionWizard = networkPosition.descriptionWizard?.let { mapDescriptionWizard(it) }
        )
    }

    fun mapNetworkRequirementDocument(networkItem: NetworkRequirementDocument): RequirementDocument =
        RequirementDocument(
            id = networkItem.id,
            name = networkItem.name,
        )

}
