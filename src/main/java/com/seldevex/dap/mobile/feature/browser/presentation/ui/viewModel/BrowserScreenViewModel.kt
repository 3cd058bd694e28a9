/*
 * Keeps the browser screen's title, link, request headers and loading flag as read-only StateFlows
 * backed by private mutable ones. Every setter writes its flow from a coroutine launched in
 * viewModelScope, so writes stop once the view model is cleared. Loading starts true and is turned
 * off only through setLoading.
 */
package com.seldevex.dap.mobile.feature.browser.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BrowserScreenViewModel : ViewModel() {

    // Data

    private val _title: MutableStateFlow<String> = MutableStateFlow("")
    val titleState: StateFlow<String> = _title.asStateFlow()

    private val _url: MutableStateFlow<String> = MutableStateFlow("")
    val linkState: StateFlow<String> = _url.asStateFlow()

    private val _headers: MutableStateFlow<Map<String, String>> = MutableStateFlow(mapOf())
    val headersState: StateFlow<Map<String, String>> = _headers.asStateFlow()
    // Loading
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = _loading.asStateFlow()

    // Data
    fun setLink(link: String) {
        viewModelScope.launch {
            _url.value = link
        }
    }

    fun setHeaders(headers: Map<String, String>) {
        viewModelScope.launch {
            _headers.value = headers
        }
    }

    fun setTitle(title: String) {
        viewModelScope.launch {
            _title.value = title
            // Setting a title also puts the screen back into loading, so a new title shows the
            // loading state until setLoading(false) is called.
            _loading.value = true
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            _loading.value = loading
        }
    }
}
