/*
 * Keeps the vacancy card screen's display data in four state flows: the overall screen state, the
 * text state, the card item and its text item. Each flow is private and mutable but exposed
 * read-only, so only this ViewModel's setters can change it. The screen state starts at Loading
 * and the text state at the empty variant. clearData puts the screen state back to Loading.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextEmptyState
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextItem
import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardTextState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VacancyCardScreenViewmodel : ViewModel() {

    private val state = MutableStateFlow<VacancyCardState>(VacancyCardState.Loading)
    val stateData: StateFlow<VacancyCardState> = state.asStateFlow()

    private val stateText = MutableStateFlow<VacancyCardTextState>(VacancyCardTextEmptyState)
    val stateTextData: StateFlow<VacancyCardTextState> = stateText.asStateFlow()

    private val item = MutableStateFlow(VacancyCardItem())
    val itemData: StateFlow<VacancyCardItem> = item.asStateFlow()

    private val textItem = MutableStateFlow(VacancyCardTextItem())
    val textItemData: StateFlow<VacancyCardTextItem> = textItem.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)
    private val loadingBottomData = loadingBottom.asStateFlow()


    /**
     * Resets only the screen state; the item, the text item and the text state keep their last
     * values.
     */
    fun clearData() {
        setState(VacancyCardState.Loading)
    }

    fun setItem(item: VacancyCardItem) {
        // The this@ qualifier is needed because the parameter shadows the field. The write runs in
        // viewModelScope, so it no longer happens once the ViewModel is cleared.
        viewModelScope.launch { this@VacancyCardScreenViewmodel.item.value = item }
    }

    fun setState(state: VacancyCardState) {
        viewModelScope.launch { this@VacancyCardScreenViewmodel.state.value = state }
    }

    fun setStateText(stateText: VacancyCardTextState) {
        viewModelScope.launch { this@VacancyCardScreenViewmodel.stateText.value = stateText }
    }

    fun setTextItem(item: VacancyCardTextItem) {
        viewModelScope.launch { this@VacancyCardScreenViewmodel.textItem.value = item }
    }
}
