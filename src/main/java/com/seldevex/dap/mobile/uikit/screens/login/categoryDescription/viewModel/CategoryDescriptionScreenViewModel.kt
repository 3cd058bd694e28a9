/*
 * Keeps the category list for the description screen in a state flow that starts empty. setItems
 * replaces the whole list inside viewModelScope, and observers read it through the read-only
 * itemsState.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categoryDescription.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryDescriptionScreenViewModel: ViewModel() {

  private val items = MutableStateFlow(emptyList<CategoryItem>())
  val itemsState = items.asStateFlow()

  fun setItems(items: List<CategoryItem>) {
    viewModelScope.launch {
      this@CategoryDescriptionScreenViewModel.items.value = items
    }
  }
}
