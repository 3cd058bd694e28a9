/*
 * Holds the withdraw screen's chosen card, a no-card flag and an error flag as read-only state
 * flows for the screen to observe. Each setter writes through a viewModelScope coroutine, so
 * observers see the change only after that coroutine runs, not when the setter returns.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WithdrawScreenViewModel: ViewModel(){

    //SELECT CARD
    private val card = MutableStateFlow(CardViewItem())
    val cardState: StateFlow<CardViewItem> = card.asStateFlow()

    /**
     * Starts true, so no card counts as chosen until setCard runs and sets it to false.
     */
    private val cardEmpty = MutableStateFlow(true)
    val cardEmptyState: StateFlow<Boolean> = cardEmpty.asStateFlow()

    fun setCard(card: CardViewItem) {
        viewModelScope.launch{
            this@WithdrawScreenViewModel.card.value = card
            cardEmpty.value = false
        }
    }

    fun setEmptyCard(cardEmpty: Boolean) {
        viewModelScope.launch{
            this@WithdrawScreenViewModel.cardEmpty.value = cardEmpty
        }
    }

    private val errorEmpty = MutableStateFlow(false)
    val errorEmptyState: StateFlow<Boolean> = errorEmpty.asStateFlow()

    fun setErrorEmpty(errorEmpty: Boolean) {
        viewModelScope.launch{
            this@WithdrawScreenViewModel.errorEmpty.value = errorEmpty
        }
    }

    /**
     * Resets only the error flag; the chosen card and the no-card flag keep their values.
     */
    fun clearData(){
        setErrorEmpty(false)
    }

}
