package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.TaskSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class TaskSheet : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = arguments.getExtra<TaskSheetItem>(key = "item")
        val currentView = TaskSheetContent(requireContext()).apply {
            this.item = item
            // All three results carry item.state and item under the same two keys, so one listener
            // can read them the same way. Only the request key differs.
            mainAction = {
                setFragmentResult(
                    "RESULT_MAIN_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
            // Same payload as the main action, under its own request key.
            additionalAction = {
                setFragmentResult(
                    "RESULT_ADDITIONAL_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
            // Closing also reports the item, so the listener knows which task's sheet was
            // dismissed.
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_TASK_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE" to item.state,
                        "RESULT_BOTTOM_ACTION_TASK_SHEET_TYPE_VALUE" to item
                    )
                )
                dismiss()
            }
        }

        return currentView
    }

    companion object {
        fun newInstance(item: TaskSheetItem): TaskSheet {
            return TaskSheet().apply {
                // Key must match the one read in onCreateView.
                arguments = bundleOf("item" to item)
            }
        }
    }
}
