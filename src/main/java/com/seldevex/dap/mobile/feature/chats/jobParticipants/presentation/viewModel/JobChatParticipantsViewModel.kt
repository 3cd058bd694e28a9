/*
 * Loads a shift's chat participants through the interactor and publishes the progress as
 * ParticipantsState values on a LiveData. Each load stores the shift detail and then, inside
 * viewModelScope, posts Loading and waits for the interactor. It then posts Reset followed by
 * either an Error or a Warning and Loaded pair.
 */
package com.seldevex.dap.mobile.feature.chats.jobParticipants.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatShiftDetail
import interactors.JobChatParticipantsInteractor
import results.ParticipantsError
import results.ParticipantsSuccess
import states.ParticipantsState
import states.ParticipantsStateError
import states.ParticipantsStateLoaded
import states.ParticipantsStateLoading
import states.ParticipantsStateReset
import states.ParticipantsStateWarning
import viewmodels.BaseViewModel

class JobChatParticipantsViewModel(internal val interactor: JobChatParticipantsInteractor) :
  BaseViewModel() {

  val state: MutableLiveData<ParticipantsState> = MutableLiveData()

  var shiftDetail = ChatShiftDetail()

  fun loadParticipants(shiftId: Int, detail: ChatShiftDetail, isShiftFinished: Boolean) {
    // Assigned before the launch, so shiftDetail changes even when the load later fails.
    shiftDetail = detail
    launch(viewModelScope, null) {
      state.value = ParticipantsStateLoading
      val result = interactor.getParticipants(shiftId, isShiftFinished)
      // A result that is neither ParticipantsError nor ParticipantsSuccess leaves the state at
      // Loading.
      if (result is ParticipantsError) {
        // Reset is set before every outcome, so observers see it between Loading and the result.
        state.value = ParticipantsStateReset
        state.value = ParticipantsStateError(result.error)
      } else if (result is ParticipantsSuccess) {
        state.value = ParticipantsStateReset
        // The warning comes before the list, so an observer that sees only the latest value
        // still gets the list.
        state.value = ParticipantsStateWarning(result.warning)
        state.value = ParticipantsStateLoaded(result.participants, detail, isShiftFinished)
      }
    }
  }
}
