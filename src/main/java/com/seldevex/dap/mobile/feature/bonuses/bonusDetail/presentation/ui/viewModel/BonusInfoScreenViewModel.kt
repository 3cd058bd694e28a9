/*
 * Holds the bonus info screen's content item and its bonus as two separate state flows. Each
 * starts from a default-constructed value until the matching setter replaces it, and collectors
 * read them through itemData and bonusData.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusInfoScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BonusInfoScreenViewModel : ViewModel() {
    private val item = MutableStateFlow(BonusInfoScreenViewModelItem())
    val itemData: StateFlow<BonusInfoScreenViewModelItem> = item.asStateFlow()

    private val bonus = MutableStateFlow(BonusViewItem())
    val bonusData: StateFlow<BonusViewItem> = bonus.asStateFlow()

    /**
     * The write runs in viewModelScope, so after the view model is cleared the value stays
     * unchanged; setting an equal value emits nothing new.
     */
    fun setItem(item: BonusInfoScreenViewModelItem) {
        viewModelScope.launch {
            this@BonusInfoScreenViewModel.item.value = item
        }
    }

    fun setBonus(bonus: BonusViewItem) {
        viewModelScope.launch {
            this@BonusInfoScreenViewModel.bonus.value = bonus
        }
    }

}
