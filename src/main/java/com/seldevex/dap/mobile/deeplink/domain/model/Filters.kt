/*
 * Holds the filter criteria a deeplink can carry as one immutable value. Every field except link
 * is nullable and defaults to null, so a caller sets only the criteria it has. The three options
 * withMed, nightShifts and fastPayout take a FiltersType value.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

import java.time.ZonedDateTime

/**
 * Being a data class, two Filters with equal fields compare equal, and copy can change single
 * criteria while keeping the rest.
 */
data class Filters(
    val link: String = "",
    val title: String? = null,
    val onlyAvailable: Boolean? = null,
    val quickFilters: List<String>? = null,
    val cityGroups: List<Int>? = null,
    val timeStartFilters: List<Time>? = null,
    val timeDurationFilters: List<Duration>? = null,
    val distanceFrom: Distance? = null,
    val brands: List<Int>? = null,
    val categories: List<Int>? = null,
    val positions: List<Int>? = null,
    val ids: List<Int>? = null,
    val metaCategories: List<Int>? = null,
    val metaBrands: List<Int>? = null,
    val excludedMetaBrands: List<Int>? = null,
    val metaBrandNames: List<String>? = null,
    val metaCategoryNames: List<String>? = null,
    val timeStart: ZonedDateTime? = null,
    val timeEnd: ZonedDateTime? = null,
    val withMed: FiltersType? = null,
    val nightShifts: FiltersType? = null,
    val fastPayout: FiltersType? = null,
    val maxDistance: Int? = null,
    val malls: List<Int>? = null
)
