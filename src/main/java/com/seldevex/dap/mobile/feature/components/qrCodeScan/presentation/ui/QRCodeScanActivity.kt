package com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.viewModel.QRCodeScanViewModel
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.viewModel.QRCodeScanViewModelState
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.QRCodeScanScreen
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.viewModel.QRCodeScanScreenViewModel
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import timber.log.Timber

/**
 * Hosts a QR scan sheet: it keeps the screen's scan state in step with the camera permission and
 * sends the scanned code, together with the work type and id it was started with, back through the
 * view model.
 */
class QRCodeScanActivity : BaseSheetActivity() {

    /**
     * Built by viewModelFactory for this activity instance and kept in no store: its router holds
     * this instance, so one kept for a recreated activity would finish the destroyed one. Its
     * state is set again by setupData in each instance.
     */
    private val viewModel by lazy {
        viewModelFactory.create(QRCodeScanViewModel::class.java)
    }

    /**
     * Obtained through viewModels(), so this screen view model is kept across configuration
     * changes. It holds the screen item and the current ScanState.
     */
    private val viewModelScreen: QRCodeScanScreenViewModel by viewModels()

    /**
     * Set to true only after the user comes back from settings still without the camera
     * permission. The next denial then goes to the permission screen instead of reopening
     * settings, and the flag is cleared there.
     */
    private val needPermission = mutableStateOf(false)
    /**
     * Both keep their defaults (NOT_DEFINED and 0) until setupArguments reads the launch extras,
     * and every navigation call passes them on.
     */
    private val workType = mutableStateOf<WorkType>(WorkType.NOT_DEFINED)
    private val workId = mutableIntStateOf(0)

    // Re-checks the camera permission after returning from the system settings screen
    private val activityPermissionResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkCameraPermissionSettings()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered before the content is set. SetupData, which setupData
        // produces from inside the composition, is then forwarded to viewModelScreen.
        observeState()
        setupArguments()
        // Sets the first ScanState from the current grant and asks for the permission if it is
        // missing.
        checkCameraPermission()
    }

    /**
     * Back presses are swallowed. The sheet closes only through navigationCancel or a scan result.
     */
    override fun onHandleOnBackPressed() = Unit

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        // Every result entry is visited, but only CAMERA is acted on. Other entries are only
        // logged.
        permissions.forEach { (permission, _) ->
            when (permission == Manifest.permission.CAMERA) {
                true -> {
                    if (permissions[Manifest.permission.CAMERA] == true) {
                        viewModelScreen.setState(ScanState.Scanning)
                    } else {
                        viewModelScreen.setState(ScanState.Permission)
                        // Below API M, permissions are granted at install, so no rationale is
                        // checked and false is used.
                        val shouldShowPermissionRequest =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                            } else {
                                false
                            }
                        // For example, if the user denies with "don't ask again", rationale is
                        // false and the flag is false, so settings opens. If they return without
                        // granting, the request is denied again at once, but needPermission is now
                        // true, so the permission screen is shown.
                        if (!shouldShowPermissionRequest && !needPermission.value) {
                            viewModel.navigateSettings(activityPermissionResults)
                        } else {
                            needPermission.value = false
                            viewModel.navigatePermission(workType.value, workId.intValue)
                        }
                    }
                }

                else -> {
                    Timber.d(
                        LogsMessages.NoActionRequired.message,
                        LogsTypes.NoActionRequiredType,
                    )
                }
            }
        }
    }

    private fun setupArguments() {
        // The keys must match the ones written in newIntent.
        workType.value = WorkType.getValue(intent.getExtraString("work_type"))
        workId.intValue = intent.getExtraInt("vacancyId")

        enableEdgeToEdge()
        setContentWithLinkHandler {
            // With Unit as the key, this runs once when the content first composes. setupData
            // receives the grant as it is at that moment.
            LaunchedEffect(key1 = Unit) {
                viewModel.setupData(isPermissionGranted(Manifest.permission.CAMERA))
            }
            QRCodeScanScreen(
                viewModel = viewModelScreen,
                navigationReadyScan = { code ->
                    viewModel.navigateBackResult(
                        workType = workType.value,
                        vacancyId = workId.intValue,
                        code = code
                    )
                },
                navigationCancel = {
                    if (isPermissionGranted(Manifest.permission.CAMERA)) viewModel.navigateBack()
                    else viewModel.navigatePermission(workType.value, workId.intValue)
                }
            )
        }
    }

    private fun observeState() {
        // Observed with this activity as the lifecycle owner, so updates arrive only while it is
        // started.
        viewModel.state.observe(this, {
            when (it) {
                is QRCodeScanViewModelState.SetupData -> {
                    viewModelScreen.setScreenItem(it.screenItem)
                }

                is QRCodeScanViewModelState.SetupState -> {
                    viewModelScreen.setState(it.state)
                }

                // EmptyState needs no UI change and is only logged.
                QRCodeScanViewModelState.EmptyState -> {
                    Timber.d(LogsTypes.NoActionRequiredType.message)
                }
            }
        })
    }

    private fun checkCameraPermission() {
        when (isPermissionGranted(Manifest.permission.CAMERA)) {
            true -> {
                viewModelScreen.setState(ScanState.Scanning)
            }

            false -> {
                viewModelScreen.setState(ScanState.Permission)
                requestLocalPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }

    /**
     * Runs on return from settings. It differs from checkCameraPermission only by setting
     * needPermission, which changes how onPermissionResult handles the next denial.
     */
    private fun checkCameraPermissionSettings() {
        when (isPermissionGranted(Manifest.permission.CAMERA)) {
            true -> {
                viewModelScreen.setState(ScanState.Scanning)
            }

            false -> {
                needPermission.value = true
                viewModelScreen.setState(ScanState.Permission)
                requestLocalPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Writes the two extras under the keys that setupArguments reads back. The work type is
         * stored through its value, which WorkType.getValue turns back into a WorkType.
         */
        fun newIntent(context: Context, workType: WorkType, vacancyId: Int): Intent {
            return Intent(context, QRCodeScanActivity::class.java).apply {
                putExtra("work_type", workType.value)
                putExtra("vacancyId", vacancyId)
            }
        }
    }
}
