/*
 * Loads info messages through the interactor and publishes them as LiveData state. The state is
 * either a list to show or a signal to close. It also sends show, button and close events for a
 * message to analytics. loadInfoMessages is the only writer of state. updateMessage sends a show
 * event and then passes the item's id and type to the interactor, while openMessage and
 * cancelMessage only send events. All event parameters are built by the interactor from the item.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.infoMessages.IInfoMessagesInteractor
import com.seldevex.dap.mobile.feature.components.infoMessages.domain.entity.InfoMessages
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import javax.inject.Inject

class InfoMessagesViewModel @Inject constructor(
    private val interactor: IInfoMessagesInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers get the read-only LiveData below.
     */
    private val mutableState = MutableLiveData<InfoMessagesViewModelState>()
    val state: LiveData<InfoMessagesViewModelState>
        get() = mutableState

    fun loadInfoMessages() {
        launch(viewModelScope) {
            // An InfoMessages with no items still gives ShowInfoMessages with an empty list; every
            // other result gives CloseInfoMessages.
            mutableState.value = when (val result = interactor.getMessages()) {
                is InfoMessages -> {
                    ShowInfoMessages(news = result.items)
                }
                else -> CloseInfoMessages
            }
        }
    }

    fun updateMessage(item: InfoMessageItem) {
        launch(viewModelScope) {
            // The show event is sent before the update, inside the same coroutine.
            analytics.uiEvent(
                screenType = RemoteScreenType.STARTUP_MESSAGE,
                eventType = EventType.Show,
                params = getEventParams(item)
            )
            interactor.updateMessage(item.id, item.type)
        }
    }

    /**
     * Unlike updateMessage, this launches no coroutine and calls analytics directly.
     */
    fun openMessage(item: InfoMessageItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STARTUP_MESSAGE,
            eventType = EventType.Button,
            params = getEventParams(item)
        )
    }

    fun cancelMessage(item: InfoMessageItem) {
        analytics.uiEvent(
            screenType = RemoteScreenType.STARTUP_MESSAGE,
            eventType = EventType.Close,
            params = getEventParams(item)
        )
    }

    private fun getEventParams(item: InfoMessageItem): Map<String, String> = interactor.getEventParams(item)
}
