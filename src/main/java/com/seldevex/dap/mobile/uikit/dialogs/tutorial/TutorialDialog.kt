/*
 * Shows a full-screen, transparent, non-cancelable dialog that renders one TutorialsData through
 * TutorialDialogContent. newInstance stores the item and two caller-chosen result keys, and
 * onCreateView reads them back. It wires the content's callbacks to fragment results. The
 * overridden dismiss always posts "RESULT_TUTORIAL_DIALOG_DISMISS_ACTION" first. So a support or
 * back tap delivers its own result, then this dismiss result. Copying a link posts the link and
 * leaves the dialog open.
 */
package com.seldevex.dap.mobile.uikit.dialogs.tutorial

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.dialogs.help.base.BaseDialogFragment
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraString

class TutorialDialog : BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close the dialog, so it closes only through the
        // content's callbacks.
        setCancelable(false)
        setStyle(STYLE_NORMAL, R.style.TutorialDialogStyle)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The window gets no background and no dim, and its content draws behind the system bars.
        // isAppearanceLightStatusBars = true asks for dark status bar icons over that content.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0f)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is sized to match its parent in both directions on each resume, which makes
        // the dialog full-screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The keys read here are the ones newInstance writes; getExtra is given the TutorialsData
        // class for the item.
        val item = arguments.getExtra("item", TutorialsData::class.java)
        val actionKey = arguments.getExtraString("itemAction")
        val actionLinkCopyKey = arguments.getExtraString("itemLinkCopy")
        return TutorialDialogContent(
            requireContext(),
        ).apply {
            // Support posts an empty bundle under the caller's actionKey and then calls the
            // overridden dismiss, which adds the dismiss result. Copy link posts the value under
            // "RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE" and does not dismiss.
            setup(
                item = item,
                actionSupport = {
                    setFragmentResult(actionKey, bundleOf())
                    dismiss()
                },
                actionBack = {
                    setFragmentResult("RESULT_TUTORIAL_DIALOG_CLOSE", bundleOf())
                    dismiss()
                },
                actionCopyLink = { value ->
                    setFragmentResult(
                        actionLinkCopyKey,
                        bundleOf("RESULT_TUTORIAL_DIALOG_ACTION_LINK_VALUE" to value),
                    )
                },
            )
        }
    }

    /**
     * Every close path in this class goes through here. dismissAllowingStateLoss lets the
     * dismissal commit even after the fragment's state has been saved.
     */
    override fun dismiss() {
        setFragmentResult("RESULT_TUTORIAL_DIALOG_DISMISS_ACTION", bundleOf())
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Callers can pass their own keys to tell the results of different tutorial dialogs apart;
         * the defaults are used otherwise.
         */
        fun newInstance(
            item: TutorialsData,
            actionKey: String = "RESULT_TUTORIAL_DIALOG_ACTION",
            actionLinkCopyKey: String = "RESULT_TUTORIAL_DIALOG_ACTION_LINK_COPY",
        ): TutorialDialog {
            return TutorialDialog().apply {
                arguments =
                    bundleOf(
                        "item" to item,
                        "itemAction" to actionKey,
                        "itemLinkCopy" to actionLinkCopyKey,
                    )
            }
        }
    }
}
