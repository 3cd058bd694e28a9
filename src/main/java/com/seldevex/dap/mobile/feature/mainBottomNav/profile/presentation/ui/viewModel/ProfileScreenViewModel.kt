/*
 * Holds the profile screen's UI state as private mutable flows, each exposed read-only for the
 * screen to collect. Callers push data in through the setter methods, and each setter launches a
 * coroutine in viewModelScope to write one or more flows. Loading starts true and is cleared when
 * profile info arrives, while loadingTop is cleared whenever a new item is set. Profile info also
 * feeds the image flow, and each image update increments a Compose int state alongside it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.data.ProfileScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileScreenViewModel  : ViewModel() {

    private val item = MutableStateFlow(ProfileScreenViewModelItem())
    val itemState: StateFlow<ProfileScreenViewModelItem> = item.asStateFlow()

    private val screen = MutableStateFlow(ScreenState.Default)
    val screenState: StateFlow<ScreenState> = screen.asStateFlow()

    private val profileInfo = MutableStateFlow(ProfileItem())
    val profileInfoState: StateFlow<ProfileItem> = profileInfo.asStateFlow()

    private val profileInfoSheet = MutableStateFlow(ProfileSheetItem())
    val profileInfoSheetState: StateFlow<ProfileSheetItem> = profileInfoSheet.asStateFlow()

    /**
     * Starts true, so the screen is in a loading state until setProfileInfo or setLoading(false)
     * clears it.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()

    /**
     * Holds the formatted badge text from getCount, not the raw number; an empty string means no
     * unread messages.
     */
    private val messageCount = MutableStateFlow("")
    val messageCountData: StateFlow<String> = messageCount.asStateFlow()

    private val messageSupportCount = MutableStateFlow("")
    val messageSupportCountData: StateFlow<String> = messageSupportCount.asStateFlow()

    private val image = MutableStateFlow("")
    val imageData: StateFlow<String> = image.asStateFlow()

    private val taskTicks = MutableStateFlow(0)
    val taskTicksData: StateFlow<Int> = taskTicks.asStateFlow()

    private val taskTicksStop = MutableStateFlow(0)
    val taskTicksStopData: StateFlow<Int> = taskTicksStop.asStateFlow()

    private val taskState = MutableStateFlow(ProfileTaskType.Default)
    val taskStateData: StateFlow<ProfileTaskType> = taskState.asStateFlow()

    private val documentsAttention = MutableStateFlow(false)
    val documentsAttentionData: StateFlow<Boolean> = documentsAttention.asStateFlow()

    /**
     * This is Compose state rather than a flow, and every updateImage call increments it. A
     * StateFlow does not emit when the same string is set again, but this counter still changes.
     */
    val imageReloadCount: MutableIntState = mutableIntStateOf(0)

    /**
     * Besides storing the item, this ends the top loading indicator, so a setLoadingTop(true) call
     * made earlier is cleared once the item arrives.
     */
    fun setItem(item: ProfileScreenViewModelItem) {
        viewModelScope.launch {
            this@ProfileScreenViewModel.item.value = item
            loadingTop.value = false
        }
    }

    fun setScreenState(state: ScreenState) {
        viewModelScope.launch {
            screen.value = state
        }
    }

    /**
     * The profile data and its sheet counterpart are written together, and then the initial
     * loading flag is dropped.
     */
    fun setProfileInfo(profileInfo: ProfileItem, profileInfoSheet: ProfileSheetItem) {
        viewModelScope.launch {
            this@ProfileScreenViewModel.profileInfo.value = profileInfo
            this@ProfileScreenViewModel.profileInfoSheet.value = profileInfoSheet
            loading.value = false
            // updateImage launches its own coroutine, so the image and its reload counter change
            // after this block finishes, not in the same step as the writes above.
            updateImage(profileInfo.image)
        }
    }

    fun updateTask(
        ticks: Int,
        ticksStop: Int,
        type: ProfileTaskType
    ) {
        viewModelScope.launch {
            taskTicks.value = ticks
            taskTicksStop.value = ticksStop
            taskState.value = type
        }
    }

    fun updateMessageCount(count: Int) {
        viewModelScope.launch {
            messageCount.value = getCount(count)
        }
    }

    fun updateSupportMessageCount(count: Int) {
        viewModelScope.launch {
            messageSupportCount.value = getCount(count)
        }
    }

    /**
     * Maps a count to badge text and caps it at two digits. For example, 0 or a negative value
     * gives "", 7 gives "7", 99 gives "99" and 100 gives "99+".
     */
    private fun getCount(count: Int): String {
        return if (count > 0) {
            if (count > 99) {
                "99+"
            } else {
                count.toString()
            }
        } else ""
    }

    fun updateDocuments(isAttention: Boolean) {
        viewModelScope.launch {
            documentsAttention.value = isAttention
        }
    }

    fun updateImage(image: String) {
        viewModelScope.launch {
            this@ProfileScreenViewModel.image.value = image
            // The counter rises by one on each call, even when the image string matches the
            // previous one.
            imageReloadCount.intValue ++
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@ProfileScreenViewModel.loading.value = loading
        }
    }

    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch {
            this@ProfileScreenViewModel.loadingTop.value = loadingTop
        }
    }

    companion object

}
