/*
 * Lists every state the card-change view model can publish: dismiss, loader on and off, a save
 * error message, and two kinds of field errors.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel

import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData

internal sealed class CardChangeViewModelState {
    data object DismissCardView : CardChangeViewModelState()
    data object ShowCardViewLoader : CardChangeViewModelState()
    data object HideCardViewLoader : CardChangeViewModelState()

    data class ShowCardViewError(val message: String) : CardChangeViewModelState()
    /**
     * The map keyed by CardViewErrorData, with a Boolean per key, is passed on unchanged from the
     * interactor's validation result. ShowEmptyError carries a map of the same shape.
     */
    data class ShowCardValidationError(val errors: Map<CardViewErrorData, Boolean>) :
        CardChangeViewModelState()

    data class ShowEmptyError(val errors: Map<CardViewErrorData, Boolean>) :
        CardChangeViewModelState()
}
