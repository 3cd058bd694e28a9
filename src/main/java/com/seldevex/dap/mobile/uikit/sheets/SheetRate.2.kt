package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetRateItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

/**
 * This follows the SheetComment pattern. Results go to the parent only through fragment result
 * keys.
 */
class SheetRate : BaseSheet() {

    companion object {
        fun newInstance(item: SheetRateItem): SheetRate {
            return SheetRate().apply {
                arguments = bundleOf(
                    "item" to item
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item = getExtra<SheetRateItem>(arguments, "item")

        val view = SheetRateContent(requireContext()).apply {
            this.item = item
            // The comment and rating travel together in one bundle. Focus is cleared and the
            // result set before the sheet dismisses.
            onValueChange = { comment, rate ->
                this@SheetRate.clearFocus()
                setFragmentResult(
                    "RESULT_RATING_ACTION_SHEET_RATE", bundleOf(
                        "RESULT_RATING_ACTION_COMMENT_SHEET_RATE" to comment,
                        "RESULT_RATING_ACTION_RATE_SHEET_RATE" to rate
                    )
                )
                dismiss()
            }
            closeAction = {
                this@SheetRate.clearFocus()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_RATE", bundleOf())
                dismiss()
            }
            focus = {
                setFragmentResult("RESULT_FOCUS_ACTION_SHEET_RATE", bundleOf())
            }
            // This only reports a result under its own key. The sheet stays open.
            rate = {
                setFragmentResult("RESULT_FOCUS_RATING_ACTION_SHEET_RATE", bundleOf())
            }
        }
        // This resizes the dialog window for the soft keyboard. It is skipped when no dialog
        // exists.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

}
