/*
 * Keeps the about screen's title and version, link groups and loading flag as StateFlows. Callers
 * push values in through the setters, and the screen collects the read-only views.
 */
package com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.feature.aboutVentra.presentation.view.data.AboutVentraScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.aboutVentra.data.AboutVentraLinkGroup

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds display state for the about screen. Each setter writes in a coroutine on viewModelScope.
 */
class AboutVentraScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(AboutVentraScreenViewModelItem())
    val itemState: StateFlow<AboutVentraScreenViewModelItem> = item.asStateFlow()

    /**
     * Empty until setItems runs, so collectors first see an empty list.
     */
    private val items = MutableStateFlow<List<AboutVentraLinkGroup>>(emptyList())
    val itemsData: StateFlow<List<AboutVentraLinkGroup>> = items.asStateFlow()

    /**
     * Starts true, so the shimmer shows until the links are set.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    fun setItem(item: AboutVentraScreenViewModelItem) {
        // The write happens inside a coroutine, so it is skipped once the ViewModel is cleared and
        // viewModelScope is cancelled.
        viewModelScope.launch {
            this@AboutVentraScreenViewModel.item.value = item
        }
    }

    fun setItems(items: List<AboutVentraLinkGroup>) {
        viewModelScope.launch {
            // StateFlow drops a value equal to the current one, so setting an equal list twice
            // emits only once.
            this@AboutVentraScreenViewModel.items.value = items
        }
    }

    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch {
            loading.value = isLoading
        }
    }
}
