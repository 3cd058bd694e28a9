/*
 * Runs the passport registration-page scan screen, joining a SmartIdView recognition engine to
 * PassportRegistrationScanViewModel. In onCreateView the binding is inflated, state observation
 * starts, the engine is built over the drawing and camera-preview views, and dialog result
 * listeners are registered. onViewCreated then resets the view model, wires the buttons and asks
 * for camera permission. Engine callbacks such as initialized, started, stopped, recognized and
 * error are passed to the view model, and the states it emits drive the UI. The processing flag,
 * updated from those states, decides whether the next scan-button tap starts or stops recognition.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.ui

import android.Manifest.permission
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.RegistrationPageOverlayResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentPassportRegistrationScanBinding
import com.seldevex.dap.mobile.feature.documentRecognition.SmartIDCallback
import com.seldevex.dap.mobile.feature.documentRecognition.ui.smartIdView.SmartIdView
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.InitState
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.Loading
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.PassportRegistrationScanViewModel
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.ReadyToScanState
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.SaveDataSuccessDialog
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.ScanError
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.ScanningStart
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.ScanningStopped
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.SendDataError
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.success.SuccessDialog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

class FragmentPassportRegistrationScan:
    BaseFragment<FragmentPassportRegistrationScanBinding>(), SmartIDCallback {

    /**
     * Created in initEngine, so it exists once onCreateView has run; onPause and the dialog
     * listeners depend on that.
     */
    private lateinit var smartIdView: SmartIdView
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Written by the engine's initialized callback; setupReadyToScanState reads it to warn when
     * the engine is not ready yet.
     */
    private var isLibraryInitialized = false
    /**
     * Mirrors the last ScanningStart or ScanningStopped state; the scan-button click handler reads
     * it to pick start or stop.
     */
    private var processing = false

    /**
     * Scoped to the activity, so the view model and its state outlive this fragment's view;
     * onViewCreated resets it with setupInitState.
     */
    private val viewModel by activityViewModels<PassportRegistrationScanViewModel> {
        viewModelFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must come before initEngine and restring, which read views from the binding.
        setBinding(FragmentPassportRegistrationScanBinding.inflate(inflater, container, false))

        setupEdge(binding.navbar, bottom = false)
        observeState()
        initEngine()
        setupSuccessDialogListener()
        setupDialogListener()

        return restring(binding.root)
    }

    /**
     * Overwrites the overlay's two texts and next-button label with values from
     * RegistrationPageOverlayResource, then returns the same root view it was given.
     */
    fun restring(layout: View): View {

        val resourceModel = RegistrationPageOverlayResource()

        Restring.run {
            text(binding.passportPhotoRegistrationPageOverlayText1, resourceModel.text1)
            text(binding.passportPhotoRegistrationPageOverlayText2, resourceModel.text2)
            text(binding.passportPhotoRegistrationPageOverlayNextButton, resourceModel.nextButton)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the shared state before the click handlers and the permission request can produce
        // new states.
        viewModel.setupInitState()
        initView()
        requestPermissions(
            RemoteScreenType.PASSPORT_PHOTO_REGISTRATION_PAGE_OVERLAY,
            arrayOf(permission.CAMERA)
        )
    }

    override fun onPause() {
        super.onPause()
        // Halts recognition whenever the screen leaves the foreground.
        smartIdView.stopRecognition()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onCreateView ran, where the lateinit
        // executor was never assigned.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)

        // A missing CAMERA entry counts as denied, the same as false.
        val isGranted = permissions[permission.CAMERA] == true
        if (isGranted) smartIdView.updatePreview()
        else Timber.d(("Need enable camera permission."))
    }

    private fun initEngine() {
        smartIdView = SmartIdView(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Initialization errors are shown to the user, but setSurface still runs; readiness is
        // reported later through initialized.
        try {
            smartIdView.initializeEngine(this)
        } catch (e: Exception) {
            Timber.e("initEngine exception:${e}")
            showError(e.message ?: "")
        }
        smartIdView.setSurface(binding.drawing, binding.cameraPreview, cameraExecutor)
    }

    private fun initView() {
        // Back navigation does not leave at once; it asks the view model for the cancel dialog.
        binding.navbar.setupNavigationAction { viewModel.setupCancelDialog() }
        binding.passportPhotoRegistrationPageOverlayNextButton
            .setOnClickListener { viewModel.setupReadyToScanState() }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is InitState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                is ReadyToScanState -> setupReadyToScanState()
                is ScanningStart -> {
                    hideLoader()
                    processing = true
                    binding.scanButton.state = FabButtonState.DefaultPrimary
                    binding.scanButton.text = getString(R.string.passportPhoto_registrationPage_scan_stop)
                    // Re-arms the button, because each tap clears its own listener.
                    setupButtonOnClick()
                }
                is ScanningStopped -> {
                    hideLoader()
                    processing = false
                    binding.scanButton.state = FabButtonState.DefaultAccent
                    binding.scanButton.text = getString(R.string.passportPhoto_registrationPage_scan_start)
                    setupButtonOnClick()
                }
                is Loading -> showLoader()
                is ScanError -> setupError(message = state.message)
                is SaveDataSuccessDialog -> {
                    hideLoader()
                    showSaveDataSuccessDialog()
                }
                is ShowCancelDialog -> {
                    hideLoader()
                    showCancelDialog(
                        title = state.title,
                        subtitle = state.subtitle
                    )
                }
                is SendDataError -> setupError(message = state.message)
            }
        }
    }

    private fun setupReadyToScanState() {
        hideLoader()
        binding.descriptionGroup.isVisible = false
        binding.scanButton.isVisible = true
        binding.cameraPreview.updatePreview(show = true)
        // The scan button stays visible, but it gets a listener only from initialized or a later
        // scan state, so taps do nothing until the engine reports ready.
        if (!isLibraryInitialized) {
            showError(getString(R.string.passportPhoto_registrationPage_library_initializing_error))
        }
    }

    private fun setupError(message: String) {
        hideLoader()
        showError(message)
    }

    fun setupCancelDialog() {
        viewModel.setupCancelDialog()
    }

    private fun showSaveDataSuccessDialog() {
        val title = getString(R.string.passportPhoto_registrationPage_success_dialog_title)
        val description = getString(R.string.passportPhoto_registrationPage_success_dialog_description)
        val nextButton = getString(R.string.passportPhoto_registrationPage_success_dialog_next)
        val dialog =
            SuccessDialog.newInstance(title, description, nextButton)
        dialog.show(childFragmentManager, "SuccessDialog")
    }

    private fun showCancelDialog(title: String, subtitle: String) {
        // Labels are swapped: "no" is the positive action and "yes" the negative one, and the
        // RESULT_DIALOG_NEGATIVE listener is what leaves the screen, so "yes" confirms cancelling.
        val dialogData = DialogItem(
            title = title,
            text = subtitle,
            positive = getString(R.string.dialog_button_no),
            negative = getString(R.string.dialog_button_yes)
        )
        val dialog = Dialog.newInstance(dialogData)
        dialog.show(childFragmentManager, "Dialog")
    }

    private fun setupButtonOnClick() {
        binding.scanButton.setOnClickListener {
            // Clearing the listener first stops repeated taps from starting or stopping twice; the
            // next ScanningStart or ScanningStopped state sets it again.
            binding.scanButton.setOnClickListener(null)
            if (!processing) {
                viewModel.startScan()
                // Passes the engine a document mask and a fixed string value; recognized then
                // receives its results.
                smartIdView.startRecognition("rus.passport.registration", "5.0")
            } else {
                smartIdView.stopRecognition()
            }
        }
    }

    /**
     * The callback may run off the main thread, so listener setup is posted to the UI thread; with
     * no attached activity nothing is armed.
     */
    override fun initialized(engineInitialized: Boolean) {
        isLibraryInitialized = engineInitialized
        if (engineInitialized) {
            activity?.runOnUiThread {
                setupButtonOnClick()
            }
        }
    }

    /**
     * A null result and non-terminal results are ignored. On a terminal result the frame is saved
     * and recognition stopped, then an empty document type counts as failure and any other type is
     * handed on as captured data.
     */
    override fun recognized(result: IdResult?, image: Image) {
        result?.let {
            if (it.GetIsTerminal()) {
                viewModel.saveLastFrame(image)
                smartIdView.stopRecognition()
                if (it.GetDocumentType().isEmpty()) {
                    viewModel.recognizedDataFailed()
                    return
                } else {
                    viewModel.onPassportDataCaptured(it)
                }
            }
        }
    }

    /**
     * Turned into ScanningStart, whose observer sets processing and relabels the button to stop.
     */
    override fun started() {
        viewModel.setupScanningStartedState()
    }

    /**
     * Turned into ScanningStopped, which clears processing and relabels the button to start.
     */
    override fun stopped() {
        viewModel.setupScanningStoppedState()
    }

    /**
     * The message is logged and then sent to the view model, which comes back as a ScanError state
     * shown through setupError.
     */
    override fun error(message: String) {
        Timber.e("SmartIDCallback error message:${message}")
        viewModel.setupScanError(message = message)
    }

    private fun setupSuccessDialogListener() {
        // Fires when the success dialog closes. The engine is released before the route to the
        // selfie step.
        childFragmentManager.setFragmentResultListener(
            "RESULT_SUCCESS_DIALOG_CLOSE",
            viewLifecycleOwner
        ) { _, _ ->
            smartIdView.deleteEngine()
            viewModel.routSelfie()
        }
    }

    private fun setupDialogListener() {
        // Fires on the cancel dialog's "yes" button. The engine is released and the view model
        // navigates back.
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner
        ) { _, _ ->
            smartIdView.deleteEngine()
            viewModel.navigateBack()
        }
    }

    companion object
}
