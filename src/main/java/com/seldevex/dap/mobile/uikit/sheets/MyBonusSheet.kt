package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.MyBonusSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class MyBonusSheet: BaseSheet() {

    companion object {
        /**
         * The item is stored in the fragment arguments under "item"; onCreateView reads the same
         * key back, so both places must agree.
         */
        fun newInstance(item: MyBonusSheetItem) = MyBonusSheet().apply {
            arguments = bundleOf(
                "item" to item
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val extra = getExtra(arguments, "item", MyBonusSheetItem::class.java)

        return MyBonusSheetContent(requireContext()).apply {
            this.item = extra

            // Returns the same item to the listener under this request key, then closes the sheet.
            buttonClickAction = {
                setFragmentResult(
                    "RESULT_BOTTOM_MY_BONUS_SHEET",
                    bundleOf(
                        "RESULT_BOTTOM_MY_BONUS_SHEET_VALUE" to extra
                    )
                )
                dismiss()
            }

            // Uses its own key and an empty bundle, so listeners can tell closing apart from the
            // button press.
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_MY_BONUS_SHEET_ACTION",
                    bundleOf()
                )
                dismiss()
            }
        }
    }
}
