/*
 * Runs a non-draggable bottom sheet for inviting the executor passed in its arguments, linking an
 * InviteContent view to two activity-scoped view models. User actions in the view go to
 * InviteExecutorViewModel as checkUser, inviteExecutor and sendEvent calls. That model's state
 * LiveData is mapped onto InviteExecutorScreenViewModel, which the view reads. Close, cancel,
 * invite error and invite success each post a fragment result under their own key and then
 * dismiss. Both models outlive the sheet, so screen data is cleared on open and again on dismiss,
 * and the timer is stopped on dismiss.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.models.project.CheckExecutor
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.viewModel.InviteExecutorScreenViewModel
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModel
import com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.viewModel.InviteExecutorViewModelState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber

class InviteExecutorFragment: BaseBottomSheetFragment(), HasAndroidInjector {

    override val draggableValue: Boolean = false

    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    /**
     * Scoped to the activity and built with factory, so its state and timer outlive this sheet;
     * that is why dismiss has to stop the timer.
     */
    private val viewModel: InviteExecutorViewModel by activityViewModels { factory }
    /**
     * Uses the default factory and is handed to InviteContent, so it is the only route by which
     * state reaches the view.
     */
    private val viewModelScreen: InviteExecutorScreenViewModel by activityViewModels()

    companion object {
        // The bundle keys must match the ones read back in onCreateView; phone defaults to an
        // empty string.
        fun newInstance(item: InviteSheetItem, executor: CheckExecutor, phone: String = ""): InviteExecutorFragment {
            return InviteExecutorFragment().apply {
                arguments = bundleOf(
                    "itemKey" to item,
                    "itemExecutorsKey" to executor,
                    "phoneKey" to phone
                )
            }
        }
    }

    /**
     * Meets HasAndroidInjector by handing out activityInjector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return activityInjector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = arguments.getExtra("itemKey", InviteSheetItem::class.java)
        // The executor's vacancyId is read once here and captured by the close, cancel and invite
        // callbacks.
        val executor = arguments.getExtra_2("itemExecutorsKey", CheckExecutor::class.java)
        val vacancyID = executor.vacancyId
        val phone = arguments.getExtraString("phoneKey")

        val inviteView = InviteContent(requireContext(), null).apply {
            this.item = item
            screenViewModel = viewModelScreen
            this.phoneDefault = phone

            // Close and cancel differ only in event type and result key, so the caller can tell a
            // dismissal from a cancel-button press.
            this.navigationClose = {
                hideKeyboard()
                viewModel.sendEvent(EventType.Close, vacancyID)
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_INVITE", bundleOf())
                dismiss()
            }

            // The phone and ID callbacks make the same checkUser call; only the state and value
            // passed from the view differ.
            this.navigationPhone = { state, value ->
                viewModel.checkUser(executor, state, value)
            }

            this.navigationId = { state, value ->
                viewModel.checkUser(executor, state, value)
            }

            // The phone argument is not needed for the invite request
            this.navigationInvite = { phone, state, type, user ->
                viewModel.inviteExecutor(
                    executor, vacancyID, state, type, user
                )
            }

            this.navigationCancel = {
                hideKeyboard()
                viewModel.sendEvent(EventType.CloseButton, vacancyID)
                setFragmentResult("RESULT_CANCEL_ACTION_SHEET_INVITE", bundleOf())
                dismiss()
            }
        }

        observeState()
        // openScreen receives the state stored in the item, and clearData then wipes screen data a
        // previous sheet may have left in the shared model.
        viewModel.openScreen(item.stateInvite)
        viewModelScreen.clearData()

        // Resizes the dialog window when the soft keyboard appears, so the input fields stay
        // visible.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return inviteView
    }

    private fun observeState() {
        // Observed with the view lifecycle, so no state reaches a sheet whose view is gone.
        viewModel.getState().observe(viewLifecycleOwner) {
            when (it) {
                is InviteExecutorViewModelState.SetupExecutor -> {
                    viewModelScreen.setExecutorState(it.data)
                    viewModelScreen.setExecutor(it.user)
                }

                is InviteExecutorViewModelState.SetupExecutorTime -> {
                    viewModelScreen.setExecutorState(it.data)
                    viewModelScreen.setExecutor(it.user)
                    viewModelScreen.setTimer(it.time)
                }

                is InviteExecutorViewModelState.SetupState -> {
                    viewModelScreen.setState(it.data)
                }

                // Terminal states hide the keyboard, post a result, then dismiss. view is
                // null-checked because the view may already be gone.
                InviteExecutorViewModelState.InviteErrorState -> {
                    view?.hideKeyboard()
                    setFragmentResult("RESULT_INVITE_ERROR_ACTION_SHEET_INVITE", bundleOf())
                    dismiss()
                }

                is InviteExecutorViewModelState.InviteSuccessState -> {
                    view?.hideKeyboard()
                    // Success returns the phone under phoneKey, while the lazy variant returns the
                    // user under userKey on a separately named result.
                    setFragmentResult(
                        "RESULT_INVITE_SUCCESS_ACTION_SHEET_INVITE",
                        bundleOf("phoneKey" to it.phone)
                    )
                    dismiss()
                }

                is InviteExecutorViewModelState.InviteSuccessLazyState -> {
                    view?.hideKeyboard()
                    setFragmentResult(
                        "RESULT_INVITE_SUCCESS_LAZY_ACTION",
                        bundleOf("userKey" to it.user)
                    )
                    dismiss()
                }

                InviteExecutorViewModelState.ClearState -> {
                    // ClearState needs no screen change and is only logged.
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }

                is InviteExecutorViewModelState.SetupExecutorErrorTime -> {
                    // On a timed error only the timer is updated, and the executor data already
                    // shown is kept.
                    viewModelScreen.setTimer(it.time)
                }

                InviteExecutorViewModelState.ShowFocus -> {
                    viewModelScreen.setFocus(true)
                }
            }
        }
    }

    /**
     * Every dismissal made in this class runs through here, so the shared screen data is reset and
     * the view model's timer stops before the sheet closes.
     */
    override fun dismiss() {
        viewModelScreen.clearData()
        viewModel.stopTimer()
        super.dismiss()
    }

}
