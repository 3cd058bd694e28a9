/*
 * Shows one vacancy request and wires its Compose screen to two view models. Callers build the
 * launch Intent with one of two newIntent overloads. onCreate reads those extras back and hands
 * them to RequestsVacancyViewModel inside a LaunchedEffect, then subscribes to its state stream,
 * which observeState routes to RequestItemViewModelScreen setters or to sheets and dialogs. User
 * actions flow the other way: the screen's callbacks, results from child activities and
 * fragment-result keys from the sheets and dialogs all call back into RequestsVacancyViewModel.
 * Deleting goes through a confirmation dialog or compensation sheet, then a cancellation-reason
 * screen whose result triggers deleteVacancy.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskInviteExecutorResource
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskPageModWindowSureResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.viewModel.RequestItemViewModelScreen
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ClearMap
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ClearWorkers
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.RequestsVacancyViewModel
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupBounds
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupLocation
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupMapShow
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupScreenItem
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupTitle
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupVacancy
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.SetupWorkers
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ShowCompensationDialog
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ShowDeleteConfirmDialog
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ShowDeleteDialog
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.helpers.extensions.hideSoftKeyboard
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.snackbar.state.SnackbarState
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.RequestExecutorItem
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtraString

class ActivityRequestsItem : BaseActivity() {

    companion object {

        /**
         * Launch path for a vacancy request. Each argument is written under a key that onCreate
         * reads back, so renaming a key here needs the same change there. The empty default for
         * uuidCode counts as absent, because onCreate skips an empty uuid_code and falls back to
         * the project's code.
         */
        fun newIntent(
            context: Context,
            item: VacancyRequestItem,
            completedMode: Boolean = false,
            fromDeeplink: Boolean = false,
            uuidCode: String = "",
            project: ProjectData? = null
        ): Intent {
            val intent = Intent(context, ActivityRequestsItem::class.java)
            intent.putExtra("request", item)
            intent.putExtra("isCompleted", completedMode)
            intent.putExtra("fromDeeplink", fromDeeplink)
            intent.putExtra("uuid_code", uuidCode)
            intent.putExtra("project", project)
            return intent
        }

        /**
         * Launch path for an ActivityRequestData item. It writes only request_activity_data and
         * isCompleted, so onCreate finds no request, project, fromDeeplink or uuid_code entries
         * for this path.
         */
        fun newIntent(
            context: Context,
            item: ActivityRequestData,
            completedMode: Boolean = false
        ): Intent {
            val intent = Intent(context, ActivityRequestsItem::class.java)
            intent.putExtra("request_activity_data", item)
            intent.putExtra("isCompleted", completedMode)
            return intent
        }
    }

    private val dialogSureResource = TaskPageModWindowSureResource()
    private val inviteResource = TaskInviteExecutorResource()

    /**
     * The main view model is built by BaseActivity's viewModelFactory, while the screen-state
     * model uses the default factory; both are scoped to this activity.
     */
    internal val viewModel: RequestsVacancyViewModel by viewModels { viewModelFactory }
    private val viewModelScreen: RequestItemViewModelScreen by viewModels()

    /**
     * All three launchers are field initializers, so they are registered before the activity
     * reaches STARTED, as the Activity Result API requires. This one receives the
     * cancellation-reason screen's result. Only RESULT_OK with a data Intent leads to
     * deleteVacancy, so backing out of that screen deletes nothing.
     */
    private val activityDeleteResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            val data = it.data
            if (it.resultCode == RESULT_OK && data != null) {
                val reason = data.getExtraString("cancellationReason")
                val comment = data.getExtraString("cancellationComment")
                viewModel.deleteVacancy(reason, comment)
            }
        }

    /**
     * Used for the worker item screen. The request is refreshed on every return, whatever the
     * result code, and only RESULT_OK adds the thanks snackbar.
     */
    private val activityResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            viewModel.updateRequest(true)
            if (it.resultCode == RESULT_OK) {
                showSuccessMessage(getString(R.string.request_item_activity_thanks_for_the_feedback))
            }
        }

    /**
     * The invite flow's result code and data are ignored; any return from it refreshes the
     * request.
     */
    private val activityInviteResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
            viewModel.updateRequest(true)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentWithLinkHandler {

            val currentProject = intent.getExtra<ProjectData>("project", ProjectData::class.java)
            val projectData = intent.getNullableExtra("project", ProjectData::class.java)
            // A non-empty uuid_code extra wins, then the project's uuidCode, then an empty string. The
            // second newIntent puts neither key, so that path always ends with "".
            val code =
                intent.getNullableExtraString("uuid_code")?.takeIf { it.isNotEmpty() } ?: projectData?.uuidCode
                ?: ""
            // Each newIntent sets only one of request and request_activity_data, so one of these
            // reads normally finds nothing. Both values are still passed on unconditionally.
            val requestItem = intent.getNullableExtra("request", VacancyRequestItem::class.java)
            val fromDeeplink = intent.getExtraBoolean("fromDeeplink")
            val isCompleted = intent.getExtraBoolean("isCompleted")
            val requestActivityItem =
                intent.getNullableExtra("request_activity_data", ActivityRequestData::class.java)

            // Keyed on Unit, so this block runs when the content first composes, not on every
            // recomposition. The item and data reach the view model before observeState subscribes
            // and before the fragment-result listeners are registered.
            LaunchedEffect(Unit) {

                viewModel.setupItem(requestItem, code)

                viewModel.setupData(requestActivityItem, isCompleted, fromDeeplink)

                observeState()

                setupCompensationDialogListener()
                setupDialogListener()
                setupInviteDialogListener()
            }

            RequestItemScreen(
                viewModel = viewModelScreen,
                navigationBack = {
                    viewModel.navigateBack()
                },
                navigationAddress = { address, lat, lng ->
                    viewModel.openMap(lat, lng, address)
                },
                navigationCopy = { taskCode ->
                    viewModel.openCopy(taskCode)
                    showSuccessMessage(getString(R.string.fragment_task_id_copied))
                },
                navigationEdit = {
                    viewModel.openRequestVacancy(currentProject)
                },
                navigationDelete = {
                    viewModel.deleteRequestVacancy()
                },
                navigationInvite = {
                    viewModel.openInviteDialog(currentProject, activityInviteResults)
                },
                navigationExecutor = { executor: RequestExecutorItem ->
                    viewModel.openWorkerItem(executor, activityResults)
                }
            )
        }
    }

    /**
     * The map timer is stopped on both pause and stop. onPause runs first, so this call repeats a
     * stop that was already requested.
     */
    override fun onStop() {
        viewModel.stopMapTimer()
        super.onStop()
    }

    override fun onPause() {
        viewModel.stopMapTimer()
        super.onPause()
    }

    /**
     * openScreen is called before the subscription starts. Observing with this activity as owner
     * ties delivery of states to its lifecycle.
     */
    internal fun observeState() {
        viewModel.openScreen()

        viewModel.state.observe(this) {
            // The when is used as a statement, so a state type with no branch is dropped without
            // effect. Each handled state goes to exactly one target. ClearWorkers reuses
            // setRequestUsers with an empty map rather than calling a separate clear method.
            when (it) {
                is SetupTitle -> viewModelScreen.setTitle(it.title, it.subtitle)
                is SetupState -> viewModelScreen.setState(it.item)
                is SetupScreenItem -> viewModelScreen.setScreenItem(it.item)
                is SetupLocation -> viewModelScreen.setMapCamera(it.latitude, it.longitude, it.moveCamera)
                is SetupMapShow -> viewModelScreen.setMapShow(it.mode)
                is SetupBounds -> viewModelScreen.setMapUser(it.clientLocation, it.locations)
                is ClearMap -> viewModelScreen.clearMap()
                is SetupWorkers -> viewModelScreen.setRequestUsers(it.workers)
                is ClearWorkers -> viewModelScreen.setRequestUsers(mapOf())
                is SetupVacancy -> viewModelScreen.setRequestItem(it.item)
                is ShowCompensationDialog -> showCompensationDialog(it.item)
                is ShowDeleteDialog -> showDeleteDialog(
                    it.message,
                    hasNegative = it.hasNegative,
                    action = it.action
                )

                // There is no is check here, because ShowDeleteConfirmDialog is matched by
                // equality as a single object value.
                ShowDeleteConfirmDialog -> showDeleteConfirmDialog()
                is ShowError -> showError(it.message)
            }
        }
    }

    /**
     * The sheet is added to supportFragmentManager under the tag "Sheet". Its top and close
     * actions are handled by the RESULT_TOP_ACTION_SHEET and RESULT_CLOSE_ACTION_SHEET listeners
     * in setupCompensationDialogListener.
     */
    private fun showCompensationDialog(item: SheetItem) {
        Sheet
            .newInstance(
                item = item,
                state = SheetState.DefaultTitle
            )
            .show(supportFragmentManager, "Sheet")
    }

    /**
     * The yes and no answers are handled by the RESULT_DIALOG_POSITIVE and RESULT_DIALOG_NEGATIVE
     * listeners in setupDialogListener.
     */
    private fun showDeleteConfirmDialog() {
        Dialog
            .newInstance(
                DialogItem(
                    text = dialogSureResource.getTitle(),
                    positive = dialogSureResource.getYesButton(),
                    negative = dialogSureResource.getNoButton()
                )
            )
            .show(supportFragmentManager, "Dialog")
    }

    /**
     * The listeners are bound to this activity as lifecycle owner, so they are dropped when it is
     * destroyed, and a later listener for the same key replaces an earlier one. The top action
     * records the tap, then opens the cancellation-reason screen through activityDeleteResults,
     * the same path the confirm dialog's yes takes.
     */
    internal fun setupCompensationDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            this
        ) { _, _ ->
            viewModel.tapCompensationDialog()
            viewModel.navigateCancellationReason(activityDeleteResults)
        }
        supportFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            this
        ) { _, _ -> viewModel.closeCompensationDialog() }
    }

    /**
     * The negative answer only records the tap; nothing is deleted and no screen opens.
     */
    internal fun setupDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            this
        ) { _, _ ->
            viewModel.tapNoSureDialog()
        }
        // The positive button is the dialog's yes, which leads to the cancellation-reason screen.
        supportFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_POSITIVE",
            this
        ) { _, _ ->
            viewModel.tapYesSureDialog()
            viewModel.navigateCancellationReason(activityDeleteResults)
        }
    }

    /**
     * Close and cancel only hide the soft keyboard. Error and success both go through
     * showSuccessMessage, and the SnackbarState value selects the error or success variant of the
     * snackbar.
     */
    internal fun setupInviteDialogListener() {
        supportFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET_INVITE", this) { _, _ ->
            hideSoftKeyboard()
        }
        supportFragmentManager.setFragmentResultListener("RESULT_CANCEL_ACTION_SHEET_INVITE", this) { _, _ ->
            hideSoftKeyboard()
        }
        supportFragmentManager.setFragmentResultListener("RESULT_INVITE_ERROR_ACTION_SHEET_INVITE", this) { _, _ ->
            showSuccessMessage(
                message = inviteResource.getSnackbarError(),
                state = SnackbarState.ErrorInvite
            )
        }
        supportFragmentManager.setFragmentResultListener("RESULT_INVITE_SUCCESS_ACTION_SHEET_INVITE", this) { _, _ ->
            showSuccessMessage(
                message = inviteResource.getSnackbarSuccess(),
                state = SnackbarState.SuccessInvite
            )
        }
    }
}
