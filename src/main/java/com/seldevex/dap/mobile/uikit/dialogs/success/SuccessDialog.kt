/*
 * Shows a non-cancelable success dialog built from its arguments: a title, a description, a button
 * label and an optional icon. newInstance writes the bundle keys that setup reads. onCreateView
 * inflates the binding and then calls setup. Tapping the button posts the
 * "RESULT_SUCCESS_DIALOG_CLOSE" fragment result and then dismisses the dialog.
 */
package com.seldevex.dap.mobile.uikit.dialogs.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.databinding.DialogSucessLayoutBinding
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraInt

class SuccessDialog : DialogFragment() {
    /**
     * Assigned in onCreateView before setup reads it; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSucessLayoutBinding

    private fun setup() {
        val title = arguments.getExtraString("title")
        val description = arguments.getExtraString("description")
        val buttonLabel = arguments.getExtraString("button")
        // When getNullableExtraInt yields null for "image", the icon falls back to ic_done.
        val image = arguments.getNullableExtraInt("image") ?: R.drawable.ic_done

        binding.ventraSuccessDialogTitle.text = title
        binding.ventraSuccessDialogDescription.text = description
        binding.ventraSuccessDialogNext.text = buttonLabel
        binding.ventraSuccessDialogIcon.setImageDrawable(
            ContextCompat.getDrawable(binding.ventraSuccessDialogIcon.context, image),
        )

        // The result carries an empty bundle, so the key alone is the signal. It is posted before
        // dismissing.
        binding.ventraSuccessDialogNext.setOnClickListener {
            setFragmentResult("RESULT_SUCCESS_DIALOG_CLOSE", bundleOf())

            dialog?.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches do not close the dialog, so the button is its only way
        // out.
        setCancelable(false)
        setStyle(STYLE_NO_TITLE, R.style.SuccessDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must exist before setup, because setup writes every view through it.
        binding =
            DialogSucessLayoutBinding.inflate(inflater, container, false)
        setup()
        return binding.root
    }

    companion object {
        /**
         * The bundle keys here must match the keys that setup reads; imageRes defaults to ic_done.
         */
        fun newInstance(
            title: String,
            description: String,
            buttonText: String,
            imageRes: Int = R.drawable.ic_done,
        ): SuccessDialog {
            return SuccessDialog().apply {
                arguments =
                    bundleOf(
                        "title" to title,
                        "description" to description,
                        "button" to buttonText,
                        "image" to imageRes,
                    )
            }
        }
    }
}
