/*
 * Keeps the state of an image preview screen and sends its analytics. init formats the given items
 * through the interactor and stores them with their image type, and getItems and navigateBack read
 * that stored state. Both only act once init has set a SetupData: before that, getItems returns an
 * empty list and navigateBack only logs. For TASK_CONFIRM images a show event goes out on init and
 * a close event goes out on back navigation.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewInteractor
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import timber.log.Timber

class ImagePreviewViewModel @Inject constructor(
    private val interactor: IImagePreviewInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
): BaseViewModel() {

    /**
     * Null until init runs, so readers must handle the no-data case through the else branches.
     */
    private val state = MutableLiveData<ImagePreviewViewModelState>()

    fun init(type: ImageType, items: List<ImagePreviewDateInfo>){
        if (type == ImageType.TASK_CONFIRM) {
            analytics.uiEvent(RemoteScreenType.TASK_HOURS_TO_CONFIRM_PHOTO_SCREEN, EventType.Show)
        }
        // Stores the interactor's formatted items, not the raw input, so getItems returns the
        // formatted list.
        state.value = SetupData(interactor.formatData(type, items), type)
    }

    fun getItems(): List<ImagePreviewDateInfo> {
        // A null value falls to the else branch, so calling this before init returns an empty list
        // instead of failing.
        return state.value.let {
            when (it) {
                is SetupData -> it.items
                else -> listOf()
            }
        }
    }

    fun navigateBack() {
        state.value.let {
            when (it) {
                is SetupData -> {
                    // The close event is sent before goBack, and only for TASK_CONFIRM, which
                    // matches the show event in init.
                    if (it.type == ImageType.TASK_CONFIRM) {
                        analytics.uiEvent(RemoteScreenType.TASK_HOURS_TO_CONFIRM_PHOTO_SCREEN, EventType.Close)
                    }
                    interactor.goBack()
                }
                else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }
}
