/*
 * Shows the progress dialog from fragment code through a code-built DialogContent view;
 * newInstance takes no arguments.
 */
package com.seldevex.dap.mobile.uikit.dialogs.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

class ProgressDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attrs is null because the view is created in code rather than inflated from XML.
        return requireContext().let { DialogContent(it, null) }
    }

    companion object {
        fun newInstance(): ProgressDialog {
            return ProgressDialog()
        }
    }
}
