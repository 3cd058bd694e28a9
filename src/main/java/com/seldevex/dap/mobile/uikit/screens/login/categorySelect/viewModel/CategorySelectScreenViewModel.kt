/*
 * Holds the category selection screen's state as read-only flows: the item list, the set of
 * checked ids, an empty-selection flag and an optional server error message. Each setter writes
 * its flow inside viewModelScope. updateItem toggles one id in the checked set, and setItems
 * leaves that set as it is.
 */
package com.seldevex.dap.mobile.uikit.screens.login.categorySelect.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategorySelectScreenViewModel: ViewModel() {

  private val items = MutableStateFlow<List<CategoryItem>>(emptyList())
  val itemsState = items.asStateFlow()

  private val itemsChecked = MutableStateFlow<MutableSet<Int>>(mutableSetOf())
  val itemsCheckedState = itemsChecked.asStateFlow()

  private val errorEmpty = MutableStateFlow(false)
  val errorEmptyState = errorEmpty.asStateFlow()

  private val errorServer = MutableStateFlow<String?>(null)
  val errorServerState = errorServer.asStateFlow()

  fun setErrorEmpty(errorEmpty: Boolean) {
    viewModelScope.launch {
      this@CategorySelectScreenViewModel.errorEmpty.value = errorEmpty
    }
  }

  fun setErrorServer(errorServer: String?) {
    viewModelScope.launch {
      this@CategorySelectScreenViewModel.errorServer.value = errorServer
    }
  }

  fun setItems(items: List<CategoryItem>) {
    viewModelScope.launch {
      this@CategorySelectScreenViewModel.items.value = items
    }
  }

  fun updateItem(item: CategoryItem) {
    viewModelScope.launch {
      // The toggle assigns a new set instead of changing the current one, because StateFlow only
      // emits when the new value is not equal to the old one. For example, checked {1, 2} with id
      // 2 becomes {1}, and with id 3 it becomes {1, 2, 3}.
      if (itemsCheckedState.value.contains(item.id)) {
        itemsChecked.value = (itemsChecked.value - item.id).toMutableSet()
      } else {
        itemsChecked.value = (itemsChecked.value + item.id).toMutableSet()
      }
    }
  }
}
