package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class PriceSheet : BaseSheet() {

    companion object {
        /**
         * The item travels in the arguments under "item", which onCreateView reads back.
         */
        fun newInstance(item: PriceSheetItem) = PriceSheet().apply {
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

        val extra = getExtra(arguments, "item", PriceSheetItem::class.java)

        return PriceSheetContent(requireContext()).apply {
            this.item = extra

            // Sends the link chosen in the sheet together with the original item, so the listener
            // knows which price it came from.
            main = { link ->
                setFragmentResult(
                    "RESULT_MAIN_ACTION_PRICE_SHEET",
                    bundleOf(
                        "RESULT_ACTION_PRICE_SHEET_TYPE" to extra,
                        "RESULT_ACTION_PRICE_SHEET_LINK" to link
                    )
                )
                dismiss()
            }

            // Closing also returns the item under the same TYPE key, with no link entry, so a
            // missing link marks a close.
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_PRICE_SHEET",
                    bundleOf(
                        "RESULT_ACTION_PRICE_SHEET_TYPE" to extra
                    )
                )
                dismiss()
            }
        }
    }
}
