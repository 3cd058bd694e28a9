/*
 * Holds the data for one offer card as a single immutable-by-default record, with its nested
 * chips, banners, shifts, stations, price items and filters carried as lists of other item types;
 * nearly all displayed values are kept as strings, while ids, coordinates and flags stay typed.
 */
package com.seldevex.dap.mobile.uikit.screens.offerCard.data

import com.seldevex.dap.mobile.uikit.block.data.ChipsItem

/**
 * Every parameter has a default, so OfferCardItem() yields an empty card: zeros, blank strings,
 * empty lists, OfferTypeState.Default and coordinates 0.0, 0.0. Six fields are var (price,
 * description, banners, badges, banner, shifts) and can be reassigned in place; because the
 * generated equals, hashCode and copy include them, reassigning one changes the item's equality
 * and hash.
 */
data class OfferCardItem(
    val offerId: Int = 0,
    val categoryId: Int = 0,
    val brandId: Int = 0,
    val offerIdText: String = "",
    val offerIdTitle: String = "",
    val projectId: Long = 0,
    val name: String = "",
    val nameBrand: String = "",
    val brandTitle: String = "",
    val categoryName: String = "",
    val acceptButton: String = "",
    val logo: String = "",
    val date: String = "",
    val dateDay: String = "",
    val time: String = "",
    val timeToStart: String = "",
    val hours: String = "",
    val distance: String = "",
    val address: String = "",
    val addressTitle: String = "",
    var price: String = "",
    val priceByHour: String = "",
    val priceByHourHint: String = "",
    val priceByDay: String = "",
    val priceByDayHint: String = "",
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val isFavorite: Boolean = false,
    val quickFilterBonus: ChipsItem = ChipsItem(),
    val moreTasksTitle: String = "",
    val moreShiftsButton: String = "",
    val tags: List<String> = listOf(),
    val quickFilters: List<OffersCardFilterItem> = listOf(),
    var description: List<OfferCardDescriptionItem> = listOf(),
    val stations: List<OfferCardStationItem> = listOf(),
    var banners: List<OfferCardBannerItem> = listOf(),
    var badges: List<ChipsItem> = listOf(),
    var banner: List<OfferCardBannerItem> = emptyList(),
    var shifts: List<OffersCardShiftItem> = emptyList(),
    val typeState: OfferTypeState = OfferTypeState.Default,
    val dayPrice: String = "",
    val dayPriceValue: String = "",
    val partPrice: String = "",
    val partPriceValue: String = "",
    val partPriceText: String = "",
    val partPriceButtonCalculator: String = "",
    val partPriceButtonCoefficient: String = "",
    val partItems: List<OffersCardPriceItem> = listOf(),
    val linkPrice: String = "",
    val buttonInfo: Boolean = false
)
