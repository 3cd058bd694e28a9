/*
 * Shows the first passport photo onboarding screen, fills its texts and image from a start screen
 * resource, and forwards user actions to the view model. The next button goes on only after a
 * camera permission check, and the policy text opens a link. The navbar's back action asks the
 * view model for a cancel dialog. The view model answers through its state, which this fragment
 * renders as a yes/no dialog, and that dialog's negative result leads back.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.ui

import android.Manifest.permission.CAMERA
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.StartScreenResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentPassportPhotoStartScreenBinding
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel.ClearState
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel.PassportPhotoStartScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem

class PassportPhotoStartScreenFragment : BaseFragment<FragmentPassportPhotoStartScreenBinding>() {

    private val viewModel: PassportPhotoStartScreenViewModel by viewModels { viewModelFactory }

    /**
     * Created together with the fragment. Its title, texts, policy link and image feed both
     * restring and the policy click handler.
     */
    private val startScreenResource = StartScreenResource()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set before setupEdge, the observers and restring, because all of
        // them reach views through binding.
        setBinding(FragmentPassportPhotoStartScreenBinding.inflate(inflater, container, false))
        setupEdge(binding.navbar)

        // Observers and the dialog listener are registered while the view is being created, before
        // initView attaches any click handler that could trigger them.
        observeState()
        setupDialogListener()

        // restring fills the views and returns the same root view, which becomes the fragment's
        // view.
        return restring(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Moves on to the next step whatever the permission outcome was
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        viewModel.navigateNext()
    }

    private fun observeState() {
        // Each view creation first reports the screen as opened. It then subscribes with the view
        // lifecycle, so the observer is removed when the view is destroyed.
        viewModel.openScreen()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowCancelDialog -> showCancelDialog(state.title, state.subtitle)
                // A cleared state needs no UI change.
                ClearState -> Unit
            }
        }
    }

    private fun initView() {
        binding.run {
            passportPhotoStartScreenNextButton.setOnClickListener { checkCameraPermission() }
            passportPhotoStartScreenInfoText2.setOnClick { viewModel.navigateLink(startScreenResource.policyLink) }
            // The navigation action does not leave the screen directly. It only asks the view
            // model to publish the cancel dialog state, which observeState then turns into a
            // dialog.
            navbar.setupNavigationAction { setupCancelDialog() }
        }
    }

    fun restring(layout: View): View {
        binding.run {
            Restring.text(passportPhotoStartScreenTitle, startScreenResource.title)
            Restring.text(passportPhotoStartScreenInfoText1, startScreenResource.infoText1)
            Restring.textLink(passportPhotoStartScreenInfoText2, startScreenResource.infoText2, startScreenResource.policyLink)
            Restring.text(passportPhotoStartScreenSubtitle, startScreenResource.subtitle)
            Restring.text(passportPhotoStartScreenNextButton, startScreenResource.nextButton)

            // The local passport drawable is passed along with the resource image for this view.
            Restring.image(passportPhotoStartScreenImage, startScreenResource.image, R.drawable.ic_passport_start_screen)
        }
        return layout
    }

    //region Navigation

    fun setupCancelDialog() {
        viewModel.setupCancelDialogState()
    }

    //endregion

    //region Permissions

    private fun checkCameraPermission() {
        // If the permission is already held, the user goes on at once. Otherwise the request's
        // result arrives later in onPermissionResult.
        if (isPermissionGranted(CAMERA)) {
            viewModel.navigateNext()
        } else {
            requestPermissions(RemoteScreenType.PASSPORT_PHOTO_START_SCREEN, arrayOf(CAMERA))
        }
    }

    //endregion

    //region Dialogs

    private fun showCancelDialog(title: String, subtitle: String) {
        val negativeButton = getString(R.string.dialog_button_no)
        val positiveButton = getString(R.string.dialog_button_yes)

        val dialogItem = DialogItem(
            title = title,
            text = subtitle,
            negative = negativeButton,
            positive = positiveButton,
        )

        // The dialog is shown on childFragmentManager, the same manager setupDialogListener
        // listens on, so the dialog's result reaches that listener.
        Dialog.newInstance(dialogItem).show(childFragmentManager, "Dialog")
    }

    private fun setupDialogListener() {
        // Only the negative result key is listened for here, and it sends the user back through
        // the view model. The listener is tied to the view lifecycle and is removed with the view.
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", viewLifecycleOwner) { _, _ ->
            viewModel.navigateBack()
        }
    }

    //endregion

    companion object
}
