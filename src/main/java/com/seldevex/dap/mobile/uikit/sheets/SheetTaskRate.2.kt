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
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class SheetTaskRate : BaseSheet() {

    override fun getTheme(): Int = R.style.BottomSheetEditableDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The "item" key must match the one written in newInstance, or the sheet gets no item.
        val item = arguments.getExtra("item", SheetTaskRateItem::class.java)
        return SheetTaskRateContent(requireContext()).apply {
            this.item = item
            // Submits comment, rate and the favorite flag as one result, then closes. Focus is
            // cleared first, before the sheet is dismissed.
            onValueChange = { comment, rate, checked ->
                this@SheetTaskRate.clearFocus()
                setFragmentResult(
                    "RESULT_TASK_RATING_ACTION_SHEET_RATE", bundleOf(
                        "RESULT_TASK_RATING_ACTION_COMMENT_SHEET_RATE" to comment,
                        "RESULT_TASK_RATING_ACTION_RATE_SHEET_RATE" to rate,
                        "RESULT_TASK_RATING_ACTION_FAVORITE_SHEET_RATE" to checked,
                    )
                )
                dismiss()
            }
            // Close posts its own key with an empty bundle, so listeners can tell it apart from a
            // submit.
            closeAction = {
                this@SheetTaskRate.clearFocus()
                setFragmentResult("RESULT_TASK_RATING_CLOSE_ACTION_SHEET_RATE", bundleOf())
                dismiss()
            }
        }.also {
            // Makes the window resize when the keyboard opens, so the comment field stays visible.
            // If no dialog exists, nothing changes.
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {

        fun newInstance(item: SheetTaskRateItem) = SheetTaskRate().apply {
            arguments = bundleOf("item" to item)
        }
    }
}
