/*
 * Sheet dialog that shows one InfoSheetItem passed in its arguments and reports the user's choice
 * back as a fragment result. newInstance stores the item under the "item" key, and onViewCreated
 * reads it back under the same key. onViewCreated fills the title, message and image, hides each
 * part whose data is empty, and wires the two buttons. The action button sends the button's link
 * with the item's type and id, and the close button sends the id and type under a separate request
 * key. Both buttons dismiss the sheet after posting. The binding is set in onCreateView, so it
 * exists before onViewCreated uses it.
 */
package com.seldevex.dap.mobile.uikit.dialogs.infoSheet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.imageloader.ImageViewLoader
import com.seldevex.dap.mobile.uikit.databinding.DialogInfoSheetBinding
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetItem
import com.seldevex.dap.mobile.uikit.sheets.base.BaseSheet
import com.seldevex.dap.mobile.uikit.utils.getExtra

class InfoSheetDialog : BaseSheet() {
    private lateinit var binding: DialogInfoSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInfoSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one used in newInstance.
        val item = arguments.getExtra<InfoSheetItem>("item")
        val dialog = this
        binding.run {
            title.text = item.title
            title.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
            text.text = item.message
            text.visibility = if (item.message.isNotEmpty()) View.VISIBLE else View.GONE
            // A non-empty picture string takes priority over localPicture, and a localPicture of 0
            // counts as absent, so an item with an empty picture and localPicture 0 hides the
            // image.
            if (!item.picture.isEmpty()) {
                with(ImageViewLoader) { image.loadImage(item.picture) }
                image.visibility = View.VISIBLE
            } else {
                val picture = item.localPicture?.takeIf { it != 0 }
                if (picture != null) {
                    image.setImageResource(picture)
                    image.visibility = View.VISIBLE
                } else {
                    image.visibility = View.GONE
                }
            }
            val tutorial = item.tutorial
            // The tutorial action is always hidden.
            tutorialAction.visibility = View.GONE

             // With no secondButton, or one whose title is empty, the action button is hidden and
             // cannot be clicked.
             item.secondButton?.also { button ->
                 buttonAction.text = button.title
                 buttonAction.visibility = if (button.title.isNotEmpty()) View.VISIBLE else View.GONE
                 buttonAction.setOnClickListener {
                     dialog.setFragmentResult(
                         "RESULT_ACTION_INFO_SHEET_DIALOG",
                         bundleOf(
                             "RESULT_ACTION_VALUE_INFO_SHEET_DIALOG" to button.link,
                             "RESULT_ACTION_TYPE_INFO_SHEET_DIALOG" to item.type,
                             "RESULT_ACTION_ID_INFO_SHEET_DIALOG" to item.id
                         )
                     )
                     dialog.dismiss()
                 }
             } ?: run {
                 buttonAction.visibility = View.GONE
             }

            // The close result uses its own request key, so a listener can tell a close from an
            // action on the same item.
            closeButton.setOnClickListener {
                dialog.setFragmentResult(
                    "RESULT_CLOSE_INFO_SHEET_DIALOG",
                    bundleOf("RESULT_CLOSE_VALUE_INFO_SHEET_DIALOG" to item.id,
                             "RESULT_CLOSE_TYPE_INFO_SHEET_DIALOG" to item.type)
                )
                dialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * Keeping the item in arguments rather than in a field lets it be restored when the
         * fragment is recreated.
         */
        fun newInstance(item: InfoSheetItem) = InfoSheetDialog().apply {
            arguments = bundleOf("item" to item)
        }
    }
}
