/*
 * Sealed result root; subclasses must live in this package and module.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class MarketplaceDetailedVacancyEntity
