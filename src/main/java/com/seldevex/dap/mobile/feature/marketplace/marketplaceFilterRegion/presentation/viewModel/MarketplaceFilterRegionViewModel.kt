/*
 * Holds the region filter screen's state in one LiveData and moves it through loading, content,
 * error and saved states. loadRegions fetches regions and keeps a copied snapshot as allItems.
 * changeItem and reset pass the current items to the interactor and rebuild the content. They show
 * buttons only when interactor.hasChanges reports a difference from that snapshot. saveItems
 * persists the current items. changeItem, reset and saveItems act only while the state is a
 * RegionItemsState; otherwise they log the state and change nothing.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterRegion.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import diagnostics.describeState
import domain.MarketplaceFilterRegionInteractor
import logging.Logger
import outcome.LoadFailure
import outcome.LoadSuccess
import outcome.SaveFailure
import outcome.SaveSuccess
import regionstate.RegionContent
import regionstate.RegionError
import regionstate.RegionItemsState
import regionstate.RegionLoading
import regionstate.RegionState
import regionstate.RegionsSaved
import strings.StringProvider

internal class MarketplaceFilterRegionViewModel(
    private val interactor: MarketplaceFilterRegionInteractor,
    private val stringProvider: StringProvider
) : BaseViewModel() {

    /**
     * Starts with no value, so calls made before loadRegions fall into the logging branches.
     */
    val state = MutableLiveData<RegionState>()

    fun changeItem(position: Int) {
        when (val currentState = state.value) {
            is RegionItemsState -> {
                // currentState is read before the launch, so the coroutine works on that snapshot
                // even if state changes meanwhile.
                launchCoroutine(viewModelScope, null) {
                    val newItems = interactor.changeItem(
                        position = position,
                        items = currentState.items
                    )
                    // allItems is carried over unchanged, so hasChanges keeps comparing against
                    // the list captured at load time.
                    state.value = RegionContent(
                        items = newItems,
                        isButtonsVisible = interactor.hasChanges(currentState.allItems, newItems),
                        allItems = currentState.allItems
                    )
                }
            }

            else -> {
                Logger.RelWithDebInfo.log(
                    "Incorrect state for change item " +
                        describeState(MarketplaceFilterRegionViewModel::class.java, Logger.RelWithDebInfo, state)
                )
            }
        }
    }

    fun loadRegions(
        type: FiltersViewType
    ) {
        launchCoroutine(viewModelScope, null) {
            // Loading is set inside the coroutine, before the interactor call is suspended on.
            state.value = RegionLoading
            when (val result = interactor.loadRegions(type)) {
                is LoadSuccess -> {
                    // The snapshot gets element-wise copies so it shares no WorkRegion instances
                    // with the displayed list; buttons start hidden because nothing differs yet.
                    val newItems = result.data.map { it.copy() }
                    state.value = RegionContent(
                        items = result.data,
                        isButtonsVisible = false,
                        allItems = newItems
                    )
                }

                is LoadFailure -> {
                    // On failure both the displayed items and the snapshot are emptied.
                    state.value = RegionError(
                        message = result.message,
                        items = emptyList(),
                        allItems = emptyList()
                    )
                }
            }
        }
    }

    fun routBack() {
        launchCoroutine(viewModelScope, null) {
            interactor.routeBack()
        }
    }

    fun reset() {
        when (val currentState = state.value) {
            is RegionItemsState -> {
                launchCoroutine(viewModelScope, null) {
                    // The reset result is compared with allItems, so the buttons stay visible if
                    // resetting does not return to the loaded state.
                    val newItems = interactor.resetItems(currentState.items)
                    state.value = RegionContent(
                        items = newItems,
                        isButtonsVisible = interactor.hasChanges(
                            currentItems = currentState.allItems,
                            oldItems = newItems
                        ),
                        allItems = currentState.allItems
                    )
                }
            }

            else -> {
                Logger.RelWithDebInfo.log(
                    "Incorrect state for reset " +
                        describeState(MarketplaceFilterRegionViewModel::class.java, Logger.RelWithDebInfo, state)
                )
            }
        }
    }

    fun saveItems() {
        when (val currentState = state.value) {
            is RegionItemsState -> {
                launchCoroutine(viewModelScope, null) {
                    // Both lists are passed along so a failed save can restore them.
                    saveItems(currentState.items, currentState.allItems)
                }
            }

            else -> {
                Logger.RelWithDebInfo.log(
                    "Incorrect state for save items " +
                        describeState(MarketplaceFilterRegionViewModel::class.java, Logger.RelWithDebInfo, state)
                )
            }
        }
    }

    private suspend fun saveItems(
        items: List<WorkRegion>,
        allItems: List<WorkRegion>
    ) {
        // The previous content is replaced by loading until the save result arrives.
        state.value = RegionLoading
        when (val result = interactor.saveItems(items)) {
            is SaveFailure -> {
                // Keeps the unsaved items and the snapshot, so the user's edits survive a failed
                // save.
                state.value = RegionError(
                    message = result.message,
                    items = items,
                    allItems = allItems
                )
            }

            SaveSuccess -> {
                // The saved items become the new allItems, since this state carries no separate
                // displayed list.
                state.value = RegionsSaved(
                    allItems = items
                )
            }
        }
    }

}
