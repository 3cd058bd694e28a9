/*
 * Demand deeplink to a project's task list, needing both project id and filter.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

data class DemandTaskListDeeplink(val projectId: Int, val filter: Filter) : Deeplink(), DemandDeeplink
