/*
 * Holds the state of a profile document list screen as three read-only StateFlows: document items,
 * a shimmer flag and a screen item. Each is backed by a private MutableStateFlow that only this
 * class writes. Each setter launches a coroutine in viewModelScope that assigns the new value, so
 * a setter called after the ViewModel is cleared has no effect. Collectors always see the latest
 * value.
 */
package com.seldevex.dap.mobile.uikit.screens.profileDocumentList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListScreenItem
import com.seldevex.dap.mobile.uikit.screens.profileDocumentList.model.ProfileDocumentListViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileDocumentListScreenViewModel: ViewModel() {
    /**
     * Starts empty, so the list shows no items until setDocuments is called.
     */
    private val documents = MutableStateFlow<List<ProfileDocumentListViewItem>>(emptyList())
    val documentsStateData: StateFlow<List<ProfileDocumentListViewItem>> = documents.asStateFlow()

    /**
     * Starts false, so shimmers stay hidden until a caller turns them on.
     */
    private val showShimmers = MutableStateFlow(false)
    val showShimmersStateData: StateFlow<Boolean> = showShimmers.asStateFlow()

    /**
     * Starts as a default-constructed item until setScreenItem replaces it.
     */
    private val screenItem = MutableStateFlow(ProfileDocumentListScreenItem())
    val screenItemData: StateFlow<ProfileDocumentListScreenItem> = screenItem.asStateFlow()

    fun setDocuments(documents: List<ProfileDocumentListViewItem>) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the property of the same
            // name.
            this@ProfileDocumentListScreenViewModel.documents.value = documents
        }
    }

    fun setScreenItem(screenItem: ProfileDocumentListScreenItem) {
        viewModelScope.launch {
            this@ProfileDocumentListScreenViewModel.screenItem.value = screenItem
        }
    }

    fun setShowShimmers(show: Boolean) {
        viewModelScope.launch {
            this@ProfileDocumentListScreenViewModel.showShimmers.value = show
        }
    }
}
