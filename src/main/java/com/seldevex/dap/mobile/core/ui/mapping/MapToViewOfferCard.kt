package com.seldevex.dap.mobile.core.ui.mapping

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.helpers.DistanceHelper
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardDescriptionItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardStationItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardTasksItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferTypeState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardFilterItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardPriceItem
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OffersCardShiftItem
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import com.seldevex.dap.mobile.uikit.utils.getSum
import java.time.ZoneId
import java.time.ZonedDateTime

/*
 * The offer card's mappings, read off OfferCardInteractor: the full card of an offer, its shorter
 * and empty forms, the banner variants for executors without a passport, with a pending passport
 * or with missing documents, the suggested tasks and the shift selection.
 */

private fun MapToView.offerSum(sum: Double): String =
    context.getString(R.string.walletScreen_sumDescription, sum.getSum())

/** The banner kind the server names: the names OfferCardInteractor.getBannerParams knows. */
private fun bannerState(name: String): OfferBannerState = when (name) {
    "passportNeeded" -> OfferBannerState.NoPassport
    "passportVerify" -> OfferBannerState.PendingPassport
    "noDocument" -> OfferBannerState.NoDocument
    "noDocuments" -> OfferBannerState.NoDocuments
    "noCategory" -> OfferBannerState.NoCategory
    "noCategorySign" -> OfferBannerState.NoCategorySign
    "categoryPending" -> OfferBannerState.PendingCategory
    "categorySignPending" -> OfferBannerState.PendingCategorySign
    "documentPending" -> OfferBannerState.PendingDocument
    "documentsPending" -> OfferBannerState.PendingDocuments
    "testLink" -> OfferBannerState.TestLink
    else -> OfferBannerState.Undefined
}

private fun OfferBannerItem.toCardBanner(): OfferCardBannerItem = OfferCardBannerItem(
    title = title,
    subtitle = subtitle,
    text = description,
    deeplink = deeplink,
    name = name,
    categoryId = categoryId,
    state = bannerState(name)
)

/** Test links show only with the testing feature, signing banners only with the sign feature. */
private fun List<OfferCardBannerItem>.byFeatures(isFeatureTesting: Boolean, isFeatureSign: Boolean) =
    filter {
        when (it.state) {
            OfferBannerState.TestLink -> isFeatureTesting
            OfferBannerState.NoCategorySign, OfferBannerState.PendingCategorySign -> isFeatureSign
            else -> true
        }
    }

/**
 * The full card of an offer. The distance shows only when measured from the user's location; the
 * shifts show only with multiple jobs, the offer's own and those in selected marked; a job-price offer shows its
 * price per item and its coefficients.
 */
fun MapToView.mapOfferCard(
    offer: OfferItem,
    selected: List<OffersCardShiftItem>,
    coordinates: Coordinates?,
    isUseCurrentLocation: Boolean,
    isFeatureMultipleJobs: Boolean,
    isJobPriceFeature: Boolean,
    isInstructions: Boolean,
): OfferCardItem {
    val isJobPrice = isJobPriceFeature && offer.itemCost != null
    val selectedIds = selected.map { it.id }.toSet()
    return OfferCardItem(
        offerId = offer.id,
        categoryId = offer.categoryId,
        brandId = offer.brand.id,
        offerIdText = offer.id.toString(),
        projectId = offer.projectId,
        name = offer.getNameSheet(),
        nameBrand = offer.getBrandNameSheet(),
        brandTitle = offer.brand.title,
        categoryName = offer.category?.name ?: offer.categoryName,
        logo = offer.brand.logo?.url?.ifEmpty { null } ?: offer.logo.orEmpty(),
        date = formatDate(DateState.DayWeeklyFull, context, offer.timeStart),
        dateDay = formatDate(DateState.Day, context, offer.timeStart),
        time = formatDate(DateState.TimeRange, context, offer.timeStart, offer.timeEnd),
        hours = if (offer.allHours > 0) {
            context.resources.getQuantityString(
                com.seldevex.dap.mobile.core.R.plurals.time_in_numbers_hours, offer.allHours, offer.allHours
            )
        } else "",
        distance = if (isUseCurrentLocation && coordinates != null) DistanceHelper.getFormatDistance(offer.distance) else "",
        address = offer.place.orEmpty(),
        price = if (isJobPrice) offerSum(offer.itemCost ?: 0.0) else offerSum(offer.salary.toDouble()),
        priceByDay = if (!isJobPrice && offer.costForAllDay > 0.0) offerSum(offer.costForAllDay) else "",
        longitude = offer.longitude ?: 0.0,
        latitude = offer.latitude ?: 0.0,
        isFavorite = offer.isFavorite,
        tags = offer.features.map { it.name },
        quickFilters = offer.quickFilters.map { OffersCardFilterItem(id = it.id, image = it.image) },
        description = offer.projectDescription.orEmpty().takeIf { it.isNotEmpty() }
            ?.let { listOf(OfferCardDescriptionItem(description = it)) }.orEmpty(),
        stations = offer.stations.map { OfferCardStationItem(it.name, it.color) },
        banner = offer.banner.map { it.toCardBanner() },
        // the offer's own shift comes picked, as the interactor remembers it (saveShifts)
        shifts = if (isFeatureMultipleJobs) {
            offer.shifts.orEmpty().map { mapOfferCardShift(it, it.id == offer.id || it.id in selectedIds, isJobPrice) }
        } else emptyList(),
        typeState = if (isJobPrice) OfferTypeState.JobPrice else OfferTypeState.Default,
        partPriceText = if (isJobPrice) offer.taskInfoItemsText.orEmpty() else "",
        partItems = if (isJobPrice) offer.increasingCoefficients.orEmpty().map {
            OffersCardPriceItem(
                count = "${it.range.from}–${it.range.to}",
                coefficient = it.coefficient.toString(),
                price = offerSum(it.paymentPerHour)
            )
        } else emptyList(),
        linkPrice = offer.salaryCalculatorUrl.orEmpty(),
        buttonInfo = isInstructions
    )
}

/** An unauthenticated user's card: without banners and shifts to take. */
fun MapToView.mapShortOfferCard(state: OfferItemState, offer: OfferItem, item: OfferCardItem): OfferCardItem =
    item.copy(banner = emptyList(), shifts = emptyList())

/** A deleted, taken or shiftless offer: the card without banners and shifts. */
fun MapToView.mapEmptyOfferCard(item: OfferCardItem): OfferCardItem =
    item.copy(banner = emptyList(), shifts = emptyList())

/** An executor without a passport: the passport banner leads, its info button with instructions. */
fun MapToView.mapPassportlessOfferCard(item: OfferCardItem, isPassportInstructions: Boolean): OfferCardItem =
    item.copy(
        banner = listOf(
            OfferCardBannerItem(
                text = context.getString(R.string.fragment_offer_document),
                name = "passportNeeded",
                buttonInfo = isPassportInstructions,
                state = OfferBannerState.NoPassport
            )
        ) + item.banner.filter { it.state != OfferBannerState.NoPassport }
    )

/** An executor whose passport is being checked: the pending banner leads the offer's banners. */
fun MapToView.mapPassportPendingOfferCard(
    executor: ExecutorProfile?,
    offer: OfferItem,
    item: OfferCardItem,
    isFeatureTesting: Boolean,
    isFeatureSign: Boolean,
): OfferCardItem {
    val banners = offer.banner.map { it.toCardBanner() }.byFeatures(isFeatureTesting, isFeatureSign)
    val pending = banners.firstOrNull { it.state == OfferBannerState.PendingPassport }
        ?: OfferCardBannerItem(name = "passportVerify", state = OfferBannerState.PendingPassport)
    return item.copy(banner = listOf(pending) + banners.filter { it !== pending })
}

/** An offer that needs documents or a category first: its banners, as the features allow. */
fun MapToView.mapDocumentOfferCard(
    executor: ExecutorProfile?,
    offer: OfferItem,
    item: OfferCardItem,
    isFeatureTesting: Boolean,
    isFeatureSign: Boolean,
): OfferCardItem =
    item.copy(banner = offer.banner.map { it.toCardBanner() }.byFeatures(isFeatureTesting, isFeatureSign))

/** A suggested task under the offer card: its day, hours and pay, in the task's own time zone. */
internal fun MapToView.mapOfferCardTask(task: VacancyShort): OfferCardTasksItem {
    val zone = task.timeZone?.takeIf { it.isNotEmpty() }?.let { runCatching { ZoneId.of(it) }.getOrNull() }
        ?: ZoneId.systemDefault()
    val start = task.startTime?.let { ZonedDateTime.ofInstant(it.toInstant(), zone) }
    val end = task.endTime?.let { ZonedDateTime.ofInstant(it.toInstant(), zone) }
    return OfferCardTasksItem(
        offerId = task.vacancyId ?: 0,
        date = formatDate(DateState.DayWeeklyFull, context, start),
        time = formatDate(DateState.TimeRange, context, start, end),
        priceByHour = offerSum(task.cost),
        priceByDay = if (task.costForAllDay > 0.0) offerSum(task.costForAllDay) else ""
    )
}

/** The card with the given shifts marked as selected and the others not. */
fun MapToView.mapOfferCardTaskShifts(
    offer: OfferCardItem,
    selected: List<OffersCardShiftItem>,
    isJobPrice: Boolean,
): OfferCardItem {
    val ids = selected.filter { it.selected }.map { it.id }.toSet()
    return offer.copy(shifts = offer.shifts.map { it.copy(selected = it.id in ids) })
}
