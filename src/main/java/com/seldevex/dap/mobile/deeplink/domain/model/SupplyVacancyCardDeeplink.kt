/*
 * Deeplink value that also implements SupplyDeeplink, identified by one Int id.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class SupplyVacancyCardDeeplink(val id: Int) : Deeplink(), SupplyDeeplink
