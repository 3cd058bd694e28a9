/*
 * Describes one offer by its brand, address, category, cost and time window.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import java.time.ZonedDateTime

/**
 * The time defaults read the clock at each construction, so two default-built instances can
 * compare unequal.
 */
data class MainOffersData(
    val id: Int = 0,
    val timeStart: ZonedDateTime? = ZonedDateTime.now(),
    val timeEnd: ZonedDateTime? = ZonedDateTime.now(),
    val brandName: String = "",
    val brandImage: String = "",
    val address: String = "",
    val categoryName: String = "",
    val cost: Double = .0,
    val allHours: Int = 0
)
