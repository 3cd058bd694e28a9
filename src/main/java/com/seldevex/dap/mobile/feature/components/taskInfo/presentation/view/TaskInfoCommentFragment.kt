/*
 * Shows the task comment sheet as a bottom sheet dialog and connects it to two activity-scoped
 * view models. The sheet item arrives in the arguments set by newInstance; submitting a comment
 * calls TaskInfoCommentViewModel.protestTime, whose LiveData state is mirrored into
 * TaskInfoCommentScreenViewModel as loading and error values. A close by the user and a close
 * after a SetupClose state post different fragment results, and both go through dismiss, which
 * clears the screen view model's data.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel.TaskInfoCommentScreenViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoCommentViewModel
import com.seldevex.dap.mobile.feature.components.taskInfo.presentation.viewModel.TaskInfoCommentViewModelState
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber

class TaskInfoCommentFragment: BaseBottomSheetFragment(), HasAndroidInjector {

    /**
     * Scoped to the activity and built by the injected factory, so its state outlives this sheet
     * and can be shared with other fragments of the activity.
     */
    private val viewModel: TaskInfoCommentViewModel by activityViewModels { factory }

    private val viewModelScreen: TaskInfoCommentScreenViewModel by activityViewModels()

    override val draggableValue: Boolean = false
    override fun androidInjector(): AndroidInjector<Any> {
        return activityInjector
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = arguments.getExtra_2(EXTRA_ITEM, SheetCommentItem::class.java)
        return TaskInfoComment(requireContext(), null).apply {
            this.item = item
            this.viewModel = viewModelScreen
            // Hides the keyboard before submitting, then sends the protest for the task whose id
            // came with the item.
            this.navigationComment = {
                this@TaskInfoCommentFragment.clearFocus()
                this@TaskInfoCommentFragment.viewModel.protestTime(item.id, it)
            }
            // Reports a user close to the caller with an empty bundle under its own key, distinct
            // from the cancel key posted after SetupClose.
            this.navigationClose = {
                this@TaskInfoCommentFragment.clearFocus()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_TASK_COMMENT", bundleOf())
                dismiss()
            }
            this.navigationFocus = {  }
            this.navigationError = {  }
        }.also {
            observeState()
            // Resize mode makes the dialog window shrink when the keyboard opens, so the sheet is
            // laid out above it.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Clearing here matters because the screen view model is activity-scoped: without it, its data
     * would carry over to the next sheet that uses it.
     */
    override fun dismiss() {
        viewModelScreen.clearData()
        super.dismiss()
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is TaskInfoCommentViewModelState.SetupLoading -> {
                    viewModelScreen.setLoading(state.loading)
                }
                is TaskInfoCommentViewModelState.ShowError -> {
                    viewModelScreen.setError(state.message)
                }
                TaskInfoCommentViewModelState.SetupClose -> {
                    setFragmentResult("RESULT_CANCEL_ACTION_SHEET_TASK_COMMENT", bundleOf())
                    dismiss()
                }
                else -> {
                    Timber.d(LogsTypes.NoActionRequiredType.message, LogsMessages.NoActionRequired)
                }
            }
        }
    }

    private fun clearFocus() {
        view?.clearFocus()
        view?.let { it.hideKeyboard() }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    companion object {

        private const val EXTRA_ITEM = "item"

        fun newInstance(
            item: SheetCommentItem
        ) = TaskInfoCommentFragment().also {
            it.arguments = bundleOf(
                EXTRA_ITEM to item
            )
        }

    }

}
