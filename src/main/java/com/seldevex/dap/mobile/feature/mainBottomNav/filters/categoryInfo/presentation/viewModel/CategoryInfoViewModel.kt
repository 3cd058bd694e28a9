/*
 * Drives the category description screen. openScreen logs a show event, maps the given metadata
 * categories to CategoryItem values and publishes them through state as SetupCategories. goBack
 * logs a close event and then passes navigation to the interactor. Screen text is fetched
 * separately from the string provider.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.provider.CategoryInfoStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.ui.data.CategoryInfoScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.login.categorySelect.data.CategoryItem
import javax.inject.Inject

class CategoryInfoViewModel @Inject constructor(
    private val interactor: ICategoryInfoInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: CategoryInfoStringProvider,
) : BaseViewModel() {

    /**
     * Holds no value until the coroutine started by openScreen posts one, so observers receive
     * nothing before that call.
     */
    val state = MutableLiveData<CategoryInfoViewModelState>()

    fun openScreen(list: List<MetaCategoryData>) {
        analytics.uiEvent(RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION, EventType.Show)
        viewModelScope.launch {
            // The order and count of the input are kept, so an empty list still yields a
            // SetupCategories with no entries; each id goes through toInt.
            val categories = list.map { cat ->
                CategoryItem(cat.id.toInt(), cat.name, cat.description)
            }
            state.value = CategoryInfoViewModelState.SetupCategories(categories)
        }
    }

    fun goBack() {
        analytics.uiEvent(RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION, EventType.Close)
        // The close event is logged before navigation is requested.
        interactor.goBack()
    }

    fun getScreenItem(): CategoryInfoScreenViewModelItem {
        // Each call asks the provider again, because nothing is cached in this class.
        return stringProvider.screenItem()
    }
}
