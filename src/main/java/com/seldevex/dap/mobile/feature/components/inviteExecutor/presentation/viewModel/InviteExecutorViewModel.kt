/*
 * Drives the invite-executor bottom sheet. It checks a typed phone value, looks up whether it
 * belongs to an executor, sends the invitation, and publishes every outcome as
 * InviteExecutorViewModelState values on one LiveData. A check runs checkUser and then
 * checkExecutor. An invite runs inviteExecutor with the ExecutorInviteState stored earlier by
 * openScreen. Several outcomes start one shared CountDownTimer; its remaining seconds live in
 * smsTimeout and its ticks emit countdown text. When it ends, it either checks again, offers a
 * retry or restores the executor view.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType.InviteButton
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.Default
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.Error
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.ErrorConnection
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.ErrorRepeat
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.ErrorUnavailable
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.Executor
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState.Loading
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType.BOTTOM_SHEET_INVITE_EXECUTOR
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.inviteExecutor.IInviteExecutorInteractor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState.PhoneCheckedExecutor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState.PhoneCheckedTime
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState.PhoneError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState.PhoneNetworkError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckState.PhoneServerError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState.InviteError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState.InviteExistError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState.InviteLazy
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState.InviteNetworkError
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteState.InviteSuccess
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.PhoneState.PhoneIncorrect
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.PhoneState.PhoneSuccess
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.provider.InviteExecutorStringProvider
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.ClearState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.InviteSuccessLazyState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.InviteSuccessState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.SetupExecutor
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.SetupExecutorErrorTime
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.SetupExecutorTime
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.SetupState
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState.ShowFocus
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorInviteState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetState
import javax.inject.Inject

class InviteExecutorViewModel @Inject constructor(
    private val interactor: IInviteExecutorInteractor,
    private val stringProvider: InviteExecutorStringProvider,
    private val analytics: IAnalyticsTrackerInteractor,
) : BaseViewModel() {

    /**
     * Carries every screen state. Pairs such as SetupState then SetupExecutor are set back to
     * back. LiveData.setValue notifies active observers at once, so both values reach the view in
     * order.
     */
    private val mutableState = MutableLiveData<InviteExecutorViewModelState>()

    /**
     * Holds the remaining countdown in whole seconds. It is set from the interactor's time before
     * startTimer turns it into milliseconds, and each tick rewrites it.
     */
    private var smsTimeout = 0
    /**
     * Holds the one live countdown, or null when none runs. Only startTimer creates it; stopTimer
     * and onCleared cancel it and set it back to null.
     */
    private var handler: CountDownTimer? = null
    /**
     * Passed to interactor.inviteExecutor. It stays Default unless openScreen ran before the
     * invite.
     */
    private var stateInvite: ExecutorInviteState = ExecutorInviteState.Default

    fun getState(): LiveData<InviteExecutorViewModelState> = mutableState

    /**
     * Stores the sheet's invite mode for later invites and emits ShowFocus so the view can focus
     * its input.
     */
    fun openScreen(stateInvite: ExecutorInviteState) {
        viewModelScope.launch {
            this@InviteExecutorViewModel.stateInvite = stateInvite
            mutableState.value = ShowFocus
        }
    }

    /**
     * Stops any running countdown first, then has the interactor validate the value for this
     * sheet. An incorrect value resets the sheet to Default. A valid one shows Loading and passes
     * on to checkExecutor.
     */
    fun checkUser(
        executor: CheckExecutor,
        stateSheet: InviteSheetState,
        value: String,
    ) {
        stopTimer()
        viewModelScope.launch {
            when (interactor.checkUser(value, stateSheet)) {
                PhoneIncorrect -> {
                    mutableState.value = SetupState(Default)
                }
                PhoneSuccess -> {
                    mutableState.value = SetupState(Loading)
                    // checkExecutor launches on viewModelScope, not as a child of this job. So
                    // this job can finish, and emit ClearState, before the check result arrives.
                    checkExecutor(
                        executor,
                        stateSheet,
                        value,
                    )
                }
            }
        }.invokeOnCompletion {
            mutableState.value = ClearState
        }
    }

    /**
     * Sends the invitation. stateExecutor, typeExecutor and user describe the executor view now on
     * screen, and they are used only to restore that view after an error countdown.
     */
    fun inviteExecutor(
        executor: CheckExecutor,
        id: Long,
        stateExecutor: CheckExecutorState,
        typeExecutor: CheckExecutorType?,
        user: InviteSheetProfileItem,
    ) {
        // The analytics event is sent before the invite runs, whatever its outcome.
        sendEvent(InviteButton, id)
        viewModelScope.launch {
            mutableState.value = SetupState(Loading)
            when (val value = interactor.inviteExecutor(
                stateInvite, executor, user, id
            )) {
                is InviteError -> {
                    // For example, an InviteError with time 30 shows a 30-second error countdown
                    // built with message. At zero, the executor view comes back if typeExecutor is
                    // not null.
                    startErrorTimer(
                        value.time,
                        value.message,
                        stateExecutor,
                        typeExecutor,
                        user,
                    )
                }
                is InviteSuccess -> {
                    mutableState.value = InviteSuccessState(
                        value.phone,
                    )
                }
                is InviteNetworkError -> {
                    mutableState.value = SetupState(ErrorConnection)
                }
                is InviteExistError -> {
                    // Unlike InviteError, an existing-invite error shows its message with no
                    // countdown.
                    mutableState.value = SetupState(Error)
                    mutableState.value = SetupExecutorErrorTime(value.message)
                }
                is InviteLazy -> {
                    mutableState.value = InviteSuccessLazyState(
                        value.user,
                    )
                }
            }
        }.invokeOnCompletion {
            mutableState.value = ClearState
        }
    }

    /**
     * Asks the interactor about the phone value. It maps each result to states, and for timed
     * results it also starts a countdown.
     */
    private fun checkExecutor(
        executor: CheckExecutor,
        stateSheet: InviteSheetState,
        value: String,
    ) {
        viewModelScope.launch {
            when (val state = interactor.checkExecutor(executor, stateSheet, value)) {
                is PhoneCheckedExecutor -> {
                    mutableState.value =
                        SetupState(Executor)
                    mutableState.value = SetupExecutor(
                        state.userState,
                        state.user,
                    )
                }
                is PhoneCheckedTime -> {
                    mutableState.value =
                        SetupState(Executor)
                    mutableState.value = SetupExecutor(
                        state.userState,
                        state.user,
                    )
                    // The interactor's wait time becomes the countdown. At zero the same check
                    // runs again with the same arguments, which may start another countdown.
                    smsTimeout = state.time
                    startTimer(
                        actionUpdate = {
                            updateTimer(
                                smsTimeout,
                                state.userState,
                                state.user,
                            )
                        },
                        actionFinish = {
                            checkExecutor(executor, stateSheet, value)
                        }
                    )
                }
                is PhoneNetworkError -> {
                    mutableState.value =
                        SetupState(ErrorConnection)
                }
                is PhoneServerError -> {
                    // A server error counts down with its message. At zero it offers a manual
                    // retry through ErrorRepeat instead of checking again.
                    mutableState.value = SetupState(Error)
                    smsTimeout = state.time
                    startTimer(
                        actionUpdate = {
                            updateTimerError(
                                smsTimeout,
                                state.message,
                            )
                        },
                        actionFinish = {
                            mutableState.value = SetupState(
                                ErrorRepeat,
                            )
                        }
                    )
                }
                is PhoneError -> {
                    // PhoneError shows its message once, with no countdown.
                    mutableState.value =
                        SetupState(ErrorUnavailable)
                    mutableState.value = SetupExecutorErrorTime(state.message)
                }
            }
        }.invokeOnCompletion {
            mutableState.value = ClearState
        }
    }

    /**
     * Runs a once-per-second countdown of smsTimeout seconds. actionUpdate renders each value and
     * actionFinish decides what happens at zero.
     */
    private fun startTimer(
        actionUpdate: () -> Unit,
        actionFinish: () -> Unit,
    ) {
        // Stopping first keeps only one timer writing smsTimeout. It also emits Default and then
        // ClearState through stopTimer before the new countdown shows.
        stopTimer()
        // For example, an smsTimeout of 30 gives 30000 ms with a tick every 1000 ms.
        val millisInFuture = smsTimeout * 1000L
        val interval      = 1000.toLong()  // 1 second

        handler = object : CountDownTimer(millisInFuture, interval) {
            // Rounding up keeps the count from dropping early: 29998 ms left gives (29998 + 999) /
            // 1000 = 30, and 1200 ms left gives 2.
            override fun onTick(millisUntilFinished: Long) {
                // The update lambdas read the smsTimeout field, not a captured copy, so each
                // onTick shows the remaining whole seconds set here. This relies on only one timer
                // running, which startTimer ensures by stopping the previous one first.
                smsTimeout = ((millisUntilFinished + 999L) / 1000L).toInt()
                actionUpdate.invoke()
            }

            // The timer is dropped before the finish action runs. A finish action that starts a
            // new countdown, like the re-check, then begins with no old timer attached.
            override fun onFinish() {
                stopTimer()
                actionFinish.invoke()
            }
        }

        // Shows the full starting value at once, before the timer's first tick.
        actionUpdate.invoke()
        handler?.start()
    }

    /**
     * Besides cancelling the countdown, this resets the sheet to Default and then ClearState. For
     * that reason, checkUser and every startTimer call emit these states too.
     */
    fun stopTimer() {
        viewModelScope.launch {
            mutableState.value =
                SetupState(
                    Default
                )
            mutableState.value = ClearState
        }
        handler?.cancel()
        handler = null
    }

    /**
     * CountDownTimer is not tied to viewModelScope, so it is cancelled here. Otherwise its
     * callbacks could keep firing after the ViewModel is cleared.
     */
    override fun onCleared() {
        handler?.cancel()
        handler = null
        super.onCleared()
    }

    /**
     * Sends a UI analytics event for this bottom sheet, with parameters the interactor builds for
     * the given id.
     */
    fun sendEvent(eventType: EventType, id: Long) {
        val params = interactor.getInviteParams(id)
        analytics.uiEvent(
            screenType = BOTTOM_SHEET_INVITE_EXECUTOR,
            eventType = eventType,
            params = params,
        )
    }

    /**
     * Shows an invite error as a countdown of time seconds. At zero it puts back the executor view
     * described by the passed state, type and user.
     */
    private fun startErrorTimer(
        time: Int,
        message: String,
        stateExecutor: CheckExecutorState,
        typeExecutor: CheckExecutorType?,
        user: InviteSheetProfileItem,
    ) {
        viewModelScope.launch {
            smsTimeout = time
            startTimer(
                actionUpdate = {
                    updateTimerError(
                        smsTimeout,
                        message,
                    )
                },
                actionFinish = {
                    typeExecutor?.run {
                        // The executor view is restored only when the type is known. With a null
                        // type, the last error text stays on screen.
                        mutableState.value = SetupState(
                            stateExecutor,
                        )
                        mutableState.value = SetupExecutor(
                            this,
                            user,
                        )
                    }
                }
            )
        }
    }

    /**
     * Formats the remaining seconds through the string provider and re-emits the executor view
     * with that time, so the countdown updates each tick.
     */
    private fun updateTimer(retryTime: Int, type: CheckExecutorType, user: InviteSheetProfileItem) {
        viewModelScope.launch {
            val time = stringProvider.getTimeInvite(retryTime)
            mutableState.value =
                SetupState(
                    Executor,
                )
            mutableState.value = SetupExecutorTime(
                type,
                user,
                time,
            )
        }
    }

    /**
     * Combines the remaining seconds with the error message into one text, shown in the Error
     * state on each tick.
     */
    private fun updateTimerError(retryTime: Int, message: String) {
        viewModelScope.launch {
            val time = stringProvider.getTimeError(retryTime, message)
            mutableState.value = SetupState(
                Error,
            )
            mutableState.value = SetupExecutorErrorTime(time)
        }
    }

    companion object
}
