/*
 * Shows a StartStopTaskQrSheetContent view in a bottom-sheet fragment: newInstance stores the item
 * in the arguments bundle, onCreateView reads it back and builds the view, and a button click
 * reports the item's taskId under RESULT_CLOSE_ACTION_SHEET, then dismisses.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.StartStopTaskQrSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class SheetTaskQR : BaseSheet() {

    companion object {
        /**
         * Use this rather than the constructor so the item sits in arguments, which survive
         * fragment re-creation.
         */
        fun newInstance(item: StartStopTaskQrSheetItem): SheetTaskQR {
            return SheetTaskQR().apply {
                arguments = bundleOf(
                    "item" to item
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = getExtra<StartStopTaskQrSheetItem>(arguments, "item")

        val view = StartStopTaskQrSheetContent(requireContext()).apply {
            this.item = item
            // The result is set before dismiss so the parent listener still receives TASK_ID.
            buttonClickAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET", bundleOf("TASK_ID" to item.taskId))
                dismiss()
            }
        }
        return view
    }
}
