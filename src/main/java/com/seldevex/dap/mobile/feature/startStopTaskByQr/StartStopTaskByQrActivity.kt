/*
 * Runs a QR-driven flow for starting or stopping a task: a Compose navigation graph goes from a QR
 * scanning screen to a start or finish screen for one activity id. Two logic view models publish
 * LiveData states that this activity observes and passes on to screen view models, which the
 * Compose screens render. Camera permission is checked on creation and again on retry; a denial
 * with no rationale opens system settings, and returning from there re-checks the permission. A
 * successful start or stop shows a bottom sheet whose fragment results either navigate back or
 * call finishStartStopFlow.
 */
package com.seldevex.dap.mobile.feature.startStopTaskByQr

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.ReadQrScreen
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.ui.viewModel.ReadQrScreenViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel.ReadQrViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.readQr.presentation.viewModel.ReadQrViewModelState
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.TaskFinishScreen
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.TaskStartScreen
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.ui.viewModel.StartTaskViewModelScreen
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel.StartTaskViewModel
import com.seldevex.dap.mobile.feature.startStopTaskByQr.startTask.presentation.viewModel.StartTaskViewModelState
import com.seldevex.dap.mobile.uikit.screens.qrCodeScan.data.ScanState
import com.seldevex.dap.mobile.uikit.sheets.SuccessStartStopByQrSheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import timber.log.Timber

class StartStopTaskByQrActivity : BaseSheetActivity() {

    /**
     * The screen view models hold UI state and use the default factory, while the two logic view
     * models are built through viewModelFactory from BaseSheetActivity.
     */
    val viewModelReadQrScreen by viewModels<ReadQrScreenViewModel>()
    val viewModelReadQr by viewModels<ReadQrViewModel> { viewModelFactory }
    val viewModelStartTask by viewModels<StartTaskViewModel> { viewModelFactory }
    val viewModelStartTaskScreen by viewModels<StartTaskViewModelScreen>()
    /**
     * Set to true only after returning from settings still without the camera permission, so that
     * the next denial resets the flag instead of opening settings again.
     */
    private val needPermission = mutableStateOf(false)

    companion object {
        fun newInstance(context: Context): Intent =
            Intent(context, StartStopTaskByQrActivity::class.java)
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED; the returned result is ignored and the permission is simply
     * checked again.
     */
    private val activityPermissionResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkCameraPermissionSettings()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the scanner state before any content is composed and, when the permission is
        // missing, starts the system request.
        checkCameraPermission()
        // Observers use the activity as lifecycle owner, so states arrive only while it is at
        // least STARTED and stop when it is destroyed.
        observeStates()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        enableEdgeToEdge()
        setContentWithLinkHandler {
            val navController = rememberNavController()
            val startDestination = remember { mutableStateOf("READ_QR") }
            StartStopTaskNavHost(navController = navController, startDestination.value)
        }
    }

    /**
     * Example of the settings loop guard: with camera denied and rationale false, settings open;
     * on return still denied, needPermission becomes true and the request repeats; if that request
     * is denied with rationale still false, the flag is cleared instead of reopening settings.
     */
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        permissions.entries.forEach {
            when (it.key) {
                CAMERA -> {
                    if (permissions[CAMERA] == true) {
                        viewModelReadQrScreen.setState(ScanState.Scanning)
                    } else {
                        viewModelReadQrScreen.setState(ScanState.Permission)
                        // Runtime permissions start at API 23, so older versions never show a
                        // rationale.
                        val showRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            shouldShowRequestPermissionRationale(CAMERA)
                        } else {
                            false
                        }
                        if (!showRationale && !needPermission.value) {
                            viewModelReadQr.navigateSettings(activityPermissionResults)
                        } else {
                            needPermission.value = false
                        }
                    }
                }

                else -> {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }

    @Composable
    private fun StartStopTaskNavHost(navController: NavHostController, startDestination: String) {
        NavHost(navController = navController, startDestination = startDestination) {
            composable("READ_QR") {
                // Keyed on Unit, so setupData runs each time this destination enters composition,
                // including when the user comes back to it, but not on recomposition.
                LaunchedEffect(Unit) {
                    viewModelReadQr.setupData()
                }
                // Lambdas are positional: back, a code passed to getQrInfo with navController, a
                // no-op, a permission re-check, and a second path that also passes a code to
                // getQrInfo.
                ReadQrScreen(viewModelReadQrScreen,{
                    viewModelReadQr.goBack()
                },{
                    viewModelReadQr.getQrInfo(navController, it)
                },{
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                },{
                    checkCameraPermission()
                },{ code ->
                    viewModelReadQr.getQrInfo(navController, code =  code)
                })
            }

            composable(
                "START_TASK/{activity_id}",
                arguments = listOf(navArgument("activity_id") { type = NavType.IntType })
            ) { backStackEntry ->
                val activityId = backStackEntry.arguments?.getInt("activity_id") ?: 0

                // Загружаем данные при инициализации
                LaunchedEffect(Unit) {
                    // The activity is loaded before setupData and before the start screen is
                    // initialised, and the sheet listeners are registered last.
                    viewModelStartTask.loadActivity(activityId)
                    viewModelStartTask.setupData()
                    viewModelStartTaskScreen.initStartScreen()

                    // FragmentManager keeps one listener per request key, so each registration
                    // replaces the previous one for the same key.
                    setupSuccessSheetListener(navController)
                }
                TaskStartScreen(viewModelStartTaskScreen, {
                    viewModelStartTask.navigateBack(navController)
                }, {
                    // The start time comes from the screen view model at the moment the user
                    // confirms.
                    viewModelStartTask.processStartTask(viewModelStartTaskScreen.getStartTime())
                })
            }

            composable(
                "FINISH_TASK/{activity_id}",
                arguments = listOf(navArgument("activity_id") { type = NavType.IntType })
            ) { backStackEntry ->
                val activityId = backStackEntry.arguments?.getInt("activity_id") ?: 0

                // Загружаем данные при инициализации
                LaunchedEffect(Unit) {
                    viewModelStartTask.loadActivity(activityId)
                    viewModelStartTask.setupData()
                    viewModelStartTaskScreen.initStopScreen()

                    // Настраиваем listener для успешного диалога
                    setupSuccessSheetListener(navController)
                }
                // Lunch time and rating comment fall back to empty strings when the screen has no
                // value.
                TaskFinishScreen(viewModelStartTaskScreen, {
                    // A missing rating is sent as 0.
                    viewModelStartTask.processStopTask(
                        startDateTime = viewModelStartTaskScreen.getStartTime(),
                        dateTime = viewModelStartTaskScreen.getStopTime(),
                        lunchTime = viewModelStartTaskScreen.timeLunchData.value.orEmpty(),
                        rateExecutor = viewModelStartTaskScreen.executorRateData.value ?: 0,
                        rateComment = viewModelStartTaskScreen.commentExecutorRateData.value.orEmpty(),
                        reasonTimeChange = viewModelStartTaskScreen.getReasonChangeTime()
                    )
                }, {
                    viewModelStartTask.navigateBack(navController)
                })
            }
        }
    }

    private fun observeStates() {
        observeReadQRState()
        observeStartStopTaskState()
    }

    private fun observeStartStopTaskState() {
        // Each state is mapped to either the loader or the screen view model; start and stop
        // success both end in the same success sheet.
        viewModelStartTask.state.observe(this) { state ->
            when (state) {
                is StartTaskViewModelState.EmptyState -> {
                    Timber.d(LogsTypes.NoActionRequiredType.message)
                }

                is StartTaskViewModelState.HideLoading -> {
                    hideLoader()
                }

                is StartTaskViewModelState.SetupScreenData -> {
                    viewModelStartTaskScreen.setScreenData(state.screenItem)
                }

                is StartTaskViewModelState.ShowLoading -> {
                    showLoader()
                }

                is StartTaskViewModelState.TaskInfoSuccess -> {
                    viewModelStartTaskScreen.setData(state.item)
                }

                is StartTaskViewModelState.TaskInfoError -> {
                    // Info errors and start errors are handled the same way, with an empty message
                    // when none is given.
                    viewModelStartTaskScreen.setError(state.message.orEmpty(), true)
                }

                is StartTaskViewModelState.StartTaskSuccess -> {
                    showSuccessSheet(state.sheetItem)
                }

                is StartTaskViewModelState.StartTaskError -> {
                    viewModelStartTaskScreen.setError(state.message.orEmpty(), true)
                }

                is StartTaskViewModelState.StopTaskSuccess -> {
                    showSuccessSheet(state.sheetItem)
                }
            }
        }
    }

    private fun observeReadQRState() {
        // Handles ReadQrViewModel states: screen data and scan state go to the scanner screen view
        // model, QR errors are shown there, and QrClearInfo clears its data.
        viewModelReadQr.state.observe(this) { state ->
            when (state) {
                ReadQrViewModelState.EmptyState -> {
                    Timber.d(LogsTypes.NoActionRequiredType.message)
                }
                is ReadQrViewModelState.SetupData -> {
                    viewModelReadQrScreen.setScreenItem(state.screenItem)
                }
                is ReadQrViewModelState.SetupState -> {
                    viewModelReadQrScreen.setState(state.state)
                }
                is ReadQrViewModelState.QrInfoError -> {
                    viewModelReadQrScreen.setAndShowError(state.message)
                }
                ReadQrViewModelState.QrClearInfo -> {
                    viewModelReadQrScreen.clearData()
                }
            }
        }
    }

    private fun showSuccessSheet(sheetItem: SheetItem) {
        // A new sheet instance is created and shown for every success state under a fixed tag.
        val sheet = SuccessStartStopByQrSheet.newInstance(sheetItem)
        sheet.show(supportFragmentManager, "SuccessStartStopByQrSheet")
    }

    /**
     * The top-button result navigates back through StartTaskViewModel, while the close result
     * calls finishStartStopFlow; both listeners are tied to this activity's lifecycle.
     */
    private fun setupSuccessSheetListener(navController: NavHostController) {
        // Слушатель для верхней кнопки шторки
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            this
        ) { _, _ ->
            viewModelStartTask.navigateBack(navController)
        }

        // Слушатель для закрытия шторки
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            this
        ) { _, _ ->
            // Завершаем весь flow
            viewModelStartTask.finishStartStopFlow()
        }
    }

    /**
     * Called from onCreate and from the scanner's retry callback; unlike
     * checkCameraPermissionSettings it leaves needPermission unchanged.
     */
    private fun checkCameraPermission() {
        if (isPermissionGranted(CAMERA)) {
            viewModelReadQrScreen.setState(ScanState.Scanning)
        } else {
            viewModelReadQrScreen.setState(ScanState.Permission)
            requestLocalPermissions(arrayOf(CAMERA)) // Запрашиваем разрешение
        }
    }

    /**
     * Called only when the user returns from settings; it sets needPermission before requesting
     * again so onPermissionResult does not open settings a second time.
     */
    private fun checkCameraPermissionSettings() {
        if (isPermissionGranted(CAMERA)) {
            viewModelReadQrScreen.setState(ScanState.Scanning)
        } else {
            needPermission.value = true
            viewModelReadQrScreen.setState(ScanState.Permission)
            requestLocalPermissions(arrayOf(CAMERA)) // Запрашиваем разрешение
        }
    }
}
