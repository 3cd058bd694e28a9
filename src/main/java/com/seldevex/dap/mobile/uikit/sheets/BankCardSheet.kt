package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCardItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class BankCardSheet : BaseSheet() {

    /**
     * Replaces the default dialog theme with the editable bottom-sheet style.
     */
    override fun getTheme(): Int = R.style.BottomSheetEditableDialogStyle

    companion object {

        fun newInstance(
            item: SheetCardItem,
        ): BankCardSheet {

            val args = bundleOf("item" to item)
            val fragment = BankCardSheet()
            fragment.arguments = args

            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val item = this.arguments.getExtra<SheetCardItem>("item")

        val sheet = BankCardContent(requireContext()).apply {
            this.item = item
            // Each action sets its result before dismiss() so the listener registered for that key
            // receives it.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_BANK_CARD", bundleOf())
                dismiss()
            }
            // Returns only the card, while mainAction also returns transactions and sum. bundleOf
            // throws if a value is a type a Bundle cannot hold.
            textAction = {
                setFragmentResult(
                    "RESULT_CHANGE_ACTION_SHEET_BANK_CARD",
                    bundleOf("RESULT_CHANGE_ACTION_CARD_SHEET_BANK_CARD" to item.card)
                )
                dismiss()
            }
            mainAction = {
                setFragmentResult(
                    "RESULT_TOP_ACTION_SHEET_BANK_CARD",
                    bundleOf(
                        "RESULT_TOP_ACTION_CARD_SHEET_BANK_CARD" to item.card,
                        "RESULT_TOP_ACTION_TRANSACTIONS_SHEET_BANK_CARD" to item.transactions,
                        "RESULT_TOP_ACTION_SUM_SHEET_BANK_CARD" to item.sum,
                    )
                )
                dismiss()
            }
        }

        return sheet
    }

}
