/*
 * Shows one info message in a bottom sheet and reports what the user does with it through fragment
 * results, so a listener registered under the same request keys gets the outcome. newInstance puts
 * the item in the arguments under "itemKey", and onCreateView reads it back. The show result is
 * posted as soon as the view is created. Close posts a cancel result and dismisses the sheet. The
 * action posts an open result with a listener that dismisses the sheet when the receiver calls it.
 */
package com.seldevex.dap.mobile.feature.components.infoMessages.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseBottomSheetFragment
import com.seldevex.dap.mobile.uikit.infoMessages.data.InfoMessageItem
import com.seldevex.dap.mobile.uikit.utils.IntentListener
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

class InfoMessageFragment : BaseBottomSheetFragment(), HasAndroidInjector {
    override val draggableValue: Boolean = false

    override fun androidInjector(): AndroidInjector<Any> = activityInjector

    override fun getTheme(): Int = R.style.BottomSheetEditableDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val item = arguments.getExtra_2("itemKey", InfoMessageItem::class.java)

        // This runs on every view creation, so a recreated view posts the show result again for
        // the same item.
        setFragmentResult(
            "RESULT_INFO_MESSAGE_SHEET_SHOW",
            bundleOf("RESULT_INFO_MESSAGE_SHEET_VALUE" to item)
        )

        // The close and action handlers capture this same item, so every result posted from this
        // view carries it.
        return InfoMessageContent(requireContext(), null).apply {
            this.item = item
            navigationClose = {
                hideKeyboard()
                setFragmentResult(
                    "RESULT_INFO_MESSAGE_SHEET_CANCEL",
                    bundleOf("RESULT_INFO_MESSAGE_SHEET_CANCEL_VALUE" to item)
                )
                dismiss()
            }

            // The sheet stays open here; it closes only when the receiver invokes the
            // IntentListener carried in the result.
            navigationAction = { _ ->
                hideKeyboard()
                setFragmentResult(
                    "RESULT_INFO_MESSAGE_SHEET_OPEN",
                    bundleOf("RESULT_INFO_MESSAGE_SHEET_OPEN_VALUE" to item, "RESULT_INFO_MESSAGE_SHEET_OPEN_ACTION" to IntentListener {
                        dismiss()
                    })
                )
            }
        }
    }

    companion object {
        fun newInstance(item: InfoMessageItem): InfoMessageFragment = InfoMessageFragment().apply {
            // The key must match the one read in onCreateView, or the item will not be found
            // there.
            arguments = bundleOf("itemKey" to item)
        }
    }
}
