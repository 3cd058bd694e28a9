/*
 * A variant of Sheet that is marked cancelable, so its dialog can be cancelled, for example with
 * the back button. newInstance stores the item, the state and two result key strings in its
 * arguments.
 */
package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState

class CancelableSheet : Sheet() {

    companion object {

        fun newInstance(
            item: SheetItem,
            state: SheetState,
            resultTopKey: String = "RESULT_TOP_ACTION_SHEET",
            resultBottomKey: String = "RESULT_BOTTOM_ACTION_SHEET",
        ): CancelableSheet {
            val args = bundleOf(
                "item" to item,
                "state" to state,
                "topState" to resultTopKey,
                "bottomState" to resultBottomKey
            )
            val fragment = CancelableSheet()
            fragment.arguments = args

            return fragment
        }

    }

    /**
     * Set after super.onCreate, so it takes effect over any value assigned in Sheet's onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
    }


}
