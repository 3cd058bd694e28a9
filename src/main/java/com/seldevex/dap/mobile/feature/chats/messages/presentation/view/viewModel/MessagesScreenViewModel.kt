/*
 * Keeps the messages screen state in three StateFlows, exposed read-only for the UI to collect:
 * the header item, messages grouped by a String key, and a loading flag. Every setter writes
 * through a launch on viewModelScope. The loading flag starts as true and is cleared by
 * setMessages, so the screen reports loading until the first map arrives.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.data.MessagesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MessagesScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(MessagesScreenViewModelItem())
    val itemState = item.asStateFlow()

    private val messages = MutableStateFlow<Map<String, List<ChatMessageItem>>>(emptyMap())
    val messagesData = messages.asStateFlow()

    private val loading = MutableStateFlow(true)
    val loadingData = loading.asStateFlow()

    fun setItem(item: MessagesScreenViewModelItem) {
        viewModelScope.launch {
            this@MessagesScreenViewModel.item.value = item
        }
    }

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so when called from the main thread the
     * writes happen before this call returns.
     */
    fun setMessages(messages: Map<String, List<ChatMessageItem>>) {
        viewModelScope.launch {
            this@MessagesScreenViewModel.messages.value = messages
            // Messages are stored before loading becomes false, so any collector that sees loading
            // end can already read the new map, even if it is empty.
            this@MessagesScreenViewModel.loading.value = false
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@MessagesScreenViewModel.loading.value = loading
        }
    }
}
