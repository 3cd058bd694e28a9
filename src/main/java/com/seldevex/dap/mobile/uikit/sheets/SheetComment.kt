package com.seldevex.dap.mobile.uikit.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetCommentItem
import com.seldevex.dap.mobile.uikit.utils.getExtra

/**
 * A bottom sheet dialog fragment for displaying and managing comments.
 *
 * This fragment shows a modal bottom sheet with a comment input field, action button,
 * and close button. It lets the dialog window resize for the soft keyboard and provides
 * communication back to the parent fragment via fragment result API.
 *
 * The bottom sheet supports various actions including:
 * - Primary action, delivering the entered value
 * - Focus events when input field gains focus
 * - Error events reported by the content
 * - Close action to dismiss the sheet
 *
 * Fragment results:
 * - RESULT_TOP_ACTION_SHEET_COMMENT: When primary action is clicked
 * - RESULT_CLOSE_ACTION_SHEET_COMMENT: When close button is clicked
 * - RESULT_FOCUS_ACTION_SHEET_COMMENT: When input field gains focus
 * - RESULT_ERROR_ACTION_SHEET_COMMENT: When the content reports an error
 */
class SheetComment : BaseSheet() {

    companion object {
        /**
         * Creates a new instance of SheetComment with the specified configuration.
         *
         * @param item The configuration for the bottom sheet containing all display properties
         * @return A new SheetComment instance ready to be shown
         */
        fun newInstance(item: SheetCommentItem): SheetComment {
            // Arguments are stored under "item", which onCreateView reads back. Unlike constructor
            // parameters, arguments are restored when the fragment is recreated.
            return SheetComment().apply {
                arguments = bundleOf(
                    "item" to item
                )
            }
        }
    }

    /**
     * Returns the theme resource ID for this bottom sheet dialog.
     *
     * @return The bottom sheet editable dialog style theme ID from the UI kit resources
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetEditableDialogStyle
    }

    /**
     * Creates the view hierarchy for this bottom sheet fragment.
     *
     * Initializes the SheetCommentContent view and sets up all event handlers
     * for clicks, focus changes, errors, and close actions. The main and close
     * actions clear focus and dismiss the sheet; every action communicates its
     * result back to the parent fragment.
     *
     * @param inflater LayoutInflater used to inflate views in this fragment
     * @param container The parent view that this fragment's UI should be attached to
     * @param savedInstanceState Previously saved state of the fragment, if any
     * @return The View for the fragment's UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must match the one newInstance writes.
        val item = getExtra<SheetCommentItem>(arguments, "item")

        val view = SheetCommentContent(requireContext()).apply {
            this.item = item
            // Focus is cleared and the result is set before dismiss(), so the entered value is
            // already published when the sheet closes.
            mainAction = { value ->
                this@SheetComment.clearFocus()
                setFragmentResult("RESULT_TOP_ACTION_SHEET_COMMENT", bundleOf("RESULT_TOP_ACTION_VALUE_SHEET_COMMENT" to value))
                dismiss()
            }
            closeAction = {
                this@SheetComment.clearFocus()
                setFragmentResult("RESULT_CLOSE_ACTION_SHEET_COMMENT", bundleOf())
                dismiss()
            }
            // Focus and error only report a result. They leave the sheet open.
            focus = {
                setFragmentResult("RESULT_FOCUS_ACTION_SHEET_COMMENT", bundleOf())
            }
            error = {
                setFragmentResult("RESULT_ERROR_ACTION_SHEET_COMMENT", bundleOf())
            }
        }
        // Resizing lets the input stay above the soft keyboard. The call is skipped when there is
        // no dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }
}
