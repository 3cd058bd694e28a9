/*
 * Sealed result root for vacancy lists; a when over it is exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

sealed class MarketplaceVacancyEntity
