/*
 * Drives the category filter screen. setupScreen stores the incoming categories, the navigation
 * flag and a baseline copy. Each selection or reset then replaces the list with what the
 * interactor returns and republishes a SetupCategories state built by the string provider. Apply
 * and back pass the current list and flag to the interactor's navigation.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MetaCategoryData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.IMarketplaceAllFiltersCategoryInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersCategory.presentation.stringProvider.MarketplaceAllFiltersCategoryStringProvider
import kotlinx.coroutines.launch
import javax.inject.Inject

class MarketplaceAllFiltersCategoryViewModel @Inject constructor(
	private val interactor: IMarketplaceAllFiltersCategoryInteractor,
	private val analytics: IAnalyticsTrackerInteractor,
	private val stringProvider: MarketplaceAllFiltersCategoryStringProvider,
) : ViewModel() {

	private val _state = MutableLiveData<MarketplaceAllFiltersCategoryViewModelState>()
	val state: LiveData<MarketplaceAllFiltersCategoryViewModelState>
		get() = _state

	/**
	 * Current category list. It is replaced wholesale by interactor results and never edited in
	 * place here.
	 */
	private var items = listOf<MetaCategoryData>()
	/**
	 * Baseline from setupScreen, passed alongside items to decide whether the apply button shows;
	 * nothing here updates it afterwards.
	 */
	private var previous = listOf<MetaCategoryData>()
	private var fromMain = false

	/**
	 * Should run before the other calls: until then items is empty and fromMain is false, so apply
	 * or back would pass those defaults.
	 */
	fun setupScreen(items: List<MetaCategoryData>, fromMain: Boolean) {
		viewModelScope.launch {
			this@MarketplaceAllFiltersCategoryViewModel.items = items
			this@MarketplaceAllFiltersCategoryViewModel.fromMain = fromMain
			this@MarketplaceAllFiltersCategoryViewModel.previous = items
			showCategories()
		}
	}

	fun selectCategory(item: MetaCategoryData) {
		viewModelScope.launch {
			// The analytics event is sent before the list changes, using the interactor's event
			// parameters.
			eventExtraCategoryTap()
			items = interactor.selectCategory(item, items)
			showCategories()
		}
	}

	fun applyFilters(navHostController: NavHostController) {
		interactor.goBackWithResult(navHostController, items, fromMain)
	}

	fun reset() {
		viewModelScope.launch {
			items = interactor.resetCategories(items)
			showCategories()
		}
	}

	/**
	 * Reads the fields when its coroutine runs, so it reflects the assignment the caller has just
	 * made.
	 */
	private fun showCategories() {
		viewModelScope.launch {
			_state.value = SetupCategories(
				stringProvider.getItem(
					items,
					interactor.checkAnyCategorySelected(items),
					interactor.checkShowApplyButton(items, previous),
					fromMain
				)
			)
		}
	}

	fun goBack(navHostController: NavHostController) {
		interactor.goBack(navHostController, fromMain)
	}

	/**
	 * Событие: Тап на расширенную категорию
	 */
	fun eventExtraCategoryTap() {
		analytics.uiEvent(RemoteScreenType.FILTER_SCREEN, EventType.ExtraCategoryTap, interactor.getEventParams())
	}
}
