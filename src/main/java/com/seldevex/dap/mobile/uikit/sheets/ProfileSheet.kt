package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.ProfileSheetItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class ProfileSheet : BaseSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val item: ProfileSheetItem = arguments.getExtra("item", ProfileSheetItem::class.java)

        return ProfileSheetContent(requireContext()).apply {
            this.item = item
            mainAction = {
                setFragmentResult("RESULT_MAIN_ACTION_PROFILE_SHEET", bundleOf())
                dismiss()
            }
            closeAction = {
                setFragmentResult("RESULT_CLOSE_ACTION_PROFILE_SHEET", bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            item: ProfileSheetItem
        ) = ProfileSheet().apply {
            arguments = bundleOf("item" to item)
        }
    }
}
