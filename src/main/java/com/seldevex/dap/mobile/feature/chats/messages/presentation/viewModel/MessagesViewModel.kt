/*
 * Drives the messages screen: the UI reads texts from `getScreenItem`, observes `state`, and calls
 * `openScreen`, `loadMessages`, `openItem` and `navigateBack` as the user acts. `loadMessages`
 * turns each of the three interactor result types into two state updates, HideLoader first and
 * then the content or error state. `openItem` hands navigation to the interactor, then reports an
 * analytics event. For executor blocked or unlocked items it then reloads the list without the
 * loader. Texts come from the string provider rather than from `state`.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesInteractor
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesErrorState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesSnackbarErrorState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesSuccessState
import com.seldevex.dap.mobile.feature.chats.messages.presentation.provider.MessagesStringProvider
import com.seldevex.dap.mobile.feature.chats.messages.presentation.view.data.MessagesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItemType
import javax.inject.Inject

import timber.log.Timber

class MessagesViewModel @Inject constructor(
  private val interactor: IMessagesInteractor,
  private val analytics: IAnalyticsTrackerInteractor,
  private val stringProvider: MessagesStringProvider
) : BaseViewModel() {
  /**
   * Only this class writes the mutable backing field; observers get the read-only `state` view of
   * the same object.
   */
  private val _state = MutableLiveData<MessagesViewModelState>()
  val state: LiveData<MessagesViewModelState> = _state

  fun getScreenItem(): MessagesScreenViewModelItem {
    return stringProvider.screenItem()
  }

  /**
   * Reports a Show event under the NOTIFICATIONS_LIST screen type with the interactor's default
   * params, separate from any loading.
   */
  fun openScreen() {
    analytics.uiEvent(
      screenType = RemoteScreenType.NOTIFICATIONS_LIST,
      eventType = EventType.Show,
      params = interactor.getParams()
    )
  }

  /**
   * Passing false skips ShowLoader so a background refresh does not flash the loader. Every branch
   * below still posts HideLoader, so observers must accept a hide without a prior show.
   */
  fun loadMessages(showLoader: Boolean = true) {
    if (showLoader) {
      _state.value = MessagesViewModelState.ShowLoader
    }
    launch(viewModelScope) {
      when (val action = interactor.getMessages()) {
        is MessagesErrorState -> {
          // The two values are set back to back. With LiveData, an observer that is inactive at
          // that moment receives only the later value once it becomes active.
          _state.value = MessagesViewModelState.HideLoader
          _state.value = MessagesViewModelState.ShowError(action.message)
        }

        is MessagesSuccessState -> {
          _state.value = MessagesViewModelState.HideLoader
          _state.value = MessagesViewModelState.SetupMessages(action.messages)
        }

        is MessagesSnackbarErrorState -> {
          _state.value = MessagesViewModelState.HideLoader
          _state.value = MessagesViewModelState.ShowSnackbarError(action.message)
        }
      }
    }
  }

  /**
   * Navigation, analytics and the optional reload run in this order inside one coroutine, so the
   * event is reported only after `openMessage` returns.
   */
  fun openItem(item: ChatMessageItem, hostController: NavHostController) {
    viewModelScope.launch {
      interactor.openMessage(message = item, hostController = hostController)

      analytics.uiEvent(
        screenType = RemoteScreenType.NOTIFICATIONS_LIST,
        eventType = EventType.DetailsButton,
        params = interactor.getParams(item.type)
      )

      // Only ExecutorBlocked and ExecutorUnlocked cause a silent reload via loadMessages(false);
      // any other type just writes a debug log.
      when(item.type) {
        ChatMessageItemType.ExecutorBlocked -> loadMessages(false)
        ChatMessageItemType.ExecutorUnlocked -> loadMessages(false)
        else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
      }
    }
  }

  fun navigateBack(hostController: NavHostController) {
    interactor.goBack(hostController)
  }
}
