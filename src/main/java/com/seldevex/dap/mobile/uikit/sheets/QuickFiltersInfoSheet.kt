/*
 * Shows a quick-filters info sheet as a BaseSheet fragment. newInstance packs the title and filter
 * list into arguments, and onCreateView reads them back into a QuickFiltersInfoSheetContent view.
 * Closing posts an empty fragment result under a fixed key, then dismisses.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class QuickFiltersInfoSheet : BaseSheet() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title: String = arguments.getExtraString("title")
        // The list is read under the key "item", which is the key newInstance stores the filters
        // under.
        val items: List<QuickFilterItem> =
            arguments.getExtraArray("item", QuickFilterItem::class.java)

        return QuickFiltersInfoSheetContent(requireContext()).apply {
            this.title = title
            this.filters = items
            // The bundle is empty, so a listener keyed on this string learns only that the sheet
            // was closed.
            closeAction = {
                setFragmentResult("RESULT_CLOSE_QUICK_FILTERS_INFO_SHEET", bundleOf())
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(title: String, filters: List<QuickFilterItem>) = QuickFiltersInfoSheet().apply {
            arguments = bundleOf(
                "item" to filters,
                "title" to title
            )
        }
    }
}
