/*
 * Models a filters load as either success carrying MainFiltersData or a payload-free error,
 * matched exhaustively.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData

sealed class MainFiltersEntity {
    data class MainFiltersSuccess(
        val item: MainFiltersData
    ) : MainFiltersEntity()

    data object MainFiltersError : MainFiltersEntity()
}
