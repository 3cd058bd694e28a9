/*
 * Shows a success bottom sheet built from a SheetItem passed in the fragment arguments.
 * newInstance stores the item under "item", and onCreateView reads it back. It then hands the item
 * to a SuccessStartStopByQrSheetContent view and wires that view's two callbacks, so each posts
 * its own fragment result and then dismisses the sheet.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class SuccessStartStopByQrSheet : BaseSheet() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = arguments.getExtra<SheetItem>(key = "item")
        val currentView = SuccessStartStopByQrSheetContent(requireContext()).apply {
            this.item = item
            // The result bundle is empty, so a listener can tell which button was pressed only
            // from the request key.
            buttonClickAction = {
                setFragmentResult(
                    "RESULT_TOP_ACTION_SHEET", bundleOf()
                )
                dismiss()
            }
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_SHEET", bundleOf()
                )
                dismiss()
            }
        }

        return currentView
    }

    companion object {
        fun newInstance(item: SheetItem): SuccessStartStopByQrSheet {
            return SuccessStartStopByQrSheet().apply {
                arguments = bundleOf("item" to item)
            }
        }
    }
}
