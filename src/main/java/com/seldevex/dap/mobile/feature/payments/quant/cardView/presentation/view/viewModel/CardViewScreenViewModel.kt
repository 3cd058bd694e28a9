/*
 * Holds the state of a card form screen: the card shown, the typed name, number and date,
 * per-field error flags, snackbar flags, loading state and a message. setCard or setEmptyCard
 * choose the card the form works against. The field setters record edits, clear that field's error
 * entries and call setSameDate, which compares the edits with the card. Error maps come in through
 * setErrorEmpty and setError, which both write the same three Compose field flags, so whichever
 * runs last decides them. Every public setter does its work in a coroutine on viewModelScope.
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

class CardViewScreenViewModel : ViewModel() {

    private val card = MutableStateFlow(CardViewItem())
    val cardState = card.asStateFlow()

    /**
     * Starts as CardEmpty and turns to Card only through setCard; setEmptyCard turns it back.
     */
    private val cardView = MutableStateFlow(CardViewItemState.CardEmpty)
    val cardViewState = cardView.asStateFlow()

    /**
     * Holds the map passed to setErrorEmpty, keyed like error, which holds the map passed to
     * setError.
     */
    private val errorEmpty = MutableStateFlow(mutableMapOf<CardViewErrorData, Boolean>())

    private val error = MutableStateFlow(mutableMapOf<CardViewErrorData, Boolean>())
    private val errorState = error.asStateFlow()

    private val name = MutableStateFlow("")
    val nameState = name.asStateFlow()

    private val number = MutableStateFlow("")
    val numberState = number.asStateFlow()

    private val date = MutableStateFlow("")
    val dateState = date.asStateFlow()

    /**
     * These three are Compose state that the UI reads directly. Field edits do not reset them;
     * only the clearError methods and the two error-map setters do.
     */
    val errorName: MutableState<Boolean> = mutableStateOf(false)

    val errorNumber: MutableState<Boolean> = mutableStateOf(false)

    val errorDate: MutableState<Boolean> = mutableStateOf(false)

    private val errorEmptySnackbar = MutableStateFlow(false)
    val errorEmptySnackbarState = errorEmptySnackbar

    private val errorSnackbar = MutableStateFlow(false)
    val errorSnackbarState = errorSnackbar

    private val loading = MutableStateFlow(false)
    val loadingState = loading

    /**
     * Starts true, before any field is edited; setSameDate recomputes it after each field edit.
     */
    private val sameData = MutableStateFlow(true)
    val sameDataState = sameData

    private val errorMessage = MutableStateFlow("")
    val errorMessageState = errorMessage.asStateFlow()

    /**
     * The card's values are not copied into name, number or date, and sameData is recomputed only
     * on the next field edit.
     */
    fun setCard(card: CardViewItem) {
        viewModelScope.launch {
            this@CardViewScreenViewModel.card.value = card
            cardView.value = CardViewItemState.Card
        }
    }

    fun setEmptyCard() {
        viewModelScope.launch {
            clearData()
            card.value = CardViewItem()
            cardView.value = CardViewItemState.CardEmpty
        }
    }

    /**
     * Copies the map, so the field setters' later in-place edits leave the caller's map alone. A
     * missing key counts as no error, so {Number=true} sets only errorNumber. The snackbar flag
     * uses any(), which is true whenever the map has at least one entry, whatever its values. The
     * message is cleared.
     */
    fun setErrorEmpty(errors: Map<CardViewErrorData, Boolean>) {
        viewModelScope.launch {
            errorEmpty.value = errors.toMutableMap()
            errorName.value = errorEmpty.value[CardViewErrorData.Name] ?: false
            errorNumber.value = errorEmpty.value[CardViewErrorData.Number] ?: false
            errorDate.value = errorEmpty.value[CardViewErrorData.Date] ?: false
            setErrorEmpty(errors.any())
            setError("")
        }
    }

    /**
     * Same steps as the map form of setErrorEmpty, but it stores into error and drives
     * errorSnackbar. The Boolean and String overloads of setError are chosen by argument type.
     */
    fun setError(errors: Map<CardViewErrorData, Boolean>) {
        viewModelScope.launch {
            error.value = errors.toMutableMap()
            errorName.value = error.value[CardViewErrorData.Name] ?: false
            errorNumber.value = error.value[CardViewErrorData.Number] ?: false
            errorDate.value = error.value[CardViewErrorData.Date] ?: false
            setError(errors.any())
            setError("")
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@CardViewScreenViewModel.loading.value = loading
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
            this@CardViewScreenViewModel.errorMessage.value = errorMessage
        }
    }

    fun setName(name: String) {
        viewModelScope.launch {
            this@CardViewScreenViewModel.name.value = name
            // This changes the stored map in place, so the flow holding it emits nothing. The
            // snackbar flags and message are reset explicitly below.
            this@CardViewScreenViewModel.errorEmpty.value[CardViewErrorData.Name] = false
            this@CardViewScreenViewModel.error.value[CardViewErrorData.Name] = false
            setErrorEmpty(false)
            setError(false)
            setError("")
            // Runs after name has been updated in this coroutine, so the comparison sees the new
            // text.
            setSameDate()
        }
    }

    fun setNumber(number: String) {
        viewModelScope.launch {
            this@CardViewScreenViewModel.number.value = number
            this@CardViewScreenViewModel.errorEmpty.value[CardViewErrorData.Number] = false
            this@CardViewScreenViewModel.error.value[CardViewErrorData.Number] = false
            setErrorEmpty(false)
            setError(false)
            setError("")
            setSameDate()
        }
    }

    fun setDate(date: String) {
        viewModelScope.launch {
            this@CardViewScreenViewModel.date.value = date
            this@CardViewScreenViewModel.errorEmpty.value[CardViewErrorData.Date] = false
            this@CardViewScreenViewModel.error.value[CardViewErrorData.Date] = false
            setErrorEmpty(false)
            setError(false)
            setError("")
            setSameDate()
        }
    }

    // Marks whether the entered fields still match the current card
    private fun setSameDate() {
        // Each field must equal its counterpart on the current card exactly. For example, name "A"
        // against owner "A" matches, and a single mismatch in any of the three makes sameData
        // false.
        val sameName = nameState.value == cardState.value.owner
        val sameExpiredDate = dateState.value == cardState.value.expiresOnText
        val sameNumberData = numberState.value == cardState.value.number
        sameData.value = sameExpiredDate && sameNumberData && sameName
    }

    fun clearErrorName() {
        viewModelScope.launch {
            errorName.value = false
        }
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
     * Empties the three fields, both error maps and the message. With both maps empty, every field
     * flag and both snackbar flags end up false. Each call launches its own coroutine.
     */
    fun clearData(){
        setName("")
        setNumber("")
        setDate("")
        setError(mapOf())
        setErrorEmpty(mapOf())
        setError("")
    }

}
