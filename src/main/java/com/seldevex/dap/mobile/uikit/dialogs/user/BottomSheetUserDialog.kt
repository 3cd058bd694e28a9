/*
 * Shows a user's name, phone and rating in a bottom sheet that cannot be cancelled and opens fully
 * expanded. newInstance puts the UserItem into the fragment arguments under "item", and
 * onViewCreated reads it back under that key to fill the bound views. The close button is the only
 * exit the sheet offers: it posts an empty fragment result under "RESULT_CLOSE_USER_DIALOG" and
 * then dismisses the sheet.
 */
package com.seldevex.dap.mobile.uikit.dialogs.user

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.BottomDialogUserLayoutBinding
import com.seldevex.dap.mobile.uikit.dialogs.user.data.UserItem
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class BottomSheetUserDialog : BottomSheetDialogFragment() {

    private lateinit var binding: BottomDialogUserLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, back presses and outside taps do not dismiss the sheet, so users leave it
        // through the close button, which is the path that posts the result.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.BottomSheetResizableDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up on show because the dialog's content exists by then. Forcing
        // STATE_EXPANDED stops the content from opening at peek height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )

            // If the design_bottom_sheet view is not found, the expanded state is skipped and the
            // sheet keeps its default behaviour.
            sheetInternal?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit. It is set here and read in onViewCreated, which the fragment
        // lifecycle calls after this method.
        binding = BottomDialogUserLayoutBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads back the UserItem that newInstance stored under the same "item" key.
        val item = getExtra(arguments, "item", UserItem::class.java)
        binding.rating.text = item.ratingInfo
        binding.phone.text = item.phone
        binding.title.text = item.name
        binding.ratingBar.setRating(item.rating)

        binding.closeButton.setOnClickListener {
            // The empty bundle carries no data. A listener registered for this key treats the
            // result itself as the signal, and the result is posted before dismiss().
            setFragmentResult("RESULT_CLOSE_USER_DIALOG", bundleOf())
            dismiss()
        }
    }

    companion object {
        /**
         * Because UserItem is Serializable, bundleOf can store it in the arguments, and the
         * arguments survive when the fragment is recreated.
         */
        fun newInstance(item: UserItem) = BottomSheetUserDialog().apply {
            arguments = bundleOf(
                "item" to item
            )
        }
    }

}
