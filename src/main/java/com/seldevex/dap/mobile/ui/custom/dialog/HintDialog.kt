/*
 * Shows a single-button hint dialog with a title, an optional image, one or two description texts
 * and a button label, all held in plain properties. newInstance copies the caller's values onto a
 * fresh instance, then onCreateView inflates the layout and setViews pushes those values into the
 * views, so the properties must be assigned before the view is created. Clicking the button runs
 * the optional action and then dismisses the dialog.
 */
package com.seldevex.dap.mobile.ui.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.DialogHintBinding

class HintDialog : DialogFragment() {
    var titleText = ""
    var firstDescriptionText = ""
    var secondDescriptionText = ""
    var buttonText = ""
    var imageResource: Int? = null
    private lateinit var binding: DialogHintBinding
    var buttonAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's dialog theme without a title bar; setStyle has to run here, before the
        // dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogHintBinding.inflate(inflater, container, false)
        setViews()
        return binding.root
    }

    private fun setViews() {
        binding.photoName.text = titleText
        // With no resource given, the image view is set to GONE, so a null imageResource takes up
        // no space.
        if (imageResource != null) {
            binding.imageContainer.visibility = View.VISIBLE
            binding.imageContainer.setImageResource(imageResource!!)
        } else {
            binding.imageContainer.visibility = View.GONE
        }
        binding.photoFirstDescription.text = firstDescriptionText
        binding.photoSecondDescription.text = secondDescriptionText
        // An empty second description is collapsed with GONE rather than shown as a blank line.
        binding.photoSecondDescription.visibility =
            if (secondDescriptionText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.makePhotoDialogButton.text = buttonText

        binding.makePhotoDialogButton.setOnClickListener {
            buttonAction?.invoke()
            dismiss()
        }
    }

    companion object {

        fun newInstance(
            titleText: String,
            firstDescriptionText: String,
            secondDescriptionText: String,
            buttonText: String,
            imageResource: Int?,
            buttonAction: (() -> Unit)?
        ): HintDialog = HintDialog().apply {
            this.titleText = titleText
            this.firstDescriptionText = firstDescriptionText
            this.secondDescriptionText = secondDescriptionText
            this.buttonText = buttonText
            this.imageResource = imageResource
            this.buttonAction = buttonAction
        }
    }
}
