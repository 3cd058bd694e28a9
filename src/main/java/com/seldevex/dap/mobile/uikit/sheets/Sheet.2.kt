package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString

open class Sheet() : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item: SheetItem = arguments.getExtra("item", SheetItem::class.java)
        val state: SheetState = arguments?.let { bundle ->
            bundle.getExtra("state", SheetState::class.java)
        } ?: SheetState.DefaultFull
        val resultTopKey: String = arguments.getExtraString("topState")
        val resultBottomKey: String = arguments.getExtraString("bottomState")

        return SheetContent(requireContext()).apply {
            this.item = item
            this.state = state
            mainAction = {
                setFragmentResult(
                    resultTopKey, bundleOf(
                        "RESULT_TOP_ACTION_VALUE_SHEET" to it,
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            additionalAction = {
                setFragmentResult(
                    resultBottomKey, bundleOf(
                        "RESULT_BOTTOM_ACTION_VALUE_SHEET" to it,
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            closeAction = {
                setFragmentResult(
                    "RESULT_CLOSE_ACTION_SHEET",
                    bundleOf(
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
                dismiss()
            }
            textAction = {
                setFragmentResult(
                    "RESULT_TEXT_ACTION_SHEET", bundleOf(
                        "RESULT_BOTTOM_ACTION_SHEET_TYPE" to item.type,
                        "RESULT_BOTTOM_ACTION_SHEET_ARGUMENT" to item.arguments,
                        "RESULT_BOTTOM_ACTION_SHEET_SCREEN" to item.screenType,
                    )
                )
            }
        }.also {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    companion object {
        fun newInstance(
            item: SheetItem, state: SheetState,
            resultTopKey: String = "RESULT_TOP_ACTION_SHEET",
            resultBottomKey: String = "RESULT_BOTTOM_ACTION_SHEET",
        ) = Sheet().apply {
            arguments = bundleOf(
                "item" to item,
                "state" to state,
                "topState" to resultTopKey,
                "bottomState" to resultBottomKey,
            )
        }
    }
}
