/*
 * Handles a quick filter tap in two steps: it first sends the analytics event for the filter type,
 * then always navigates through the interactor with that filter.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.viewModel

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.block.data.QuickFilterType
import timber.log.Timber

/**
 * Функция роутинга на основе кнопки
 */
internal suspend fun MainCommonViewModel.runTasksAction(
    filter: QuickFilterItem,
    hostController: NavHostController
) {
    // Four types have their own event, e.g. IsNearby sends NearbyTasksTap; other types only log.
    when (filter.type) {
        QuickFilterType.IsBonus -> sendEvent(EventType.BonusTap)
        QuickFilterType.IsIncreased -> sendEvent(EventType.IncreasedRateTap)
        QuickFilterType.IsFavorite -> sendEvent(EventType.FavTasksTap)
        QuickFilterType.IsNearby -> sendEvent(EventType.NearbyTasksTap)
        else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
    }

    // Runs for every filter type, including those that sent no event.
    interactor.goFromQuickFilter(filter, hostController)
}
