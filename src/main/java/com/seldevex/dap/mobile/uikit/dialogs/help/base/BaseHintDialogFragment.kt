package com.seldevex.dap.mobile.uikit.dialogs.help.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.addSystemWindowInsetToMargin

/**
 * Full-screen hint over the dimmed screen. Subclasses inflate [binding] in onCreateView.
 */
abstract class BaseHintDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.HelpDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Moves [view] clear of the status bar and of the side inset on its side, so the hint icon
     * stays over the menu icon of the screen below.
     */
    fun setupEdge(view: View, isRight: Boolean) {
        view.addSystemWindowInsetToMargin(left = !isRight, top = true, right = isRight)
    }
}
