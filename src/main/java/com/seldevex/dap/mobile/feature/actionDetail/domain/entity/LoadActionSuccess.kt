/*
 * Success case of LoadActionEntity, holding an ActionItem, unlike GetActionSuccess, which holds an
 * ActionViewItem.
 */
package com.seldevex.dap.mobile.feature.actionDetail.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.ActionItem

data class LoadActionSuccess(val action: ActionItem): LoadActionEntity()
