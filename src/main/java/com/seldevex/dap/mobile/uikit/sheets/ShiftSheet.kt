package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ShiftsSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ShiftSheet : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The "item" key must match the one written in newInstance.
        val item = arguments.getExtra("item", ShiftsSheetItem::class.java)
        return ShiftSheetContent(requireContext()).apply {
            this.item = item
            // Each action posts under its own key but sends the same item, so the listener knows
            // both the action and the shift. Every action dismisses the sheet.
            main = {
                setFragmentResult("RESULT_MAIN_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            additional = {
                setFragmentResult("RESULT_ADDITIONAL_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            // Unlike other close actions, closing here also carries the item.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
            instruction = {
                setFragmentResult("RESULT_INSTRUCTION_ACTION_SHIFTS_SHEET", bundleOf("RESULT_ACTION_SHIFTS_SHEET_TYPE" to item))
                dismiss()
            }
        }
    }

    companion object {

        fun newInstance(item: ShiftsSheetItem) = ShiftSheet().apply {
            arguments = bundleOf("item" to item)
        }
    }
}
