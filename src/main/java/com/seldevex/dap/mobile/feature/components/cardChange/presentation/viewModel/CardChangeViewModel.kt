/*
 * Validates the card details a user enters and saves them through the interactor, reporting
 * progress and outcome as LiveData states. Saving starts with the public saveCard, which asks the
 * interactor to check the raw strings. A validation or empty-field result is published at once.
 * Only a successful check reaches the private overload, which launches a coroutine that shows the
 * loader and calls addCard. The result of addCard ends the flow with either an error message or a
 * dismiss signal.
 */
package com.seldevex.dap.mobile.feature.components.cardChange.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.cardChange.ICardChangeInteractor
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardAddSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardEmptyState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardErrorState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.domain.entity.useCase.CardSuccessState
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.stringProvider.CardViewStringProvider
import java.time.YearMonth
import javax.inject.Inject

class CardChangeViewModel @Inject constructor(
    private val interactor: ICardChangeInteractor,
    private val stringProvider: CardViewStringProvider,
) : BaseViewModel() {

    /**
     * Only this class writes the state. Observers get the read-only view below, and LiveData keeps
     * just the latest value, so a late observer sees only the most recent state.
     */
    private val mutableState: MutableLiveData<CardChangeViewModelState> = MutableLiveData()
    internal val state: LiveData<CardChangeViewModelState> = mutableState

    fun saveCard(name: String, number: String, date: String) {

        // The interactor parses and checks the raw strings. The success branch carries the parsed
        // values, including the expiry as a YearMonth, which the private overload needs.
        when (val state = interactor.checkCardState(
            cardNumber = number,
            expiration = date,
            owner = name
        )) {
            is CardErrorState -> {
                mutableState.value = CardChangeViewModelState.ShowCardValidationError(state.errors)
            }

            is CardEmptyState -> {
                mutableState.value = CardChangeViewModelState.ShowEmptyError(state.errors)
            }

            is CardSuccessState -> {
                // Calls the private overload, chosen by its parameter names and types, using the
                // values the check produced rather than the raw input strings.
                saveCard(
                    owner = state.name,
                    expiration = state.expiration,
                    number = state.number,
                )

            }
        }

    }

    private fun saveCard(owner: String, expiration: YearMonth, number: String) {
        viewModelScope.launch {
            // Set before addCard is called, so the loader is visible for the whole save.
            mutableState.value = CardChangeViewModelState.ShowCardViewLoader
            when (val result = interactor.addCard(
                number = number,
                expiresOn = expiration,
                owner = owner,
            )) {
                is CardAddErrorState -> {
                    // Hides the loader before posting the error. Each setValue is delivered to
                    // active observers in turn, so the UI sees the loader close first and then the
                    // message.
                    mutableState.value = CardChangeViewModelState.HideCardViewLoader
                    mutableState.value = CardChangeViewModelState.ShowCardViewError(result.message)
                }

                CardAddSuccessState -> {
                    // No HideCardViewLoader is sent on success. The dismiss state alone ends the
                    // flow.
                    mutableState.value = CardChangeViewModelState.DismissCardView
                }
            }
        }

    }
}
