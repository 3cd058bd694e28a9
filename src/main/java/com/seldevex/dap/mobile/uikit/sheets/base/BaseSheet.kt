/*
 * Provides a base bottom sheet dialog fragment that opens fully expanded, cannot be dragged, and
 * cannot be cancelled by the user. Each dismiss is reported to the parent fragment manager as a
 * fragment result before the sheet closes. Subclasses inherit the theme, the non-cancelable flag
 * set in onCreate, and the listener installed in onCreateDialog that expands the sheet when it is
 * shown.
 */
package com.seldevex.dap.mobile.uikit.sheets.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.utils.hideKeyboard

open class BaseSheet : BottomSheetDialogFragment() {

    /**
     * Clears focus and hides keyboard
     */
    fun clearFocus() {
        view?.clearFocus()
        view?.let { it.hideKeyboard() }
    }

    override fun dismiss() {
        // Listeners for this key get an empty bundle, so the key alone is the signal.
        setFragmentResult("RESULT_DISMISS_ACTION_SHEET", bundleOf())

        // Allowing state loss lets a dismiss after the host saved its state go through instead of
        // throwing.
        dismissAllowingStateLoss()
    }

    override fun getTheme() = R.style.BottomSheetActionDialogStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this false, back presses and outside taps leave the sheet open, so only code that
        // calls dismiss closes it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The design_bottom_sheet view can be looked up only once the dialog is shown, so its
            // behaviour is set here.
            setOnShowListener {
                val sheetDialog = it as BottomSheetDialog
                val sheet = sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                sheet?.let {
                    val sheetBehavior = BottomSheetBehavior.from(it)
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Turning off dragging keeps the sheet at full height, because the user cannot
                    // swipe it down.
                    sheetBehavior.isDraggable = false
                }
            }
        }
    }

    companion object
}
