/*
 * Demand deeplink to one project card by id, in view mode by default.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class DemandProjectCardDeeplink(val mode: Mode = Mode.VIEW, val id: Int) : Deeplink(), DemandDeeplink
