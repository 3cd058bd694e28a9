/*
 * Keeps the category list for the selection screen and publishes each screen step as a
 * SelectCategoryViewModelState through state. Loading fills categoriesValue, toggles go through
 * the interactor on a copied list, and saving first checks that at least one item is selected. A
 * save result becomes either an info dialog whose action navigates back or an error carrying the
 * list. Every later call reads categoriesValue, which starts empty, so toggles and saves before
 * loadCategories work on an empty list.
 */
package com.seldevex.dap.mobile.feature.selectCategory.presentation.viewModel

import javax.inject.Inject

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryInteractor
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesError
import com.seldevex.dap.mobile.feature.selectCategory.domain.resposeStates.SaveCategoriesSuccess
import com.seldevex.dap.mobile.feature.selectCategory.presentation.stringProvider.SelectCategoryStringProvider

class SelectCategoryViewModel @Inject constructor(
  private val interactor: ISelectCategoryInteractor,
  private val stringProvider: SelectCategoryStringProvider,
) : BaseViewModel() {

  private val mutableState = MutableLiveData<SelectCategoryViewModelState>()
  /**
   * Holds the current list that changeSelection, checkCanSaveData and openDetail read.
   */
  private val categoriesValue: MutableState<List<CategoryWithStatusItem>> = mutableStateOf(listOf())
  val state: LiveData<SelectCategoryViewModelState>
    get() = mutableState

  fun loadCategories() {
    // Loading is posted before the coroutine starts, so the screen shows progress while the
    // interactor runs.
    mutableState.value = Loading
    viewModelScope.launch {
      val data = interactor.getCategories()
      // The list is stored before it is published, so a tap that follows works on this list.
      categoriesValue.value = data
      mutableState.value = SetupCategories(data)
    }
  }

  fun changeSelection(itemId: Int) {
    // The interactor flips the item in place: it flips a copy, so the adapter's list keeps the old
    // item and its diff sees the change.
    val categories = categoriesValue.value.map { it.copy() }
    interactor.changeItemSelected(itemId, categories)
    categoriesValue.value = categories
    mutableState.value = SetupCategories(categories)
  }

  fun checkCanSaveData() {
    // When no item is selected, no save starts; the screen gets an error with the provider's text
    // and the unchanged list.
    if (interactor.checkAtLeastOneElementSelected(categoriesValue.value)) {
      saveData(categoriesValue.value)
    } else {
      mutableState.value = ShowError(stringProvider.getNoOneCategorySelectedErrorDescription(), categoriesValue.value)
    }
  }

  private fun saveData(categories: List<CategoryWithStatusItem>) {
    mutableState.value = Loading
    viewModelScope.launch {
      // Success is matched by equality with SaveCategoriesSuccess, while errors are matched by
      // type and carry their own message.
      when (val state = interactor.saveCategories(categories)) {
        SaveCategoriesSuccess -> {
          categoriesValue.value = categories
          // The action is not run here; the screen runs it from the dialog, and it navigates back.
          mutableState.value = ShowInfoDialog(
            action = {
              interactor.navigateBack()
            },
            categories = categories
          )
        }
        is SaveCategoriesError -> {
          categoriesValue.value = categories
          mutableState.value = ShowError(state.error, categories)
        }
      }
    }
  }
  fun openDetail() {
    // Hands the current list, with any unsaved toggles, to the interactor.
    interactor.openCategoriesInfo(categoriesValue.value)
  }

  fun navigateBack() {
    interactor.navigateBack()
  }
}
