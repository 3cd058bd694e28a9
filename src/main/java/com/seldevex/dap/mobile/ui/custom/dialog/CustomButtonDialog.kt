/*
 * A full-screen DialogFragment with an action button and a cancel button, whose labels, accent
 * colour and click callbacks are public properties that newInstance sets before the dialog is
 * shown. The two labels and the accent flag are written to the saved-state Bundle and read back in
 * onCreate. The view binding exists only between onCreateView and onDestroyView. setupView reads
 * the properties once for each inflation, so changing them after the view exists does not change
 * the buttons already shown.
 */
package com.seldevex.dap.mobile.ui.custom.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.databinding.CustomButtonDialogBinding

class CustomButtonDialog : DialogFragment() {

    private var _binding: CustomButtonDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws a NullPointerException if
     * the binding is read outside that window.
     */
    private val binding get() = _binding!!

    var actionText: String = ""
    var cancelText: String = ""
    var action: (() -> Unit)? = null
    var actionCancel: (() -> Unit)? = null
    /**
     * True makes the action button red and false makes it blue; the cancel button is blue in both
     * cases.
     */
    var isAccentButton: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the Bundle is null and the values from newInstance are kept; on
        // recreation each stored value is used, and the current value is the fallback when a key
        // is missing.
        savedInstanceState?.let {
            actionText = it.getString(KEY_ACTION_TEXT, actionText)
            cancelText = it.getString(KEY_CANCEL_TEXT, cancelText)
            isAccentButton = it.getBoolean(KEY_IS_ACCENT_BUTTON, isAccentButton)
        }
        // The style has to be set here, before the dialog is built, for the title-less theme to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomButtonDialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_ACTION_TEXT, actionText)
        outState.putString(KEY_CANCEL_TEXT, cancelText)
        outState.putBoolean(KEY_IS_ACCENT_BUTTON, isAccentButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent, so the window size comes from onStart rather
        // than from layout params.
        _binding = CustomButtonDialogBinding.inflate(LayoutInflater.from(context))

        setupView()

        return binding.root
    }

    private fun setupView() {
        val textColor = if (isAccentButton) R.color.color_red else R.color.color_blue
        binding.actionBtn.apply {
            text = actionText
            setTextColor(ContextCompat.getColor(binding.root.context, textColor))
            // The callback runs first and the dialog is dismissed after it.
            setOnClickListener {
                action?.invoke()
                dismiss()
            }
        }
        binding.cancelBtn.apply {
            text = cancelText
            setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_blue))
            setOnClickListener {
                actionCancel?.invoke()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val KEY_ACTION_TEXT = "action_text"
        private const val KEY_CANCEL_TEXT = "cancel_text"
        private const val KEY_IS_ACCENT_BUTTON = "is_accent_button"

        // We can pass any payload|variables to Dialog this way
        fun newInstance(
            actionText: String,
            cancelText: String,
            action: (() -> Unit)? = null,
            actionCancel: (() -> Unit)? = null,
            isAccentButton: Boolean = true,
        ): CustomButtonDialog {
            // apply fills in a new instance's properties before it is returned, so they are set
            // before any lifecycle callback reads them.
            return CustomButtonDialog().apply {
                this.actionText = actionText
                this.cancelText = cancelText
                this.action = action
                this.actionCancel = actionCancel
                this.isAccentButton = isAccentButton
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // MATCH_PARENT makes the window fill the screen, and the transparent ColorDrawable
            // removes the window's default background so only the layout's own drawing shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
