package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoScreenViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoViewModelState
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksSheetItem
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber

class TaskInfoFragment : BaseBottomSheetFragment(), HasAndroidInjector {

    /**
     * Both view models are activity-scoped, so their state outlives this sheet and is shared with
     * other fragments of the same activity.
     */
    private val viewModel: TaskInfoViewModel by activityViewModels { factory }
    private val viewModelScreen: TaskInfoScreenViewModel by activityViewModels()
    /**
     * Never reassigned here, so the sheet is never draggable.
     */
    override val draggableValue: Boolean = false

    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }


    override fun androidInjector(): AndroidInjector<Any> {
        return activityInjector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val item = arguments.getExtra_2("itemKey", TasksSheetItem::class.java)
        val content = TaskInfoContent(requireContext(), null)

        content.item = item
        content.viewModel = viewModelScreen

        // A plain close reports RESULT_CLOSE, while the view-model close and the child sheet's
        // close report RESULT_CANCEL, so the parent can tell them apart.
        content.navigationClose = {
            setFragmentResult("RESULT_CLOSE_ACTION_SHEET_TASK_INFO", bundleOf())
            dismiss()
        }
        // Agree and disagree keep this sheet open; their outcome arrives through observeState.
        content.navigationAgree = { vacancyId ->
            viewModel.agreeTime(vacancyId)
        }
        content.navigationDisagree = { vacancyId ->
            viewModel.protest(vacancyId)
        }
        content.navigationDetails = { vacancyId ->
            setFragmentResult("RESULT_DETAILS_ACTION_SHEET_TASK_INFO", bundleOf("vacancyId" to vacancyId))
            dismiss()
        }

        // Registered against viewLifecycleOwner, so the observer and listeners are dropped with
        // the view and added again if it is recreated.
        observeState()
        setupSheetCommentListener()
        setupSheetListener()

        return content
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when {
                state == TaskInfoViewModelState.SetupClose -> {
                    setFragmentResult("RESULT_CANCEL_ACTION_SHEET_TASK_INFO", bundleOf())
                    dismiss()
                }
                state is TaskInfoViewModelState.SetupLoading -> {
                    viewModelScreen.setLoading(state.loading)
                }
                state is TaskInfoViewModelState.ShowSnackbarError -> {
                    showSnackbarMessage(message = state.message, snackbarState = SnackbarState.Error)
                }
                state is TaskInfoViewModelState.ShowCommentSheet -> {
                    showCommentDialog(state.item)
                }
                else -> {
                    Timber.d(LogsTypes.NoActionRequiredType.message, LogsMessages.NoActionRequired)
                }
            }
        }
    }

    /**
     * Shown on childFragmentManager so its results reach the listeners registered there.
     */
    private fun showCommentDialog(sheetCommentItem: SheetCommentItem) {
        val bottomSheet = TaskInfoCommentFragment.newInstance(sheetCommentItem)
        bottomSheet.show(childFragmentManager, "TaskInfoCommentFragment")
    }

    private fun showInfoDialog() {
        val sheetData = SheetItem(
            title = getString(R.string.taskItem_disagree_successTitle),
            text = getString(R.string.taskItem_disagree_successText),
            localImage = R.drawable.bxs_clock_success,
            type = SheetType.TaskComment,
        )
        val sheetState = SheetState.LonelyTitle
        Sheet.newInstance(
            item = sheetData,
            state = sheetState,
        ).show(childFragmentManager, "Sheet")
    }

    private fun setupSheetCommentListener() {
        // After the comment sheet reports cancel, the success info sheet is shown.
        childFragmentManager.setFragmentResultListener("RESULT_CANCEL_ACTION_SHEET_TASK_COMMENT", viewLifecycleOwner) { _, _ ->
            showInfoDialog()
        }
    }

    private fun setupSheetListener() {
        // Closing the child info Sheet also closes this sheet and reports cancel to the parent.
        childFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", viewLifecycleOwner) { _, _ ->
            setFragmentResult("RESULT_CANCEL_ACTION_SHEET_TASK_INFO", bundleOf())
            dismiss()
        }
    }

    companion object {

        fun newInstance(item: TasksSheetItem): TaskInfoFragment {
            return TaskInfoFragment().apply {
                // This key must match the one read in onCreateView.
                arguments = bundleOf("itemKey" to item)
            }
        }
    }
}
