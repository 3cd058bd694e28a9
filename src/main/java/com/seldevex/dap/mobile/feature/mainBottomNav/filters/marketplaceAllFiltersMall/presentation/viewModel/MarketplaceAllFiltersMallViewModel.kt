/*
 * Drives the mall filter list screen. setupScreen stores the incoming malls as both the current
 * and the initial selection, shows a loader and fetches the first page from offset 0. loadNextPage
 * keeps fetching only while the last result allowed more. Each load result sets offset, the
 * more-data flag and the current items, then emits SetupMalls when more pages may follow or
 * SetupMallsComplete when none do. selectMall and reset replace items through the interactor and
 * re-emit the same kind of state, while applyFilters and goBack hand navigation to the interactor
 * along with fromMain.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.filters.MallData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.IMarketplaceAllFiltersMallInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsError
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.domain.entity.GetMallsSuccessComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAllFiltersMall.presentation.stringProvider.MarketplaceAllFiltersMallStringProvider

import kotlinx.coroutines.launch
import javax.inject.Inject

class MarketplaceAllFiltersMallViewModel @Inject constructor(
    private val interactor: IMarketplaceAllFiltersMallInteractor,
    private val stringProvider: MarketplaceAllFiltersMallStringProvider,
) : ViewModel() {

    /**
     * Written only by this class, from its own methods and coroutines; the screen observes it
     * through state.
     */
    private val mutableState = MutableLiveData<MarketplaceAllFiltersMallViewModelState>()
    val state: LiveData<MarketplaceAllFiltersMallViewModelState> = mutableState

    /**
     * Item count passed to the interactor as itemsCount on the next load; it starts at 0 and
     * advances only on GetMallsSuccess.
     */
    private var offset = 0
    /**
     * Becomes true only after a GetMallsSuccess, so before the first page, after an error or after
     * the last page loadNextPage just hides the bottom loader.
     */
    private var needLoadMoreData = false
    private var items: List<MallData> = emptyList()
    /**
     * Selection as handed to setupScreen; it is never changed afterwards and is the baseline for
     * showApply and previousSize.
     */
    private var previous: List<MallData> = emptyList()
    private var cityGroupId: Long = 0
    private var fromMain = false

    /**
     * Offset is reset at once, while the other fields are set inside the coroutine just before the
     * first load, so loadMalls reads the new cityGroupId.
     */
    fun setupScreen(items: List<MallData>, cityGroupId: Long, fromMain: Boolean) {
        offset = 0
        viewModelScope.launch {
            this@MarketplaceAllFiltersMallViewModel.items = items
            previous = items
            this@MarketplaceAllFiltersMallViewModel.cityGroupId = cityGroupId
            this@MarketplaceAllFiltersMallViewModel.fromMain = fromMain
            interactor.setupInitItems(malls = items)
            mutableState.value = ShowLoaderMalls
            loadMalls(offset = offset)
        }
    }

    /**
     * For example, if getMallsOffset returned 20 after the first page, this call requests
     * itemsCount 20 and shows the bottom loader meanwhile.
     */
    fun loadNextPage() {
        if (needLoadMoreData) {
            mutableState.value = LoadingBottomMalls(show = true)
            loadMalls(offset = offset)
        } else {
            mutableState.value = LoadingBottomMalls(show = false)
        }
    }

    private fun loadMalls(offset: Int) {
        viewModelScope.launch {
            val result = interactor.getMalls(itemsCount = offset, cityGroupId = cityGroupId)
            when (result) {
                is GetMallsError -> {
                    // Offset stays at the requested value and paging stops, so only a new
                    // setupScreen loads again.
                    this@MarketplaceAllFiltersMallViewModel.offset = offset
                    needLoadMoreData = false
                    mutableState.value = LoadingBottomMalls(show = false)
                }
                is GetMallsSuccess -> {
                    // The emitted list and both button flags come from the returned malls,
                    // compared against previous.
                    items = result.malls
                    val newOffset = interactor.getMallsOffset()
                    this@MarketplaceAllFiltersMallViewModel.offset = newOffset
                    needLoadMoreData = true
                    // The bottom loader is hidden first so that SetupMalls is the last value,
                    // which showMalls later checks to keep the paging variant.
                    mutableState.value = LoadingBottomMalls(show = false)
                    mutableState.value = SetupMalls(
                        offset = newOffset,
                        item = stringProvider.getItem(
                            malls = result.malls,
                            showReset = interactor.checkAnyMallSelected(malls = items),
                            showApply = interactor.checkShowApplyButton(malls = items, previous = previous)
                        )
                    )
                }
                is GetMallsSuccessComplete -> {
                    items = result.malls
                    // Unlike the success branch, offset is not taken from getMallsOffset but stays
                    // at the requested value.
                    this@MarketplaceAllFiltersMallViewModel.offset = offset
                    needLoadMoreData = false
                    mutableState.value = LoadingBottomMalls(show = false)
                    mutableState.value = SetupMallsComplete(
                        offset = offset,
                        item = stringProvider.getItem(
                            malls = result.malls,
                            showReset = interactor.checkAnyMallSelected(malls = items),
                            showApply = interactor.checkShowApplyButton(malls = items, previous = previous)
                        )
                    )
                }
            }
        }
    }

    /**
     * The selection change is applied to the current list and the screen is redrawn without a new
     * fetch.
     */
    fun selectMall(item: MallData) {
        viewModelScope.launch {
            items = interactor.selectMall(item = item, items = items)
            showMalls()
        }
    }

    /**
     * Passes the current items, the initial selection size and fromMain; the navigation itself
     * happens in the interactor.
     */
    fun applyFilters(navHostController: NavHostController) {
        interactor.goBackWithResult(
            navHostController = navHostController,
            previousSize = previous.size,
            items = items,
            fromMain = fromMain,
        )
    }

    fun reset() {
        viewModelScope.launch {
            items = interactor.reset(malls = items)
            showMalls()
        }
    }

    /**
     * Re-emits the current items using the kind of the present state: SetupMalls keeps paging
     * open, and any other value, including ShowLoaderMalls or a LoadingBottomMalls, produces
     * SetupMallsComplete. In both branches the offset comes from getMallsOffset.
     */
    private fun showMalls() {
        if (mutableState.value is SetupMalls) {
            viewModelScope.launch {
                mutableState.value = SetupMalls(
                    offset = interactor.getMallsOffset(),
                    item = stringProvider.getItem(
                        malls = items,
                        showReset = interactor.checkAnyMallSelected(malls = items),
                        showApply = interactor.checkShowApplyButton(malls = items, previous = previous)
                    )
                )
            }
        } else {
            viewModelScope.launch {
                mutableState.value = SetupMallsComplete(
                    offset = interactor.getMallsOffset(),
                    item = stringProvider.getItem(
                        malls = items,
                        showReset = interactor.checkAnyMallSelected(malls = items),
                        showApply = interactor.checkShowApplyButton(malls = items, previous = previous)
                    )
                )
            }
        }
    }

    fun goBack(navHostController: NavHostController) {
        interactor.goBack(navHostController = navHostController, fromMain = fromMain)
    }

}
