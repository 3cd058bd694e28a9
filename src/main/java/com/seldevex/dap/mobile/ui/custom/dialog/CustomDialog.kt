/*
 * A full-screen DialogFragment with an icon chosen by DialogImageType, a description, a positive
 * button that is always shown and a negative button that can be hidden. All settings are private,
 * and newInstance is the only place that sets them; no field is written to a Bundle. setupView
 * runs once for each inflation and wires each button so a tap dismisses the dialog first and then
 * calls that button's action. onStart runs after the dialog exists and stretches its window to the
 * full screen with a transparent background.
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
import com.seldevex.dap.mobile.databinding.DialogLayoutBinding
import com.seldevex.dap.mobile.ui.util.DialogImageType
import com.seldevex.dap.mobile.uikit.utils.FontManager

class CustomDialog : DialogFragment() {

    private var _binding: DialogLayoutBinding? = null
    /**
     * Non-null only while the view exists; the !! throws if the binding is read before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var type: DialogImageType = DialogImageType.INFO
    /**
     * False sets the negative button to GONE, so it is hidden and also takes up no layout space.
     */
    private var hasNegative: Boolean = false
    private var description: String = ""
    private var positiveText: String = ""
    private var negativeText: String = ""

    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the same dialog style as CustomButtonDialog and must be set before the dialog
        // is built.
        setStyle(STYLE_NO_TITLE, R.style.CustomButtonDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogLayoutBinding.inflate(LayoutInflater.from(context))

        // _binding is assigned first because setupView and setupIcon both read binding, which
        // would throw while _binding is still null.
        setupView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupView() {
        with(binding) {
            setupIcon()

            dialogDescription.text = description

            dialogNegativeButton.text = negativeText
            dialogNegativeButton.typeface = FontManager.getMedium(root.context)
            // GONE rather than INVISIBLE, so the positive button is laid out as if there were no
            // negative button at all.
            dialogNegativeButton.visibility = if (hasNegative) View.VISIBLE else View.GONE

            dialogNegativeButton.setOnClickListener {
                // Dismissal comes before the action here, which is the reverse of the order in
                // CustomButtonDialog.
                dismiss()
                negativeAction?.invoke()
            }

            dialogPositiveButton.text = positiveText
            dialogPositiveButton.typeface = FontManager.getMedium(root.context)
            // The positive button is made visible even when positiveText is empty.
            dialogPositiveButton.visibility = View.VISIBLE

            dialogPositiveButton.setOnClickListener {
                dismiss()
                positiveAction?.invoke()
            }
        }
    }

    private fun setupIcon() {
        // Each type maps to one purple drawable. getDrawable may return null, and setIcon passes
        // that on, which leaves the image empty.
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
        binding.icon.setImageDrawable(drawable)
    }


    companion object {
        // We can pass any payload|variables to Dialog this way
        fun newInstance(
            type: DialogImageType,
            hasNegative: Boolean,
            description: String,
            positiveText: String,
            negativeText: String,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit)?
        ): CustomDialog {
            // Fields are assigned on the new instance before it is returned, so setupView sees
            // them once the view is inflated.
            return CustomDialog().apply {
                this.type = type
                this.hasNegative = hasNegative
                this.description = description
                this.positiveText = positiveText
                this.negativeText = negativeText
                this.positiveAction = positiveAction
                this.negativeAction = negativeAction
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // MATCH_PARENT fills the screen, and the transparent background leaves only the
            // layout's own background visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
