package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ActionSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ActionSheet : BaseSheet() {

    companion object {

        fun newInstance(
            item: ActionSheetItem,
        ): ActionSheet {
            // The "item" key must match the one read in onCreateView. Arguments survive fragment
            // recreation, which constructor parameters would not.
            val args = bundleOf("item" to item)
            val fragment = ActionSheet()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val item = this.arguments.getExtra<ActionSheetItem>("item")

        val sheet = ActionSheetContent(requireContext()).apply {
            this.item = item
            // The chosen row is posted to the listener for this request key before dismiss(), so
            // the result is delivered even though the sheet closes.
            onValueChange = {
                setFragmentResult(
                    "RESULT_SELECT_ACTION_SHEET_ACTION",
                    bundleOf("RESULT_SELECT_ACTION_VALUE_SHEET_ACTION" to it)
                )
                dismiss()
            }
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_ACTION", bundleOf())
                dismiss()
            }
        }

        return sheet
    }

}
