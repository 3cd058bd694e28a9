package com.seldevex.dap.mobile.uikit.dialogs.help

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.help.data.HelpTutorialItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class HelpTutorialDialog : DialogFragment() {

    private var item: HelpTutorialItem = HelpTutorialItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog; the content action is the only way
        // out.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = DialogContent(requireContext())
        // The item is re-read from arguments on each view creation, so it is restored after
        // recreation.
        item = getExtra(arg = arguments, key = "item", clazz = HelpTutorialItem::class.java)
        composeView.setup(
            item = item,
            action = {
                setFragmentResult("RESULT_HELP_DIALOG_CANCEL", bundleOf())
                dismiss()
            }
        )
        return composeView
    }

    companion object {
        fun newInstance(item: HelpTutorialItem) = HelpTutorialDialog().apply {
            // bundleOf throws IllegalArgumentException if HelpTutorialItem is not a type a Bundle
            // can hold.
            arguments = bundleOf(
                "item" to item
            )
        }
    }
}
