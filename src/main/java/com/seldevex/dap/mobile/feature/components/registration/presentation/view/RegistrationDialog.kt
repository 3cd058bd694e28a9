/*
 * Hosts the registration Compose screen in a non-cancelable dialog. The dialog seeds its view
 * model from the Serializable item argument and signals the host through a fragment result when
 * the screen asks to close. Build it with newInstance so that the argument sits under the key
 * onCreateView reads.
 */
package com.seldevex.dap.mobile.feature.components.registration.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.viewModel.RegistrationScreenViewModel

/**
 * Full-screen dialog with the registration screen. Closing it posts RESULT_REGISTRATION_DIALOG_CLOSE
 * to the host.
 */
class RegistrationDialog : DialogFragment() {

    /**
     * The view model is scoped to this dialog, built with the default factory and created on first
     * access, in either setRegistrationInfo or the screen.
     */
    private val viewModelScreen: RegistrationScreenViewModel by viewModels()

    /**
     * setStyle must run before the Dialog object is built, and DialogFragment builds it after
     * onCreate. Moving this call into onCreateView would come too late.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps no longer dismiss the dialog, so navigationClose is the
        // screen's own way out.
        dialog?.setCancelable(false)
        // An absent argument, or one of another type, skips setRegistrationInfo and leaves the
        // view model unchanged. The item is re-applied each time the view is recreated.
        @Suppress("DEPRECATION")
        (arguments?.getSerializable("item") as? RegistrationScreenViewModelItem)
            ?.let { viewModelScreen.setRegistrationInfo(it) }
        return ComposeView(requireContext()).apply {
            setContent {
                // The result bundle is empty, so a listener registered for this key learns only
                // that the dialog closed. The result is posted before dismiss.
                RegistrationScreen(
                    viewModel = viewModelScreen,
                    navigationClose = {
                        setFragmentResult("RESULT_REGISTRATION_DIALOG_CLOSE", bundleOf())
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Stores item as Serializable under "item", the same key that onCreateView reads back.
         */
        fun newInstance(item: RegistrationScreenViewModelItem): RegistrationDialog =
            RegistrationDialog().apply { arguments = bundleOf("item" to item) }
    }
}
