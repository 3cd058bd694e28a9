/*
 * Shows a help hint dialog with a title, a text and an image read from its arguments. newInstance
 * packs them into a Bundle, onCreateView inflates the binding, and onViewCreated fills the views
 * once they exist. Tapping the layout posts an empty "RESULT_HELP_INFO_DIALOG_CLOSE" result to the
 * parent fragment manager before dismissing, so a listener there learns the hint was closed.
 */
package com.seldevex.dap.mobile.uikit.dialogs.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.DialogHelpInfoBinding
import com.seldevex.dap.mobile.uikit.dialogs.help.base.BaseHintDialogFragment
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class HelpInfoDialog: BaseHintDialogFragment<DialogHelpInfoBinding>() {

    /**
     * Runs from onViewCreated, after onCreateView has assigned binding; the keys must match those
     * written by newInstance.
     */
    private fun initView() {
        val title = arguments.getExtraString("title")
        val description = arguments.getExtraString("description")
        val image = arguments.getExtraInt("image")
        binding.dialogTitle.text = title
        binding.dialogButton.text = description
        binding.dialogImage.setImageResource(image)
        binding.dialogHelpSelectCategoryLayout.setOnClickListener {
            setFragmentResult("RESULT_HELP_INFO_DIALOG_CLOSE", bundleOf())
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated, because initView reads it.
        binding = DialogHelpInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        fun newInstance(
            title: String = "",
            description: String = "",
            @DrawableRes image: Int = R.drawable.ic_help_hand
        ) = HelpInfoDialog().apply {
            // Keys must match those read in initView; the image defaults to ic_help_hand.
            arguments = bundleOf(
                "title" to title,
                "description" to description,
                "image" to image
            )
        }
    }
}
