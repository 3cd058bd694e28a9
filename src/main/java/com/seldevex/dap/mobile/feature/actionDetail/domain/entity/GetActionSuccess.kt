/*
 * Success case of GetActionEntity, wrapping the fetched ActionViewItem; being a data class, it
 * compares by that value.
 */
package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem

data class GetActionSuccess(val action: ActionViewItem): GetActionEntity()
