/*
 * Captures a handwritten signature for the passport flow: the user draws on a surface, and the
 * drawing is copied onto a white bitmap and passed to the view model before moving on. The
 * fragment renders the view model's observed state as a loader, an error or a cancel dialog. Its
 * DrawListener callbacks switch the Next button and the clear menu item on and off. Back press and
 * the navbar's navigation action both ask the view model for a cancel dialog, and a negative
 * dialog result sends the user to the main screen.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.SignatureResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentPersonalSignatureBinding
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.HideLoading
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.InitState
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.Loading
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.PersonalSignatureViewModel
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.ui.custom.drawing.DrawListener
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import timber.log.Timber

class FragmentPersonalSignature :
    BaseFragment<FragmentPersonalSignatureBinding>(), DrawListener {

    /**
     * Built by viewModelFactory and scoped to this fragment, so it lives across view recreation.
     */
    private val viewModel by viewModels<PersonalSignatureViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is started, back never pops the screen and instead requests the cancel
        // dialog.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setupCancelDialog()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentPersonalSignatureBinding.inflate(
            inflater,
            container,
            false
        )
        // Must run before observeState and restring, because both read binding.
        setBinding(binding)
        setupEdge(binding.navbar, top = false)

        // Because it runs on every view creation, openScreen is also called again when the view is
        // rebuilt from the back stack.
        observeState()
        setupDialogListener()

        return restring(binding.root)
    }

    /**
     * Replaces the navbar, description and Next button texts with values from a new
     * SignatureResource, and returns the same view so onCreateView can return it.
     */
    fun restring(layout: View): View = layout.apply {
        with(Restring) {
            SignatureResource().let {
                text(binding.navbar, it.title)
                text(binding.passportPhotoSignatureText, it.text)
                text(binding.passportPhotoSignatureNextButton, it.nextButton)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        requestPermissions(RemoteScreenType.PASSPORT_PHOTO_SIGNATURE)
    }

    /**
     * Measures the surface with EXACTLY specs at its current size, so the bitmap matches what is
     * on screen. This only works after layout: a zero width or height makes Bitmap.createBitmap
     * throw.
     */
    private fun createImageFile() {
        binding.surface.let {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(
                    binding.surface.width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    binding.surface.height,
                    View.MeasureSpec.EXACTLY
                )
            )
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)

            // ARGB_8888 takes four bytes per pixel, so a 1080x600 surface needs about 2.6 MB.
            val bmp = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bmp)

            // White background so the signature is not saved on transparency
            canvas.drawRGB(255, 255, 255)

            // Runs after the white fill, so the strokes are drawn over an opaque background.
            binding.surface.draw(canvas)

            viewModel.saveSignatureImage(bmp)
        }
    }

    private fun observeState() {
        viewModel.openScreen()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                InitState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                is ShowError -> {
                    // Hides the loader first so the error is not shown beneath a spinner; the
                    // cancel dialog branch does the same.
                    hideLoader()
                    showError(state.message)
                }

                HideLoading -> hideLoader()

                Loading -> showLoader()

                is ShowCancelDialog -> {
                    hideLoader()
                    showCancelDialog(state.title, state.subtitle)
                }
            }
        }
    }

    private fun showCancelDialog(title: String, subtitle: String) {
        val cancelButton = getString(R.string.dialog_button_no)
        val okButton = getString(R.string.dialog_button_yes)

        val dialogItem = DialogItem(
            title, subtitle,
            negative = cancelButton,
            positive = okButton
        )
        val dialog = Dialog.newInstance(dialogItem)
        // Shown through childFragmentManager, where setupDialogListener listens for its result.
        dialog.show(childFragmentManager, "Dialog")
    }

    private fun initView() {
        binding.let {
            it.surface.listener = this
            it.navbar.setupNavigationAction {
                setupCancelDialog()
            }
            // The clear item stays hidden until onCanvasFill reports the first stroke.
            it.navbar.setupMenuVisible(R.id.menu_clear, false)
            it.navbar.setupMenuAction(R.id.menu_clear) {
                it.surface.clearCanvas()
                // Clearing also disables Next, because an empty surface has nothing to save.
                it.passportPhotoSignatureNextButton.setEnable(false)
            }

            it.passportPhotoSignatureNextButton.setEnable(false)
            it.passportPhotoSignatureNextButton.setOnClickListener {
                // The bitmap is handed to the view model before goNext is called.
                createImageFile()
                viewModel.goNext()
            }
        }

        // Called after the listeners are wired, so the screen is fully set up before the initial
        // state is applied.
        viewModel.setupInitState()
    }

    fun setupCancelDialog() {
        viewModel.setupCancelDialog()
    }

    /**
     * Only hides the clear item; the Next button is disabled by the clear menu action instead.
     */
    override fun onCanvasClear() {
        binding.navbar.setupMenuVisible(R.id.menu_clear, false)
    }

    override fun onCanvasFill() {
        binding.passportPhotoSignatureNextButton.setEnable(true)
        binding.navbar.setupMenuVisible(R.id.menu_clear, true)
    }

    private fun setupDialogListener() {
        // Bound to viewLifecycleOwner, so the listener is removed with the view and registered
        // again on the next onCreateView.
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.goToMain()
        }
    }
}
