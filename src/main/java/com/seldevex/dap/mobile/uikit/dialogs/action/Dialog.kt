package com.seldevex.dap.mobile.uikit.dialogs.action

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
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

class Dialog : DialogFragment() {

    private var item = DialogItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps never close the dialog; only the dismiss callback does.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = DialogContent(requireContext())
        val dialog = this@Dialog

        // The item is read back from the arguments set in newInstance, which the fragment keeps
        // when it is recreated.
        dialog.item = getExtra(arguments, "item", DialogItem::class.java)
        // Both results carry the dialog type and the caller's own arguments bundle, so one
        // listener can tell which dialog answered.
        content.setup(item = dialog.item,
            dismiss = { dialog.dismiss() },
            positive = { dialog.setFragmentResult("RESULT_DIALOG_POSITIVE", bundleOf("RESULT_DIALOG_TYPE" to it, "RESULT_DIALOG_ARGUMENT" to dialog.item.arguments)) },
            negative = { dialog.setFragmentResult("RESULT_DIALOG_NEGATIVE", bundleOf("RESULT_DIALOG_TYPE" to it, "RESULT_DIALOG_ARGUMENT" to dialog.item.arguments)) }
        )

        return content
    }

    companion object {

        fun newInstance(item: DialogItem) = Dialog().apply {
            arguments = bundleOf("item" to item)
        }

    }

}
