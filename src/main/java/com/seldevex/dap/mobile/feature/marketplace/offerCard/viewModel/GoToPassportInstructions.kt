/*
 * Reacts to an offer card banner item: when the item's state is the passport banner, it asks the
 * interactor to open the passport instruction stories; for any other state it only writes a debug
 * log.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferBannerState
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardBannerItem

import timber.log.Timber

// Only the "no passport" banner leads to the passport instruction stories
internal suspend fun OfferCardViewModel.goToPassportInstructions(
    item: OfferCardBannerItem,
    interactor: IOfferCardInteractor
) {
    when (item.state) {
        // Suspends until the interactor's goToInstructions returns, so callers must run this
        // inside a coroutine.
        OfferBannerState.NoPassport -> interactor.goToInstructions(StoryType.PassportInstruction)
        else -> Timber.d(
            LogsMessages.NoActionRequired.message,
            LogsTypes.NoActionRequiredType
        )
    }
}
