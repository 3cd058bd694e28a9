/*
 * Holds the state of a card view screen: the chosen card and its view state, the entered name,
 * number and date, per-field error flags, and snackbar flags. Validation results arrive through
 * the map overloads of setErrorEmpty and setError. Edits arrive through setName, setNumber and
 * setDate. Each edit clears that field's stored errors, both snackbar flags and the message, then
 * recomputes whether the text still matches the card.
 */
package com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.data.CardViewErrorData
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItem
import com.seldevex.dap.mobile.feature.payments.quant.withdraw.presentation.view.data.CardViewItemState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WalletCardViewScreenViewModel : ViewModel() {
    private val card = MutableStateFlow(CardViewItem())
    val cardState: StateFlow<CardViewItem> = card.asStateFlow()

    private val cardView = MutableStateFlow<CardViewItemState>(CardViewItemState.CardEmpty)
    val cardViewState: StateFlow<CardViewItemState> = cardView.asStateFlow()

    /**
     * A copy of the map from the last setErrorEmpty call, so the field setters' in-place writes
     * never reach the caller's map.
     */
    private val errorEmpty = MutableStateFlow(mutableMapOf<CardViewErrorData, Boolean>())
    private val errorEmptyState = errorEmpty.asStateFlow()

    private val error = MutableStateFlow(mutableMapOf<CardViewErrorData, Boolean>())
    private val errorState = error.asStateFlow()

    private val name = MutableStateFlow("")
    val nameState: StateFlow<String> = name.asStateFlow()

    private val number = MutableStateFlow("")
    val numberState: StateFlow<String> = number.asStateFlow()

    private val date = MutableStateFlow("")
    val dateState: StateFlow<String> = date.asStateFlow()

    /**
     * The UI reads these Compose states. Both map setters write all three, so whichever runs last
     * decides their values.
     */
    val errorNumber: MutableState<Boolean> = mutableStateOf(false)
    val errorName: MutableState<Boolean> = mutableStateOf(false)
    val errorDate: MutableState<Boolean> = mutableStateOf(false)

    private val errorEmptySnackbar = MutableStateFlow(false)
    /**
     * This is the MutableStateFlow object itself, so anyone holding the property can also change
     * the flag.
     */
    val errorEmptySnackbarState = errorEmptySnackbar

    private val errorSnackbar = MutableStateFlow(false)
    val errorSnackbarState = errorSnackbar

    private val loading = MutableStateFlow(false)
    private val loadingState = loading

    /**
     * Starts true and is recomputed by setSameDate after every name, number or date edit.
     */
    private val sameData = MutableStateFlow(true)
    private val sameDataState = sameData

    private val errorMessage = MutableStateFlow("")
    private val errorMessageState = errorMessage.asStateFlow()

    /**
     * Replaces the card and its view state together; the entered text fields stay as they are.
     */
    fun setCard(card: CardViewItem, state: CardViewItemState) {
        viewModelScope.launch {
            this@WalletCardViewScreenViewModel.card.value = card
            this@WalletCardViewScreenViewModel.cardView.value = state
        }
    }

    /**
     * clearData resets the text and errors before the card goes back to a default CardViewItem
     * with CardEmpty.
     */
    fun setEmptyCard() {
        viewModelScope.launch {
            clearData()
            card.value = CardViewItem()
            cardView.value = CardViewItemState.CardEmpty
        }
    }

    fun setErrorEmpty(errors: Map<CardViewErrorData, Boolean>) {
        viewModelScope.launch {
            errorEmpty.value = errors.toMutableMap()

            // A key missing from the map counts as no error. For example, {Number: true} sets
            // errorNumber true and errorDate and errorName false.
            errorNumber.value = errorEmpty.value[CardViewErrorData.Number] ?: false
            errorDate.value = errorEmpty.value[CardViewErrorData.Date] ?: false
            errorName.value = errorEmpty.value[CardViewErrorData.Name] ?: false

            // any() with no predicate is true whenever the map has an entry, so {Date: false}
            // still raises the snackbar flag. Only an empty map lowers it.
            setErrorEmpty(errors.any())
            setError("")
        }
    }

    fun setError(errors: Map<CardViewErrorData, Boolean>) {
        viewModelScope.launch {
            error.value = errors.toMutableMap()

            errorNumber.value = error.value[CardViewErrorData.Number] ?: false
            errorDate.value = error.value[CardViewErrorData.Date] ?: false
            errorName.value = error.value[CardViewErrorData.Name] ?: false

            // Overloads are chosen by argument type: a Boolean goes to the snackbar setter and a
            // String to the message setter.
            setError(errors.any())
            setError("")
        }
    }

    fun setErrorEmpty(errorEmpty: Boolean) {
        viewModelScope.launch {
            errorEmptySnackbar.value = errorEmpty
        }
    }

    fun setError(errorEmpty: Boolean) {
        viewModelScope.launch {
            errorSnackbar.value = errorEmpty
        }
    }

    fun setError(errorMessage: String) {
        viewModelScope.launch {
            this@WalletCardViewScreenViewModel.errorMessage.value = errorMessage
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            this@WalletCardViewScreenViewModel.name.value = name

            // These write into the map the flow already holds; the reference stays the same, so
            // the flow emits nothing.
            errorEmpty.value[CardViewErrorData.Name] = false
            error.value[CardViewErrorData.Name] = false

            // Each of these calls launches its own coroutine. setSameDate runs right here instead,
            // after the name is stored, so it compares the new text.
            setErrorEmpty(false)
            setError(false)
            setError("")
            setSameDate()
        }
    }

    fun setNumber(number: String) {
        viewModelScope.launch {
            this@WalletCardViewScreenViewModel.number.value = number

            errorEmpty.value[CardViewErrorData.Number] = false
            error.value[CardViewErrorData.Number] = false

            setErrorEmpty(false)
            setError(false)
            setError("")
            setSameDate()
        }
    }

    fun setDate(date: String) {
        viewModelScope.launch {
            this@WalletCardViewScreenViewModel.date.value = date
            errorEmpty.value[CardViewErrorData.Date] = false
            error.value[CardViewErrorData.Date] = false

            setErrorEmpty(false)
            setError(false)
            setError("")
            setSameDate()
        }
    }

    // Flags whether the entered name, date and number still match the current card
    private fun setSameDate(){
        // Each entered value is compared with the card's field. For example, owner "A" and entered
        // name "B" make sameData false even when the number and date match.
        val nameState = nameState.value == cardState.value.owner
        val dateState = dateState.value == cardState.value.expiresOnText
        val numberState = numberState.value == cardState.value.number

        this@WalletCardViewScreenViewModel.sameData.value =  dateState && numberState && nameState
    }

    fun clearErrorNumber() {
        viewModelScope.launch {
            errorNumber.value = false
        }
    }

    fun clearErrorDate() {
        viewModelScope.launch {
            errorDate.value = false
        }
    }

    /**
     * Each call below launches separately. Passing an empty map makes any() false, so both
     * snackbar flags and all three field flags end up false.
     */
    fun clearData(){
        setName("")
        setNumber("")
        setDate("")
        setError(emptyMap())
        setErrorEmpty(emptyMap())
        setError("")
    }
}
