/*
 * A full-screen DialogFragment with an icon, a title, a description and three buttons, named
 * first, second and cancel, each with its own label and optional callback. newInstance is the only
 * place that sets these private fields, and none of them is saved to a Bundle. The binding is
 * created in onCreateView and cleared in onDestroyView, and setupView applies the fields once for
 * each inflation. This code never hides a button, so every button keeps the visibility the layout
 * gives it.
 */
package com.seldevex.dap.mobile.ui.custom.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.DialogLongLayoutBinding
import com.seldevex.dap.mobile.ui.util.DialogImageType

class CustomLongDialog : DialogFragment() {

    private var _binding: DialogLongLayoutBinding? = null
    /**
     * The binding may be read only while the view exists; the !! throws outside that window.
     */
    private val binding get() = _binding!!

    /**
     * INFO is the icon used when an instance is created without newInstance.
     */
    private var type: DialogImageType = DialogImageType.INFO
    private var title: String = ""
    private var description: String = ""
    private var firstButtonText: String = ""
    private var secondButtonText: String = ""
    private var cancelButtonText: String = ""
    private var firstAction: (() -> Unit)? = null
    private var secondAction: (() -> Unit)? = null
    /**
     * A null callback leaves the matching button able to do nothing but dismiss the dialog.
     */
    private var cancelAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for STYLE_NO_TITLE to
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomButtonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent; onStart sets the window to full-screen size
        // afterwards.
        _binding = DialogLongLayoutBinding.inflate(LayoutInflater.from(context))

        // This runs after _binding is assigned, because setupView and setupIcon read binding.
        setupView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupView() {
        with(binding) {
            // The icon is set first, and then the title and description text is filled in from the
            // stored fields.
            setupIcon()

            dialogTitle.text = title
            dialogDescription.text = description

            dialogFirstButton.text = firstButtonText
            dialogFirstButton.setOnClickListener {
                // The dialog is dismissed before the callback runs, which is the same order used
                // by the other two buttons.
                dismiss()
                firstAction?.invoke()
            }

            dialogSecondButton.text = secondButtonText
            dialogSecondButton.setOnClickListener {
                dismiss()
                secondAction?.invoke()
            }

            // The cancel button works like the other two buttons: it dismisses the dialog and then
            // calls cancelAction if one was given.
            dialogCancelButton.text = cancelButtonText
            dialogCancelButton.setOnClickListener {
                dismiss()
                cancelAction?.invoke()
            }
        }
    }

    private fun setupIcon() {
        // The mapping matches CustomDialog's, but the drawable goes into the dialogIcon view of
        // this layout.
        when(type) {
            DialogImageType.OK -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.check_purple))
            DialogImageType.INFO -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.info_purple))
            DialogImageType.CANCEL -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.stop_purple))
            DialogImageType.QUESTION -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.question_purple))
            DialogImageType.DELETE -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.purple_trash))
            DialogImageType.EXCLAMATION -> setIcon(AppCompatResources.getDrawable(binding.root.context, R.drawable.exclamation_purple))
        }
    }

    private fun setIcon(drawable: Drawable?) {
        // A null drawable from getDrawable clears the image instead of throwing.
        binding.dialogIcon.setImageDrawable(drawable)
    }


    companion object {
        // We can pass any payload|variables to Dialog this way
        fun newInstance(
            type: DialogImageType,
            title: String,
            description: String,
            firstBtnText: String,
            secondBtnText: String,
            cancelBtnText: String,
            firstBtnAction: (() -> Unit)?,
            secondBtnAction: (() -> Unit)?,
            cancelBtnAction: (() -> Unit)?,
        ): CustomLongDialog {
            // apply fills in all nine fields on the new instance before it is returned, and each
            // parameter maps to the field with the matching role.
            return CustomLongDialog().apply {
                this.type = type
                this.title = title
                this.description = description
                this.firstButtonText = firstBtnText
                this.secondButtonText = secondBtnText
                this.cancelButtonText = cancelBtnText
                this.firstAction = firstBtnAction
                this.secondAction = secondBtnAction
                this.cancelAction = cancelBtnAction
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The transparent background removes the window's default frame, so only the
            // full-screen layout is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
