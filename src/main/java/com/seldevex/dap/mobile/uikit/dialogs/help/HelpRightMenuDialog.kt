/*
 * Shows a help hint for a right-side menu, the mirror of HelpLeftMenuDialog. newInstance writes
 * the title, description, icon and layout extras into the arguments; onCreateView inflates the
 * binding and calls setupEdge with isRight true; onViewCreated then fills the views. Tapping the
 * layout posts an empty "RESULT_HELP_RIGHT_MENU_DIALOG_CLOSE" result to the parent fragment
 * manager and then dismisses.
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
import com.seldevex.dap.mobile.uikit.databinding.DialogHelpRightMenuBinding
import com.seldevex.dap.mobile.uikit.dialogs.help.base.BaseHintDialogFragment
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class HelpRightMenuDialog : BaseHintDialogFragment<DialogHelpRightMenuBinding>() {

    /**
     * Runs from onViewCreated, so binding is already set; the keys match those written by
     * newInstance.
     */
    private fun initView() {
        val title = arguments.getExtraString("title")
        val description = arguments.getExtraString("description")
        val image = arguments.getExtraInt("image")
        binding.dialogHelpTitle.text = title
        binding.dialogHelpRightDescription.text = description
        binding.infoIcon.setImageResource(image)
        binding.dialogHelpLayout.setOnClickListener {
            setFragmentResult("RESULT_HELP_RIGHT_MENU_DIALOG_CLOSE", bundleOf())
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHelpRightMenuBinding.inflate(inflater, container, false)
        // isRight true is the only difference in this call from the left-menu dialog.
        setupEdge(view = binding.infoIconBackground, isRight = true)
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
            @DrawableRes image: Int = R.drawable.ic_purple_info,
            spaceTop: Int? = null,
            needAdditionalTopMargin: Boolean = true
        ) = HelpRightMenuDialog().apply {
            // needAdditionalTopMargin is stored under the shorter key additionalTop; the default
            // icon is ic_purple_info.
            arguments = bundleOf(
                "title" to title,
                "description" to description,
                "image" to image,
                "spaceTop" to spaceTop,
                "additionalTop" to needAdditionalTopMargin
            )
        }
    }
}
