/*
 * Backs the category description screen. It logs show and close analytics events for that info
 * screen. It publishes the categories it is given as a SetupCategories state for the view to
 * observe. It hands back navigation to the interactor.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.viewModel

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailInteractor

class SelectCategoryDetailViewModel @Inject constructor(
    private val interactor: ISelectCategoryDetailInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) :
    BaseViewModel() {

    val state = MutableLiveData<SelectCategoryDetailViewModelState>()

    fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION,
            EventType.Show
        )
    }

    /**
     * Writes state.value directly, so callers must be on the main thread. Each call replaces the
     * previous state.
     */
    fun setupCategories(categories: List<CategoryWithStatusItem>) {
        state.value = SetupCategories(
            categories
        )
    }

    fun goBack() {
        analytics.uiEvent(
            RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION,
            EventType.Close
        )
        // The close event is logged before navigation is delegated.
        interactor.goBack()
    }
}
