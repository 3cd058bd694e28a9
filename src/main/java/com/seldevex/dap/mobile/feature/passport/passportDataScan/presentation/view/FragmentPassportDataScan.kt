/*
 * Runs a camera scan of the passport main page: the fragment inflates and localizes the overlay,
 * builds the recognition view with a single-thread camera executor, and then asks for camera
 * permission. Control flows one way. The view model emits states that observeState turns into
 * button, loader and dialog changes. The recognition view reports back through the callback
 * methods, which forward to the view model. The scan button gets its listener only from
 * initialized or a scanning state. Both dialog result listeners delete the engine before
 * navigating away.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.smartengines.common.Image
import com.smartengines.id.IdResult
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.passport.MainPageOverlayResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentPassportDataScanBinding
import com.seldevex.dap.mobile.feature.documentRecognition.SmartIDCallback
import com.seldevex.dap.mobile.feature.documentRecognition.ui.smartIdView.SmartIdView
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.InitState
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.Loading
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.PassportDataScanViewModel
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.ReadyToScan
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.ScanError
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.ScanningStart
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.ScanningStopped
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.SendDataSuccessDialog
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.buttons.state.FabButtonState
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.success.SuccessDialog
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FragmentPassportDataScan : BaseFragment<FragmentPassportDataScanBinding>(), SmartIDCallback {

    private val viewModel: PassportDataScanViewModel by activityViewModels { viewModelFactory }

    private lateinit var smartIdView: SmartIdView
    /**
     * Mirrors the last scanning state: it is true after ScanningStart and false after
     * ScanningStopped, and the scan button tap reads it to choose between starting and stopping.
     */
    private var processing = false
    /**
     * Created in initEngine and shut down in onDestroy. The isInitialized check there covers the
     * case where onCreateView never ran.
     */
    private lateinit var cameraExecutor: ExecutorService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentPassportDataScanBinding.inflate(inflater, container, false)
        // The binding must be set before the steps below, because each of them reads binding.
        setBinding(binding)
        setupEdge(binding.navbar)
        observeState()
        initEngine()
        setupSuccessDialogListener()
        setupDialogListener()

        // restring hands back the same root view after setting its texts.
        return restring(this.binding.root)
    }

    /**
     * Fills the four overlay views with the texts of a fresh MainPageOverlayResource and returns
     * the given layout unchanged.
     */
    fun restring(layout: View): View {
        val resource = MainPageOverlayResource()
        with(binding) {
            Restring.text(passportPhotoMainPageOverlayText1, resource.text1)
            Restring.text(passportPhotoMainPageOverlayText2, resource.text2)
            Restring.text(passportPhotoMainPageOverlayText3, resource.text3)
            Restring.text(passportPhotoMainPageOverlayNextButton, resource.nextButton)
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so it can outlive this fragment and is reset
        // to its initial state on each new view.
        viewModel.setupInitState()
        initView()
        // The outcome arrives in onPermissionResult, which refreshes the preview only when camera
        // access was granted.
        requestPermissions(
            RemoteScreenType.PASSPORT_PHOTO_MAIN_PAGE_OVERLAY,
            arrayOf(Manifest.permission.CAMERA)
        )
    }

    override fun onPause() {
        super.onPause()
        // smartIdView is assigned in onCreateView, so it is set by the time the fragment pauses.
        smartIdView.stopRecognition()
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        // Comparing with true sends both a missing CAMERA key and a denial to the else branch.
        if (permissions[Manifest.permission.CAMERA] == true) {
            smartIdView.updatePreview()
        } else {
            Timber.d("Need enable camera permission.")
        }
    }

    private fun initEngine() {
        smartIdView = SmartIdView(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // If engine initialization throws, the error is logged and shown, but setSurface below
        // still runs on the same view.
        try {
            smartIdView.initializeEngine(this)
        } catch (e: Exception) {
            Timber.e("initEngine exception:$e")
            // A null exception message is shown as an empty string.
            showError(e.message ?: "")
        }
        smartIdView.setSurface(binding.drawing, binding.cameraPreview, cameraExecutor)
    }

    private fun initView() {
        // Both the navigation action and setupCancelDialog only ask the view model, which answers
        // with a ShowCancelDialog state.
        binding.navbar.setupNavigationAction { viewModel.setupCancelDialog() }
        binding.passportPhotoMainPageOverlayNextButton.setOnClickListener { viewModel.setupReadyToScanState() }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // InitState needs no UI change and is only logged.
                InitState -> Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )

                // The button turns into a stop button, and its listener is attached again after
                // the tap that removed it.
                ScanningStart -> {
                    hideLoader()
                    processing = true
                    binding.scanButton.state = FabButtonState.DefaultPrimary
                    binding.scanButton.text = getString(R.string.fragment_passport_data_scan_stop)
                    setupButtonOnClick()
                }

                ScanningStopped -> {
                    hideLoader()
                    processing = false
                    binding.scanButton.state = FabButtonState.DefaultAccent
                    binding.scanButton.text = getString(R.string.fragment_passport_data_scan_start)
                    setupButtonOnClick()
                }

                // Emitted after the overlay's next button is tapped, and switches the screen from
                // the description to the camera.
                ReadyToScan -> setupReadyToScanState()
                is ShowCancelDialog -> {
                    hideLoader()
                    showCancelDialog(state.title, state.subtitle)
                }

                is ScanError -> setupError(state.message)
                SendDataSuccessDialog -> {
                    hideLoader()
                    showSendDataSuccessDialog()
                }

                Loading -> showLoader()
            }
        }
    }

    /**
     * Hides the description group, shows the scan button and enables the camera preview. The
     * dotted line is made INVISIBLE, so it still keeps its space in the layout.
     */
    private fun setupReadyToScanState() = with(binding) {
        hideLoader()
        descriptionGroup.visibility = View.GONE
        dottedLine.visibility = View.INVISIBLE
        scanButton.visibility = View.VISIBLE
        cameraPreview.updatePreview(true)
    }

    private fun setupError(message: String) {
        hideLoader()
        showError(message)
    }

    fun setupCancelDialog() = viewModel.setupCancelDialog()

    private fun showSendDataSuccessDialog() {
        SuccessDialog.newInstance(
            title = getString(R.string.fragment_passport_data_scan_success_dialog_title),
            description = getString(R.string.fragment_passport_data_scan_success_dialog_description),
            buttonText = getString(R.string.fragment_passport_data_scan_success_dialog_next),
        ).show(childFragmentManager, "SuccessDialog")
    }

    private fun showCancelDialog(title: String, subtitle: String) {
        Dialog.newInstance(
            DialogItem(
                title = title,
                text = subtitle,
                negative = getString(R.string.dialog_button_no),
                positive = getString(R.string.dialog_button_yes)
            )
        ).show(childFragmentManager, "Dialog")
    }

    /**
     * Each tap removes the listener, so repeated taps are ignored until initialized, ScanningStart
     * or ScanningStopped attaches it again.
     */
    private fun setupButtonOnClick() = binding.scanButton.setOnClickListener {
        // Disabled until the next scanning state re-attaches the listener
        binding.scanButton.setOnClickListener(null)

        // When not processing, the view model is told first and recognition starts with fixed mode
        // strings. Otherwise recognition stops, and the stopped callback then leads to a
        // ScanningStopped state.
        if (!processing) {
            viewModel.startScan()
            smartIdView.startRecognition("rus.passport.national", "5.0")
        } else {
            smartIdView.stopRecognition()
        }
    }

    override fun initialized(engineInitialized: Boolean) {
        if (engineInitialized) {
            // The engine may call back off the main thread, so the listener is attached on the UI
            // thread. The step is skipped when the fragment has no activity or the engine failed
            // to initialize.
            activity?.runOnUiThread { setupButtonOnClick() }
        }
    }

    /**
     * Null and non-terminal results are ignored, and only a terminal result ends the scan.
     */
    override fun recognized(result: IdResult?, image: Image) {
        if (result != null) {
            if (result.GetIsTerminal()) {
                // The frame is saved before stopping and before the outcome is reported, so the
                // view model already holds the image when it handles either branch.
                viewModel.saveLastFrame(image)
                smartIdView.stopRecognition()
                // A terminal result with an empty document type counts as a failed recognition
                // rather than captured data.
                if (result.GetDocumentType().isEmpty()) {
                    viewModel.recognizedDataFailed()
                } else {
                    viewModel.onPassportDataCaptured(result)
                }
            }
        }
    }

    /**
     * The engine's start and stop reports become view model states, which observeState then
     * applies to the button.
     */
    override fun started() = viewModel.setupScanningStartedState()

    override fun stopped() = viewModel.setupScanningStoppedState()

    /**
     * The engine's error message is logged and passed unchanged to the view model, whose ScanError
     * state shows it.
     */
    override fun error(message: String) {
        Timber.e("SmartIDCallback error message:$message")
        viewModel.setupScanError(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The saved last frame is dropped from the activity-scoped view model, which would
        // otherwise keep it after this fragment is gone.
        viewModel.clearLastFrameCache()
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    /**
     * Closing the success dialog frees the recognition engine before routing to the next screen.
     */
    private fun setupSuccessDialogListener() =
        childFragmentManager.setFragmentResultListener(
            "RESULT_SUCCESS_DIALOG_CLOSE",
            viewLifecycleOwner
        ) { _, _ ->
            smartIdView.deleteEngine()
            viewModel.routPassportRegistrationScanDescription()
        }

    /**
     * The cancel dialog's negative result deletes the engine and then navigates back.
     */
    private fun setupDialogListener() = childFragmentManager.setFragmentResultListener(
        "RESULT_DIALOG_NEGATIVE",
        viewLifecycleOwner
    ) { _, _ ->
        smartIdView.deleteEngine()
        viewModel.navigateBack()
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
