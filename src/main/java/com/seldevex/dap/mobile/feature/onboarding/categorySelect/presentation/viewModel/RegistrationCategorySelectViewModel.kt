/*
 * Drives the category-selection screen: it loads categories, checks the selection and runs
 * registration through the interactor. It reports progress to the UI as a stream of state objects
 * on one LiveData. Each long call is bracketed by ShowCategoryLoader and HideCategoryLoader,
 * followed by result data, an error or navigation. Analytics events are sent for back presses and
 * for each case that leads to a snackbar.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesError
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.CategoriesSuccess
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationError
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectInteractor
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import javax.inject.Inject

class RegistrationCategorySelectViewModel @Inject constructor(
    private val interactor: IRegistrationCategorySelectInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Values are set from viewModelScope, whose dispatcher is the main thread, so setValue is
     * allowed there; active observers see each value in the order it is set.
     */
    private val mutableState = MutableLiveData<RegistrationCategorySelectViewModelState>()
    val state: LiveData<RegistrationCategorySelectViewModelState> = mutableState
    /**
     * Holds the last successfully loaded list; an error leaves it unchanged.
     */
    private var categories: List<CategoryItem> = listOf()

    fun setupPhone(phone: String) {
        // An empty phone is skipped, so any phone saved earlier stays in storage.
        if (phone.isNotEmpty()) {
            interactor.savePhone(phone)
        }
    }

    fun loadCategories() {
        mutableState.value = ShowCategoryLoader
        viewModelScope.launch {
            when (val state = interactor.getCategories()) {
                is CategoriesError -> {
                    mutableState.value = HideCategoryLoader
                    mutableState.value = ShowError(state.error)
                    // After an error, observers still receive an empty list following the error
                    // state.
                    mutableState.value = SetupCategories(listOf())
                }

                is CategoriesSuccess -> {
                    categories = state.categories
                    mutableState.value = HideCategoryLoader
                    mutableState.value = SetupCategories(categories)
                }
            }
        }
    }

    fun openDetail(hostController: NavHostController) {
        interactor.navigateCategoriesInfo(hostController)
    }

    fun navigateBack(hostController: NavHostController) {
        analytics.uiEvent(RemoteScreenType.REGISTRATION_CATEGORY_SELECT, EventType.Back)
        interactor.routBack(hostController)
    }

    fun registration(phone: String, categories: List<Int>) {
        // With no category chosen, only a snackbar event is logged; no loader is shown and no
        // request is made.
        if (categories.isEmpty()) {
            analytics.uiEvent(RemoteScreenType.REGISTRATION_CATEGORY_SELECT, EventType.Snackbar)
            return
        }
        mutableState.value = ShowCategoryLoader
        viewModelScope.launch {
            when (val state = interactor.registration(phone, categories)) {
                is RegistrationError ->  {
                    analytics.uiEvent(RemoteScreenType.REGISTRATION_CATEGORY_SELECT, EventType.Snackbar)
                    mutableState.value = HideCategoryLoader
                    mutableState.value = ShowError(state.error)
                }
                else -> {
                    mutableState.value = HideCategoryLoader
                    interactor.clearRegistrationLocalData()
                    interactor.navigateMain()
                }
            }
        }
    }
}
