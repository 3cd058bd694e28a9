/*
 * Shows one task card and runs its start, finish, cancel, rating and QR start/stop flows, with the
 * view model holding all task data. The view model pushes states through LiveData, and
 * observeState hands each one to a setup, dialog or sheet method here. The user's answers come
 * back as child fragment results under string keys, and the listeners turn them into view model
 * calls. A start or end confirmation stores a locationAction and resolves location first, so the
 * action may run right away or only later from onPermissionResult. Arguments written by
 * newInstance are read again on every resume, and the one-shot keys are removed once they have
 * been used.
 */
package com.seldevex.dap.mobile.feature.taskCard.presentation.view

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.DescriptionType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.location.model.Coordinates
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.core.ui.description.DescriptionControllerFactory
import com.seldevex.dap.mobile.core.ui.description.ITaskDescriptionController
import com.seldevex.dap.mobile.databinding.FragmentTaskCardBinding
import com.seldevex.dap.mobile.feature.taskCard.domain.time.states.ITimeState
import com.seldevex.dap.mobile.feature.taskCard.presentation.view.adapter.TaskCardAdapter
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ClearState
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.HideButton
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.HideServerError
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupDescription
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupDescriptionEmptyPhone
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupFavorite
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupJob
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupJobLocation
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupPhoneCall
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupPhoneEarlyCall
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SetupTime
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowErrorDocumentError
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.UpdateTimer
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.runTimeDifference
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowCancelDialog
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowForFarOutletSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowJobNamedWorkHint
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowJobPricesSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowJobWorkHint
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowNoGeoSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowRateButton
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowRateSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowReadyButton
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowServerError
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowSnackbarError
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowSnackbarInfo
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowSnackbarSuccess
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowStartedWorkToast
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowTaskSheet
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowTasksButton
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.ShowWorkContinueDialog
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.SuggestedVacancies
import com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel.TasksCardViewModel
import com.seldevex.dap.mobile.feature.serverErrorDialog.viewModel.ServerErrorDialogViewModel
import com.seldevex.dap.mobile.helpers.DistanceHelper
import com.seldevex.dap.mobile.helpers.PermissionHelper
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.helpers.extensions.getPixelsFromDp
import com.seldevex.dap.mobile.ui.custom.dialog.CustomButtonDialog
import com.seldevex.dap.mobile.ui.custom.dialog.HintDialog
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogType
import com.seldevex.dap.mobile.uikit.dialogs.action.state.DialogState
import com.seldevex.dap.mobile.uikit.dialogs.error.ServerErrorDialog
import com.seldevex.dap.mobile.uikit.dialogs.error.state.ServerErrorState
import com.seldevex.dap.mobile.uikit.sheets.PriceSheet
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.SheetTaskQR
import com.seldevex.dap.mobile.uikit.sheets.SheetTaskRate
import com.seldevex.dap.mobile.uikit.sheets.data.PriceSheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetTaskRateItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraLong
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getPxFromDp
import com.seldevex.dap.mobile.uikit.utils.VerticalSpaceItemDecoration
import com.seldevex.dap.mobile.uikit.utils.compose.ComposeConstants

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Open so that subclasses can replace setupData and restring. The result listeners and the state
 * observer are registered in onCreateView, and the click handlers are set in onViewCreated through
 * initializeView.
 */
open class FragmentTaskCard : BaseMenuFragment<FragmentTaskCardBinding>() {

    /**
     * Picks which permission message the no-argument showError shows: startWorkFlow sets it to
     * true and endWorkFlow sets it to false.
     */
    private var isStartPhoto = false
    /**
     * Re-entry guard for startWorkFlow and endWorkFlow. The dialog listener clears it when the
     * coroutine it launched completes, which happens as soon as the flow method returns, because
     * that method does not suspend.
     */
    private var processing = false

    /**
     * Lets the back arrow call goBack only once; nothing in this class sets it back to false.
     */
    private var isBackButtonClicked = false
    /**
     * Holds the server error dialog while it is shown. While it is non-null, showServerError only
     * restarts its timer instead of showing a second dialog, and hideServerError sets it back to
     * null.
     */
    private var serverErrorDialog: ServerErrorDialog? = null
    /**
     * Makes showOverbooking fire at most once per fragment instance, even though SetupTime can
     * arrive many times.
     */
    private var isOverbookingShowing = false
    /**
     * Stops start or end confirmation dialogs from stacking; both dialog result listeners set it
     * back to false after any answer.
     */
    private var isDialogShowing = false
    /**
     * Set just before the QR scan screen is launched, so that the onResume that follows the return
     * skips setupData and loadActivity; onResume always clears it afterwards.
     */
    private var fromPermission = false
    /**
     * Replaced on every SetupDescription or SetupDescriptionEmptyPhone state with a controller
     * built for that description type.
     */
    private lateinit var descriptionController: ITaskDescriptionController
    private lateinit var suggestedVacanciesAdapter: TaskCardAdapter

    /**
     * The time state from the latest SetupTime. It is lateinit, so reading it before the first
     * SetupTime arrives throws UninitializedPropertyAccessException.
     */
    lateinit var timeState: ITimeState

    /**
     * The confirm call waiting for location. getLocations runs it directly when location is not
     * needed or updates can start, and onPermissionResult runs it after a location grant. It is
     * never cleared, so a later grant runs the last stored action.
     */
    private var locationAction: (() -> Unit)? = null

    /**
     * Protected so that subclasses can drive the same view model; both view models come from the
     * same viewModelFactory.
     */
    protected val viewModel: TasksCardViewModel by viewModels { viewModelFactory }
    private val serverErrorViewModel: ServerErrorDialogViewModel by viewModels { viewModelFactory }

    /**
     * Source of the texts used by restring, the photo hint dialog and the rate, ready and tasks
     * buttons.
     */
    private val resource: TasksResource = TasksResource()

    /**
     * Inflates the binding, then registers the observer and all result listeners before setupData
     * starts loading, so no state or sheet result arrives without a handler.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view from super is not used; the inflated binding root, after restring, is what this
        // method returns.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = FragmentTaskCardBinding.inflate(inflater, container, false)
        setBinding(view)

        observeState()
        setupDialogListener()
        // Registered first: setupSheetListener's close listener for the same key replaces it and
        // reloads the task for the QR sheet as well.
        setupStartStopTaskByQRListener()
        setupSheetListener()
        setupSheetRateListener()
        setupPriceSheetListener()

        // Also runs from onResume unless the resume follows a QR scan, so viewModel.setup can be
        // called several times for the same fragment.
        setupData()
        return restring(view.root)
    }

    open fun setupData() {
        // The workflow id is read here and passed to the view model together with the source. When
        // no source was stored, the source falls back to TaskStatusType.Other.
        arguments.getExtraInt("activityWorkflowId").let { workflowId ->
            val vacancyId = arguments.getExtraInt("vacancyId")
            val pushMessage = arguments.getExtraString("push_message")
            val type: TaskStatusType = arguments.getNullableExtra("taskCardSource") ?: TaskStatusType.Other

            viewModel.setup(workflowId, type)
            // Only a positive vacancyId opens the continue-or-finish dialog. For example, 0 skips
            // it, while 42 shows pushMessage, or an empty text when pushMessage is null.
            if (vacancyId > 0) {
                viewModel.showContinueWorkDialog(pushMessage)
            }
        }
    }

    /**
     * Replaces the texts of the details, start and overbooking views with strings from
     * TasksResource and returns the layout it was given, so that onCreateView can return it
     * directly.
     */
    open fun restring(layout: View): View {
        with(binding) {
            Restring.text(details, resource.getDetailText())
            Restring.text(startWorkButton, resource.getStartButtonText())
            Restring.text(overbookingButton, resource.getOverbookingButtonText())
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()
    }

    /**
     * Handles answers to the location and notification permission requests made by the NoGeo sheet
     * and by showNotificationsPermissionDialog. The branches are checked in order, so any location
     * grant wins even when the notification permission is in the same map.
     */
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(
            permissions = permissions,
        )
        when {
            // Granting either fine or coarse location is enough. Location updates are started, and
            // then the stored start or end action runs.
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true || permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                viewModel.eventLocationPermissionDialogSelected()
                viewModel.startLocationUpdates()

                locationAction?.invoke()
            }
            // Reached when the map has a notification entry and no location grant, whatever that
            // notification answer was; only a log line is written.
            permissions.containsKey(Manifest.permission.POST_NOTIFICATIONS) -> {
                Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
            else -> {
                // Откроем сообщение с просьбой перейти в настройки и включить гео
                val locationInfoRequired = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

                // The dialog-selected event is logged both for a grant and for a denial.
                viewModel.eventLocationPermissionDialogSelected()
                // shouldShowRequestPermissionRationale returns false when the system will not show
                // the prompt again, so the user is sent to the location settings. Otherwise the
                // start-work or end-work permission message is shown, chosen by isStartPhoto.
                if (!locationInfoRequired) {
                    viewModel.goToLocationSettings()
                } else {
                    showError()
                }
            }
        }
    }

    /**
     * Sets up the navigation icon, the adapter for suggested vacancies and every button listener.
     * It needs the binding, so it runs from onViewCreated.
     */
    private fun initializeView() {
        setupNavbarLeftIcon()
        // A tap on a suggested vacancy shows the blocked-user error when viewModel.isUserBlocked
        // is true. Otherwise it asks for confirmation first.
        suggestedVacanciesAdapter = TaskCardAdapter { vacancyId ->
            if (viewModel.isUserBlocked()) {
                showError(requireContext().getString(R.string.fragment_error_blocked_user))
            } else {
                // The vacancy id goes in the dialog's arguments. The positive listener reads it
                // back from RESULT_DIALOG_ARGUMENT and passes it to navigateToAcceptedVacancy.
                Dialog.newInstance(
                    DialogItem(
                        text = getString(R.string.fragment_task_card_accept_vacancy_dialog_description),
                        state = DialogState.RightAction,
                        type = DialogType.AcceptVacancy,
                        arguments = bundleOf("vacancyId" to vacancyId),
                        positive = getString(R.string.fragment_task_card_yes),
                        negative = getString(R.string.fragment_task_card_no),
                    ),
                ).show(childFragmentManager, "Dialog")
            }
        }

        with(binding) {
            details.setOnClickListener { viewModel.navigateToWorkDetails() }

            fieldAddress.setOnClickListener { viewModel.openMap() }

            // Chooses between the QR sheet and a start confirmation dialog; see showStartDialog.
            startWorkButton.setOnClickListener { showStartDialog() }
            // The no-argument overload, whose text says the task time has finished.
            finishWorkButton.setOnClickListener { showEndDialog() }
            // The abort and cancel buttons open the same WorkCancel dialog with the same hint
            // text.
            abortWorkButton.setOnClickListener {
                showCancelDialog(getString(R.string.my_job_fragment_abort_task_dialog_hint))
            }
            cancelWorkButton.setOnClickListener {
                showCancelDialog(getString(R.string.my_job_fragment_abort_task_dialog_hint))
            }

            requestsList.adapter = suggestedVacanciesAdapter
            // Adds vertical space between the suggested vacancy rows, 8 dp converted to pixels for
            // the list's context.
            requestsList.addItemDecoration(
                VerticalSpaceItemDecoration(8f.getPixelsFromDp(context = binding.requestsList.context)),
            )

            buttonSupport.setOnClickListener { viewModel.goToSupport() }
            overbookingButton.setOnClickListener { viewModel.navigateOverbooking() }
        }
    }

    /**
     * Opens the start dialog once when the arguments asked for it and the time state has just made
     * the start button visible. In every other case it goes on to the scan-error check.
     */
    private fun setupJobStart() {
        if (arguments.getExtraBoolean("activityWorkflowNeedStart")) {
            if (binding.startWorkButton.visibility == View.VISIBLE) {
                // The key is removed first, so that later SetupTime states, for example after a
                // reload, do not open the start dialog again.
                arguments?.remove("activityWorkflowNeedStart")
                showStartDialog()
            } else {
                setupJobError()
            }
        } else {
            setupJobError()
        }
    }

    /**
     * Applies a SetupTime state: the time state sets up its own views, feature flags then decide
     * which panels stay visible, the margins of the price block are adjusted, and any pending
     * start or scan-error action is handled last.
     */
    private fun setupTime(
        timeString: String?,
        state: ITimeState,
        timeDescription: String?,
        buttonDescription: String?,
        source: TaskStatusType,
    ) {
        // Kept in timeState so that the state object stays reachable after this call.
        timeState = state
        timeState.apply {
            // The state receives this fragment before any of the setup calls that follow.
            setupContext(fragment = this@FragmentTaskCard)
            setupTimeDescription(timeDescription.orEmpty())
            setupTime(timeString.orEmpty())
            setupDetails()
            setupStartWork()
            // The end time comes from the view model, not from the time strings in this state.
            setupFinishWork(viewModel.calculateEndTime())
            setupAbortWork()
            setupButtonDescription(buttonDescription.orEmpty())
            setupButtonCancel()
            setupButtonInfo()
            setupButtonSupport()

            // Only the Cancelled and Finished sources count as ended here. Every other source
            // keeps the main layout visible in all the branches below.
            val isCancelledOrFinished = source == TaskStatusType.Cancelled || source == TaskStatusType.Finished

            // The job-price feature is checked before task arbitration. With job-price on and the
            // task Finished, the cancelled-count info is set up and both the main and
            // cancelled-time layouts are hidden. With job-price off, arbitration on and the task
            // Cancelled, cancelled info is set up and the same two layouts are hidden. All other
            // cases only set up cancelled info.
            if (viewModel.isNeedJobPriceFeature()) {
                setupCancelledCountInfo()
                if (isCancelledOrFinished) {
                    binding.layoutMain.visibility = View.GONE
                    binding.layoutCanceledTime.visibility = View.GONE
                }
            } else if (viewModel.isTaskArbitrationFeature() && isCancelledOrFinished) {
                setupCancelledInfo()
                binding.layoutMain.visibility = View.GONE
                binding.layoutCanceledTime.visibility = View.GONE
            } else {
                setupCancelledInfo()
            }

            // The not-take button is set up only when the overbooking feature is on.
            if (viewModel.isFeatureOverbooking()) {
                setupButtonNotTake()
            }
        }

        // This reads visibility after the time state has set it up, so the overbooking event is
        // sent only when that button really ended up visible.
        if (!isOverbookingShowing && binding.overbookingButton.visibility == View.VISIBLE) {
            viewModel.showOverbooking()
            isOverbookingShowing = true
        }

        // The price block's params are cast to LinearLayout.LayoutParams, so its parent in the
        // layout must be a LinearLayout.
        val params = binding.layoutJobPrice.layoutParams
        val margins = ComposeConstants.Value16.value.toInt().getPxFromDp(context = requireContext())
        val marginsZero = ComposeConstants.Value0.value.toInt().getPxFromDp(context = requireContext())

        // The top margin is the full margin only when both the cancelled layout and the main
        // layout are GONE, for example a finished task with the job-price feature on. In every
        // other combination the top margin is zero, and the other three sides keep the full
        // margin.
        if (binding.layoutCanceled.visibility == View.GONE) {
            if (binding.layoutMain.visibility == View.GONE) {
                (params as LinearLayout.LayoutParams).setMargins(margins, margins, margins, margins)
            } else {
                (params as LinearLayout.LayoutParams).setMargins(margins, marginsZero, margins, margins)
            }
        } else {
            (params as LinearLayout.LayoutParams).setMargins(margins, marginsZero, margins, margins)
        }

        // Runs last because it checks the start button's visibility, which the time state has just
        // set.
        setupJobStart()
    }

    /**
     * Replaces the adapter items and shows the section title only when there is at least one
     * vacancy; an empty list hides it.
     */
    private fun setSuggestedVacancies(vacancies: List<VacancyShort>) {
        suggestedVacanciesAdapter.items = vacancies
        binding.requestsTitle.isVisible = vacancies.isNotEmpty()
    }

    /**
     * Fills the title, brand, favorite checkbox and price buttons from a WorkItem. When there is
     * no vacancy, the brand, title and favorite parts are left unchanged.
     */
    private fun setupJob(work: WorkItem) {
        // A local copy of binding, so the same instance is used for the whole call.
        val binding = binding

        val vacancy = work.vacancy
        val project = vacancy?.brand

        // The navbar title is built from the brand title and the work's category name through a
        // format string.
        project?.let {
            binding.navbar.setupTitle(
                getString(
                    R.string.my_job_fragment_title_description,
                    it.title,
                    work.getCategoryName(),
                ),
            )
            binding.fieldBrand.setupText(it.title)
            binding.fieldBrand.setupImage(it.logo?.url.orEmpty())
        }

        vacancy?.let { detailedItem ->
            // делаем кнопку с подпиской видимой только здесь
            val favoriteFilter = detailedItem.quickFilters.find { it.id == "isFavorite" }
            binding.favoriteCheckbox.apply {
                visibility = View.VISIBLE
                isChecked = favoriteFilter != null
                // The isPressed check ignores changes made from code, such as a SetupFavorite
                // state or the line above, so only a real tap sends setFavoriteOffer.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isPressed) viewModel.setFavoriteOffer(detailedItem.projectId, isChecked)
                }
            }
            // меняем отступ
            binding.navbar.setupTitleMarginsWithMenu()
        }

        // The local helpers let the price and coefficient buttons share one action, and the
        // calculator buttons share the other.
        fun showPriceSheet() = viewModel.showJobPrices()
        // When there is no vacancy or no calculator url, an empty string is passed to the view
        // model.
        fun showCalculator() = viewModel.navigateCalculatorLink(vacancy?.salaryCalculatorUrl.orEmpty())

        binding.jobPriceButton.setOnClickListener { showPriceSheet() }
        binding.jobCalculatorButton.setOnClickListener { showCalculator() }

        binding.jobPriceCoefficientButton.setOnClickListener { showPriceSheet() }
        binding.jobPriceCalculatorButton.setOnClickListener { showCalculator() }

        // Both calls run even when the vacancy is null.
        setupTaskId(work)
        setupJobPrice(work = work)
    }

    private fun setupTaskId(work: WorkItem) {
        val binding = binding

        val vacancy = work.vacancy

        // The vacancy id is preferred, and the work item id is used only when there is no vacancy.
        // The same id is shown, copied and sent with the copy event.
        val id = vacancy?.id ?: work.id
        binding.taskIdField.apply {
            visibility = View.VISIBLE
            setupTitle(getString(R.string.fragment_task_card_task_id_description, id))
            setupCopiedText(id.toString())
            // Each tap reports the copy to the view model and shows a success snackbar.
            setupAction {
                viewModel.openCopyTaskID(id)
                showSuccess(getString(R.string.fragment_task_card_task_id_copied))
            }
        }
    }

    /**
     * With the fromMainMenu flag the navbar shows a menu icon that opens the menu; without it, it
     * shows a back arrow guarded by isBackButtonClicked.
     */
    private fun setupNavbarLeftIcon() {
        if (arguments.getExtraBoolean("fromMainMenu")) {
            binding.navbar.apply {
                setupNavigationIcon(
                    ContextCompat.getDrawable(context, R.drawable.ic_menu),
                )
                setupNavigationAction { listener?.openMenu() }
            }
        } else {
            binding.navbar.apply {
                setupNavigationIcon(
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_back),
                )
                setupNavigationAction {
                    if (!isBackButtonClicked) {
                        isBackButtonClicked = true
                        viewModel.goBack()
                    }
                }
            }
        }
    }

    /**
     * Dispatches each view model state to a UI method. The observer is tied to viewLifecycleOwner,
     * so it stops when the view is destroyed.
     */
    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowLoader -> {
                    // The favorite checkbox is disabled while the loader shows, so it cannot be
                    // toggled during a request; HideLoader enables it again.
                    showLoader()
                    binding.favoriteCheckbox.isEnabled = false
                }
                is HideLoader -> {
                    hideLoader()
                    binding.favoriteCheckbox.isEnabled = true
                }
                is SetupJob -> setupJob(
                    work = state.work,
                )
                is SetupTime -> setupTime(
                    timeString = state.timeSting,
                    state = state.state,
                    timeDescription = state.timeDescription,
                    buttonDescription = state.buttonDescription,
                    source = state.source,
                )
                is ShowCancelDialog -> showCancelDialog(
                    message = state.message,
                    cancelable = state.cancelable,
                    hasNegative = state.hasNegative,
                    negativeText = state.negativeText,
                    positiveText = state.positiveText,
                    action = state.action,
                )
                is ShowJobWorkHint -> showJobPhotoHint(
                    work = state.work,
                    isStart = state.isStart,
                )
                is ShowJobNamedWorkHint -> showJobNamedPhotoHint(
                    work = state.work,
                    isStart = state.isStart,
                    photoName = state.photoName,
                )
                // ShowStartedWorkToast is matched without is, so it is a single object.
                ShowStartedWorkToast -> showStartedWorkToast()
                is ShowWorkContinueDialog -> showWorkContinueDialog(
                    pushMessage = state.pushMessage,
                )
                is ShowError -> showError(
                    state.message,
                    state.action,
                )
                is SuggestedVacancies -> setSuggestedVacancies(
                    vacancies = state.vacancies,
                )
                is SetupJobLocation -> setupDistance(
                    work = state.work,
                    coordinates = state.coordinates,
                    useCurrentLocation = state.useCurrentLocation,
                )
                is SetupDescription -> setupDescription(
                    work = state.work,
                    type = state.type,
                )
                is SetupDescriptionEmptyPhone -> setupDescriptionEmptyPhone(
                    work = state.work,
                    type = state.type,
                )
                is SetupPhoneCall -> showCallDialog(
                    message = state.message,
                    phone = state.phone,
                )
                is SetupPhoneEarlyCall -> showCallEarlyDialog(
                    sheetItem = state.item,
                )
                is ShowForFarOutletSheet -> showSheet(
                    sheetItem = state.item,
                )
                is ShowNoGeoSheet -> showSheet(
                    sheetItem = state.item,
                )
                is ShowServerError -> showServerError(
                    action = state.action,
                    actionContacts = state.actionContacts,
                )
                is HideServerError -> hideServerError()
                is SetupFavorite -> binding.favoriteCheckbox.isChecked = state.isFavorite
                is ShowSnackbarSuccess -> showSuccess(state.message)
                is ShowSnackbarError -> showError(state.message)
                is ShowSnackbarInfo -> showInfo(state.message)
                is ShowSheet -> showSheet(
                    sheetItem = state.item,
                    state = state.type,
                )
                is ShowTaskSheet -> showSheet(
                    state.item,
                    state.state,
                )
                is ShowRateSheet -> showRateSheet(
                    item = state.item,
                )
                is HideButton -> {
                    // Hides all three bottom buttons and replaces their listeners with empty ones,
                    // so a button that is still laid out does nothing when tapped.
                    binding.readyRateButton.isVisible = false
                    binding.readyRateButton.setOnClickListener { }
                    binding.readyButton.isVisible = false
                    binding.readyButton.setOnClickListener { }
                    binding.tasksButton.isVisible = false
                    binding.tasksButton.setOnClickListener { }
                }

                is ShowRateButton -> {
                    // Each of the three button states shows one button and hides the other two, so
                    // at most one of them is visible. The rate button calls navigateRate with
                    // false.
                    binding.readyRateButton.text = resource.getRateButtonText()
                    binding.readyRateButton.isVisible = true
                    binding.readyRateButton.setOnClickListener { viewModel.navigateRate(false) }
                    binding.readyButton.isVisible = false
                    binding.tasksButton.isVisible = false
                }

                is ShowReadyButton -> {
                    // The ready button calls navigateRate with true, unlike the rate button.
                    binding.readyButton.text = resource.getReadyButtonText()
                    binding.readyButton.isVisible = true
                    binding.readyButton.setOnClickListener { viewModel.navigateRate(true) }
                    binding.readyRateButton.isVisible = false
                    binding.tasksButton.isVisible = false
                }

                is ShowTasksButton -> {
                    binding.tasksButton.text = resource.getTasksButtonText()
                    binding.tasksButton.isVisible = true
                    // The tasks button opens the favorite tasks, the same target as the favorite
                    // sheet's top action.
                    binding.tasksButton.setOnClickListener { viewModel.navigateFavoriteTasks() }
                    binding.readyRateButton.isVisible = false
                    binding.readyButton.isVisible = false
                }

                is ShowJobPricesSheet -> {
                    showPriceSheet(state.item)
                }
                is UpdateTimer -> lifecycleScope.launch { viewModel.runTimeDifference() }
                // Hides the loader itself, because this state does not arrive with HideLoader.
                ShowErrorDocumentError -> {
                    hideLoader()
                    showError(getString(R.string.fragment_task_card_document_error))
                }
                is ClearState -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
            }
        }
    }

    /**
     * Reloads the arguments and the task on every resume, except the resume right after the QR
     * scan screen closes. The flag is then cleared, so the resume after that reloads again.
     */
    override fun onResume() {
        super.onResume()
        if (!fromPermission) {
            setupData()
            viewModel.loadActivity()
        }
        fromPermission = false
    }

    /**
     * The timer is stopped before super.onPause; a later UpdateTimer state starts it again.
     */
    override fun onPause() {
        viewModel.cancelTimer()
        super.onPause()
    }

    /**
     * Stops the timer and clears the view model state before the fragment goes away.
     */
    override fun onDestroy() {
        viewModel.cancelTimer()
        viewModel.clearState()
        super.onDestroy()
    }

    /**
     * Builds a controller for the given description type, adds the work's description to the
     * description field, and passes a callback that opens the phone number.
     */
    private fun setupDescription(work: WorkItem, type: DescriptionType) {
        descriptionController = DescriptionControllerFactory.createTaskDescriptionController(type = type)
        descriptionController.appendDescription(
            container = binding.fieldProjectDescription,
            work = work,
        ) { viewModel.navigatePhoneNumber() }
    }

    /**
     * Same as setupDescription, but without the phone callback.
     */
    private fun setupDescriptionEmptyPhone(work: WorkItem, type: DescriptionType) {
        descriptionController = DescriptionControllerFactory.createTaskDescriptionController(type = type)
        descriptionController.appendDescription(
            container = binding.fieldProjectDescription,
            work = work,
        )
    }

    /**
     * message is the action button text for display. phone is used only by the call action.
     */
    private fun showCallDialog(message: String, phone: String) {
        CustomButtonDialog
            .newInstance(
                actionText = message,
                cancelText = this@FragmentTaskCard.getString(
                    R.string.dialog_bottom_cancel,
                ),
                action = { viewModel.navigateToMakeCall(phone = phone) },
            )
            .show(childFragmentManager, "CustomButtonDialog")
    }

    /**
     * Shows the early-call sheet in the plain text sheet state.
     */
    private fun showCallEarlyDialog(sheetItem: SheetItem) {
        Sheet
            .newInstance(
                item = sheetItem,
                state = SheetState.Text,
            )
            .show(childFragmentManager, "Sheet")
    }

    /**
     * Fills the address field. The distance line is set only when coordinates are known; with null
     * coordinates the earlier detail text stays as it was.
     */
    private fun setupDistance(work: WorkItem, coordinates: Coordinates?, useCurrentLocation: Boolean) {
        with(binding) {
            if (coordinates != null) {
                // A missing vacancy latitude or longitude falls back to 0.0 before the distance is
                // computed.
                fieldAddress.setupDetail(
                    DistanceHelper.getLatLntDistance(
                        myLocation = coordinates,
                        offerLocation = Coordinates(
                            latitude = work.vacancy?.latitude ?: 0.0,
                            longitude = work.vacancy?.longitude ?: 0.0,
                        ),
                    )
                        .let { distance ->
                            if (useCurrentLocation) {
                                root.context.getString(
                                    R.string.fragment_marketplace_distance,
                                    distance,
                                )
                            } else {
                                distance
                            }
                        },
                )
            }
            // The title and icon color are set whether or not coordinates were given, and the
            // title is empty when there is no vacancy place.
            fieldAddress.setupTitle(work.vacancy?.place.orEmpty())
            fieldAddress.setupIconColor(
                R.color.color_gray_medium,
            )
        }
    }

    /**
     * With the job-price feature the view model supplies the subtitle. Otherwise it is built from
     * the vacancy salary, empty when missing, and the per-hour rouble text.
     */
    private fun setupJobPrice(work: WorkItem) {
        if (viewModel.isNeedJobPriceFeature()) {
            binding.navbar.setupJobPrice(
                subtitle = viewModel.getJobPrice(),
            )
        } else {
            binding.navbar.setupJobPrice(
                subtitle = getString(
                    R.string.my_job_fragment_subtitle_description,
                    work.vacancy?.salary ?: "",
                    getString(R.string.my_job_fragment_salary_rub_in_hour),
                ),
            )
        }
    }

    /**
     * Shows the QR scan error sheet once, when newInstance was given an error flag. Its three keys
     * are removed before navigating, so the next SetupTime does not repeat it.
     */
    private fun setupJobError() {
        val errorScan = arguments.getExtraBoolean("activityWorkflowErrorScan")
        val errorScanTitle = arguments.getExtraString("activityErrorScanTitle")
        val errorScanMessage = arguments.getExtraString("activityErrorScanMessage")
        val workId = arguments.getExtraInt("activityWorkflowId")
        if (errorScan) {
            arguments?.remove("activityWorkflowErrorScan")
            arguments?.remove("activityErrorScanTitle")
            arguments?.remove("activityErrorScanMessage")
            viewModel.navigateQRCodeScanErrorSheet(errorScanTitle, errorScanMessage, workId)
        }
    }

    /**
     * The WorkCancel dialog: its positive answer calls abortCancelWorkFlow and its negative answer
     * calls confirmCancelWorkFlow, as set up in setupDialogListener.
     */
    fun showCancelDialog(
        message: String,
    ) {
        Dialog
            .newInstance(
                DialogItem(
                    positive = getString(
                        R.string.my_job_fragment_general_yes,
                    ),
                    negative = getString(
                        R.string.my_job_fragment_general_no,
                    ),
                    text = message,
                    type = DialogType.WorkCancel,
                ),
            )
            .show(childFragmentManager, "Dialog")
    }

    /**
     * With the QR start/stop flow available, the QR sheet opens instead of a dialog. Otherwise the
     * view model decides whether a dialog is due and supplies its item.
     */
    private fun showStartDialog() {

        if (viewModel.isQrStartStopFlowAvailable()) {
            showSheetTaskQr(isStartFlow = true)
        } else {
            // The callback shows the dialog only when no start or end dialog is already open; the
            // result listeners clear isDialogShowing.
            viewModel.tryShowStartDialog { dialogItem ->
                if (!isDialogShowing) {
                    isDialogShowing = true

                    Dialog
                        .newInstance(dialogItem)
                        .show(childFragmentManager, "Dialog")
                }
            }
        }
    }

    /**
     * The end confirmation with the given message put into the time-from-start text; otherwise it
     * works like the no-argument overload.
     */
    fun showEndDialog(message: String) {
        if (viewModel.isQrStartStopFlowAvailable()) {
            showSheetTaskQr(isStartFlow = false)
        } else {
            val dialogItem = DialogItem(
                text = getString(R.string.work_in_progress_time_from_started, message),
                positive = getString(R.string.my_job_fragment_general_yes),
                negative = getString(R.string.my_job_fragment_general_no),
                type = DialogType.WorkEnd,
            )

            viewModel.tryShowEndDialog(dialogItem) { dialog ->
                if (!isDialogShowing) {
                    isDialogShowing = true

                    Dialog
                        .newInstance(dialog)
                        .show(childFragmentManager, "Dialog")
                }
            }
        }
    }

    /**
     * Used by the finish button. The view model may change or hold back the item before the
     * callback shows it.
     */
    fun showEndDialog() {
        if (viewModel.isQrStartStopFlowAvailable()) {
            showSheetTaskQr(isStartFlow = false)
        } else {
            val message = getString(R.string.work_in_progress_time_from_started_task_time_finished)
            val dialogItem = DialogItem(
                text = message,
                positive = getString(R.string.my_job_fragment_general_yes),
                negative = getString(R.string.my_job_fragment_general_no),
                type = DialogType.WorkEnd,
            )

            viewModel.tryShowEndDialog(dialogItem) { dialog ->
                if (!isDialogShowing) {
                    isDialogShowing = true

                    Dialog
                        .newInstance(dialog)
                        .show(childFragmentManager, "Dialog")
                }
            }
        }
    }

    /**
     * Shows the can't-finish-time text as an error snackbar.
     */
    fun showEndDialogError() {
        val message = getString(R.string.work_in_progress_cant_finish_time)
        showError(message)
    }

    /**
     * Shows the start message as an info snackbar.
     */
    private fun showStartedWorkToast() {
        showInfo(getString(R.string.my_job_fragment_snackbar_start_message))
    }

    /**
     * Logs the sheet event and shows the QR sheet, whose item depends on whether the start or the
     * end flow is running.
     */
    private fun showSheetTaskQr(isStartFlow: Boolean) {
        viewModel.eventOpenQrSheet()
        SheetTaskQR
            .newInstance(item = viewModel.getQRCodeScanSheetItem(isStartFlow))
            .show(childFragmentManager, "SheetTaskQR")
    }

    /**
     * A photo hint with texts from TasksResource. Its button closes every child dialog, this hint
     * included, and then opens the start or end photo screen.
     */
    private fun showJobPhotoHint(work: WorkItem, isStart: Boolean) {
        HintDialog
            .newInstance(
                titleText = resource.getPhotoTitle(),
                firstDescriptionText = resource.getPhotoDescription(),
                secondDescriptionText = "",
                buttonText = resource.getPhotoButtonText(),
                imageResource = R.drawable.photo_example,
                buttonAction = {
                    dismissAllDialogs()
                    goToPhoto(work, isStart)
                },
            )
            .show(childFragmentManager, "hintDialog")
    }

    /**
     * Like showJobPhotoHint, but the title is the required photo's name and the texts come from
     * string resources.
     */
    private fun showJobNamedPhotoHint(work: WorkItem, isStart: Boolean, photoName: String) {
        HintDialog
            .newInstance(
                titleText = photoName,
                firstDescriptionText = getString(R.string.my_job_fragment_make_named_photo_working_place),
                secondDescriptionText = "",
                buttonText = getString(R.string.my_job_fragment_make_photo_dialog_button),
                imageResource = R.drawable.ic_custom_photo,
                buttonAction = {
                    dismissAllDialogs()
                    goToPhoto(work, isStart)
                },
            )
            .show(childFragmentManager, "hintDialog")
    }

    /**
     * Dismisses every DialogFragment child of this fragment, whether it is a sheet, a dialog or a
     * hint.
     */
    private fun dismissAllDialogs() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is DialogFragment) fragment.dismiss()
        }
    }

    /**
     * Launches the photo screen through the matching result launcher, so its result code reaches
     * activityStartResults or activityEndResults.
     */
    private fun goToPhoto(work: WorkItem, isStart: Boolean) {
        if (isStart) {
            viewModel.goToStartPhoto(work = work, result = activityStartResults)
        } else {
            viewModel.goToEndPhoto(work = work, result = activityEndResults)
        }
    }

    /**
     * The checks run in order: location not needed, provider off, permission missing, ready. The
     * two middle cases show the same NoGeo sheet, and its top action requests permissions, which
     * can lead to onPermissionResult running locationAction.
     */
    private fun getLocations() {
        if (viewModel.checkLocationNotNeed()) {
            locationAction?.invoke()
        } else if (!viewModel.checkLocationProviderEnabled()) {
            showSheet(viewModel.getNoGeoSheetItem())
        } else if (!viewModel.checkLocationPermissionGranted()) {
            showSheet(viewModel.getNoGeoSheetItem())
        } else {
            viewModel.startLocationUpdates()
            locationAction?.invoke()
        }
    }

    /**
     * The push text is the message. The negative button, labelled continue, calls continueWork;
     * the positive button, labelled finish, calls finishWork.
     */
    private fun showWorkContinueDialog(pushMessage: String?) {
        showQuestionDialog(
            message = pushMessage.orEmpty(),
            negativeText = getString(
                R.string.my_job_fragment_continue,
            ),
            positiveText = getString(
                R.string.my_job_fragment_finish,
            ),
            action = { viewModel.finishWork() },
            negativeAction = { viewModel.continueWork() },
        )
    }

    /**
     * The start photo result: RESULT_OK confirms the shift start and RESULT_FIRST_USER reloads the
     * task. Any other code, such as RESULT_CANCELED, is ignored.
     */
    private val activityStartResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.confirmShiftStart()
                Activity.RESULT_FIRST_USER -> viewModel.loadActivity()
            }
        }

    /**
     * The end photo result: RESULT_OK confirms the shift end and RESULT_FIRST_USER opens the
     * server error screen; other codes are ignored.
     */
    private val activityEndResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> viewModel.confirmShiftEnd()
                Activity.RESULT_FIRST_USER -> viewModel.goToServerError()
            }
        }

    // result codes returned by the QR scan screen: -3 carries a scanned code, -4 asks for the permission sheet
    private val activityQRCodeScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                -3 -> {
                    // The work type comes back as a string and is turned into WorkType before the
                    // code is sent.
                    val workTypeStr = result.data.getExtraString("work_type")
                    val qrCode = result.data.getExtraString("qrCode")
                    val workType = WorkType.getValue(workTypeStr)
                    viewModel.sendQRCode(qrCode, workType)
                }
                -4 -> {
                    // The permission sheet is opened for the same work type the scan was started
                    // for.
                    val workTypeStr = result.data.getExtraString("work_type")
                    val workType = WorkType.getValue(workTypeStr)
                    viewModel.navigateQRCodeScanPermissionSheet(workType)
                }
            }
        }

    /**
     * The location permission message for the flow that last set isStartPhoto, with an optional
     * action passed to the base showError.
     */
    private fun showError(action: () -> Unit = {}) {
        val message = if (isStartPhoto) {
            getString(R.string.my_job_fragment_permission_message_start_work)
        } else {
            getString(R.string.my_job_fragment_permission_message_end_work)
        }
        showError(message, action)
    }

    /**
     * Only one server error dialog is shown at a time; a repeated ShowServerError restarts the
     * open dialog's timer and returns.
     */
    private fun showServerError(action: () -> Unit, actionContacts: () -> Unit) {
        // The timer call comes before the null check, so it only has an effect when a dialog
        // already exists.
        serverErrorDialog?.setRunTimer(true)
        if (serverErrorDialog != null) return

        // The analytics event is sent only when a new dialog is created. Each button logs its own
        // event before running the action supplied by the view model.
        serverErrorViewModel.eventOpenScreen()
        serverErrorDialog = ServerErrorDialog.newInstance(
            state = ServerErrorState.NoInternet,
            action = {
                serverErrorViewModel.eventOnMoreClick()
                action()
            },
            actionContacts = {
                serverErrorViewModel.eventConnectButtonClick()
                actionContacts()
            },
        )

        serverErrorDialog?.show(childFragmentManager, "ServerErrorDialog")
    }

    /**
     * Setting the field to null lets the next ShowServerError create a fresh dialog.
     */
    private fun hideServerError() {
        serverErrorDialog?.dismiss()
        serverErrorDialog = null
    }

    /**
     * Start-work confirmation: ignores repeat confirmations while an earlier one is still
     * processing, then asks for the location and starts the work once it is known.
     */
    private fun startWorkFlow() {
        if (processing) return

        processing = true
        // isStartPhoto picks the permission message in case location is denied, and locationAction
        // is what runs once location is resolved.
        isStartPhoto = true
        locationAction = { viewModel.confirmStartWork() }
        getLocations()
    }

    /**
     * The end-work counterpart of startWorkFlow: the same guard, the end-work permission message
     * and confirmEndWork as the location action.
     */
    private fun endWorkFlow() {
        if (processing) return

        processing = true
        isStartPhoto = false
        locationAction = { viewModel.confirmEndWork() }
        getLocations()
    }

    /**
     * Both listeners read RESULT_DIALOG_TYPE to tell which confirmation was answered, and both
     * clear isDialogShowing afterwards, so any answer allows the next dialog.
     */
    private fun setupDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_POSITIVE",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")) {
                // invokeOnCompletion clears processing whether the launched flow finished or was
                // cancelled.
                DialogType.WorkStart -> lifecycleScope.launch { startWorkFlow() }.invokeOnCompletion {
                    processing = false
                }
                DialogType.WorkEnd -> lifecycleScope.launch { endWorkFlow() }.invokeOnCompletion {
                    processing = false
                }
                // The positive answer to the cancel dialog aborts the cancel flow.
                DialogType.WorkCancel -> viewModel.abortCancelWorkFlow()
                // The vacancy id is read back from the arguments bundle that was attached in
                // initializeView.
                DialogType.AcceptVacancy -> bundle.getBundle("RESULT_DIALOG_ARGUMENT").getExtraInt("vacancyId").let {
                    viewModel.navigateToAcceptedVacancy(it)
                }
                // The QR confirmation dialogs move on to the scan start or finish sheet.
                DialogType.QrCodeScanStart -> viewModel.navigateQRCodeScanStartSheet()
                DialogType.QrCodeScanEnd -> viewModel.navigateQRCodeScanFinishSheet()
                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
            isDialogShowing = false
        }

        childFragmentManager.setFragmentResultListener(
            "RESULT_DIALOG_NEGATIVE",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<DialogType>("RESULT_DIALOG_TYPE")) {
                DialogType.WorkStart -> viewModel.abortStartWork()
                DialogType.WorkEnd -> viewModel.abortEndWork()
                // The negative answer to the cancel dialog confirms the cancel flow.
                DialogType.WorkCancel -> viewModel.confirmCancelWorkFlow()
                DialogType.AcceptVacancy -> viewModel.abortNavigateToAcceptOffer()
                else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
            }
            isDialogShowing = false
        }
    }

    /**
     * Shows a generic sheet, by default in the full-image middle state. For the NoGeo and
     * FarForOutlet types it also sends the matching shown event after the sheet is shown.
     */
    private fun showSheet(
        sheetItem: SheetItem,
        state: SheetState = SheetState.DefaultFullImageMiddle,
    ) {
        Sheet
            .newInstance(
                item = sheetItem,
                state = state,
            )
            .show(childFragmentManager, "Sheet")

        when (sheetItem.type) {
            SheetType.NoGeo -> viewModel.eventShowNoGeoSheet()
            SheetType.FarForOutlet -> viewModel.eventShowFarForOutletSheet()
            else -> Timber.d(LogsMessages.NoActionRequiredDialog.message, LogsMessages.NoActionRequiredDialog)
        }
    }

    /**
     * The rating sheet. Its close and rate results are handled by setupSheetRateListener.
     */
    private fun showRateSheet(item: SheetTaskRateItem) {
        SheetTaskRate
            .newInstance(
                item = item,
            )
            .show(childFragmentManager, "SheetTaskRate")
    }

    /**
     * The price sheet. Its main action returns a link that setupPriceSheetListener opens.
     */
    private fun showPriceSheet(item: PriceSheetItem) {
        PriceSheet
            .newInstance(
                item = item,
            )
            .show(childFragmentManager, "PriceSheet")
    }

    /**
     * Closing the rating sheet opens the rating screen and reloads the task. Rating passes the
     * score, comment and favorite flag read from the result bundle to setRateOffer.
     */
    private fun setupSheetRateListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_TASK_RATING_CLOSE_ACTION_SHEET_RATE",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.navigateShowRating()
            viewModel.reloadTask()
        }

        childFragmentManager.setFragmentResultListener(
            "RESULT_TASK_RATING_ACTION_SHEET_RATE",
            viewLifecycleOwner,
        ) { _, bundle ->
            val rate = bundle.getExtraInt("RESULT_TASK_RATING_ACTION_RATE_SHEET_RATE")
            val comment = bundle.getExtraString("RESULT_TASK_RATING_ACTION_COMMENT_SHEET_RATE")
            val isFavorite = bundle.getExtraBoolean("RESULT_TASK_RATING_ACTION_FAVORITE_SHEET_RATE")

            viewModel.setRateOffer(rating = rate, comment = comment, isFavorite = isFavorite)
        }
    }

    private fun setupPriceSheetListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_MAIN_ACTION_PRICE_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            val link = bundle.getExtraString("RESULT_ACTION_PRICE_SHEET_LINK")
            // The link from the result bundle goes to the same calculator navigation as the
            // calculator buttons.
            viewModel.navigateCalculatorLink(link)
        }
    }

    private fun setupStartStopTaskByQRListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, _ ->
            viewModel.reloadTask()
        }
    }

    /**
     * Registers handlers for the sheets' four result keys: top action, close, bottom action and
     * text action. Each handler reads the sheet type from the bundle and, for some types, an
     * arguments bundle.
     */
    private fun setupSheetListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<SheetType>("RESULT_BOTTOM_ACTION_SHEET_TYPE")) {
                // Requests both coarse and fine location; onPermissionResult then decides what
                // follows.
                SheetType.NoGeo -> {
                    requestLocalPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                    )
                }
                SheetType.FarForOutlet -> {
                    viewModel.eventOkClickedFarForOutletSheet()
                }
                SheetType.RecommenderCancelTask -> {
                    viewModel.navigateToMarketplaceFiltered(
                        bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt("vacancyId"),
                    )
                }
                // The document and selfie check sheets carry the work item and the start mode in
                // their arguments, and these pick the photo screen.
                SheetType.TaskDocCheck, SheetType.TaskSelfieCheck -> {
                    bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").apply {
                        goToPhoto(
                            work = getExtra("workItem"),
                            isStart = getExtraBoolean("startMode"),
                        )
                    }
                }
                // The favorite sheets that do not need push permission go straight to the favorite
                // tasks.
                SheetType.TaskFavoriteNo12,
                SheetType.TaskFavoriteYes12,
                SheetType.TaskFavoriteYes35,
                SheetType.TaskFavoriteNo35,
                -> {
                    viewModel.navigateFavoriteTasks()
                }
                // The NoPush variants first try to get notification permission through
                // showPushDialog.
                SheetType.TaskFavoriteYes12NoPush,
                SheetType.TaskFavoriteYes35NoPush,
                -> { showPushDialog() }
                // Missing arguments or a missing template_id both pass 0 to goToTimeBook.
                SheetType.TimeBookError -> {
                    viewModel.goToTimeBook(
                        id = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")?.getLong("template_id", 0L) ?: 0L,
                    )
                }
                // fromPermission is set before the scan screen opens, so that returning from it
                // does not trigger a reload in onResume; the scan result goes to
                // activityQRCodeScanResult.
                SheetType.QRCodeScanStart -> {
                    fromPermission = true
                    viewModel.navigateQRCodeScan(
                        workType = WorkType.START,
                        result = activityQRCodeScanResult,
                    )
                }
                SheetType.QRCodeScanEnd -> {
                    fromPermission = true
                    viewModel.navigateQRCodeScan(
                        workType = WorkType.FINISH,
                        result = activityQRCodeScanResult,
                    )
                }
                // The permission and error sheets restart the scan with the work type stored in
                // their arguments.
                SheetType.QRCodeScanPermission, SheetType.QRScanError -> {
                    fromPermission = true
                    val workTypeStr = bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraString("work_type")
                    val workType = WorkType.getValue(workTypeStr)
                    viewModel.navigateQRCodeScan(workType, activityQRCodeScanResult)
                }
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // Closing the NoGeo or FarForOutlet sheet only logs an event. Closing the QR or favorite
        // sheets reloads the task.
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<SheetType>("RESULT_BOTTOM_ACTION_SHEET_TYPE")) {
                SheetType.NoGeo -> viewModel.eventCloseNoGeoSheet()
                SheetType.FarForOutlet -> viewModel.eventCloseFarForOutletSheet()
                // The start/stop QR sheet closes with no sheet type.
                null, SheetType.QRScanError, SheetType.QRScanSuccess -> viewModel.reloadTask()
                SheetType.TaskFavoriteNo12,
                SheetType.TaskFavoriteYes12,
                SheetType.TaskFavoriteYes35,
                SheetType.TaskFavoriteNo35,
                SheetType.TaskFavoriteYes12NoPush,
                SheetType.TaskFavoriteYes35NoPush,
                -> viewModel.reloadTask()
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // The bottom action is the support action: the geo sheets have their own support events,
        // and every QR sheet type goes to scan support.
        childFragmentManager.setFragmentResultListener(
            "RESULT_BOTTOM_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<SheetType>("RESULT_BOTTOM_ACTION_SHEET_TYPE")) {
                SheetType.NoGeo -> viewModel.supportClickNoGetSheet()
                SheetType.FarForOutlet -> viewModel.supportClickFarForOutletSheet()
                SheetType.QRCodeScanStart,
                SheetType.QRCodeScanEnd,
                SheetType.QRCodeScanPermission,
                SheetType.QRScanError,
                -> viewModel.goToSupportScan()
                else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsMessages.NoActionRequiredSheet)
            }
        }

        // For the offline action sheets, the text action copies the offerId from the arguments
        // through the same call as the task id field. Other types do nothing.
        childFragmentManager.setFragmentResultListener(
            "RESULT_TEXT_ACTION_SHEET",
            viewLifecycleOwner,
        ) { _, bundle ->
            when (bundle.getNullableExtra<SheetType>("RESULT_BOTTOM_ACTION_SHEET_TYPE")) {
                SheetType.TasksOfflineAction,
                SheetType.OfferCardOfflineAction,
                SheetType.MainScreenOfflineAction,
                -> {
                    viewModel.openCopyTaskID(
                        bundle.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT").getExtraInt("offerId"),
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * On API 33 and above it asks for the notification permission. On API 23 to 32 it opens the
     * app settings, and below 23 it does nothing.
     */
    private fun showPushDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showNotificationsPermissionDialog()
            } else {
                viewModel.navigateAppSettings()
            }
        }
    }

    /**
     * Only called from the API 33 branch, where POST_NOTIFICATIONS is a runtime permission.
     */
    @TargetApi(Build.VERSION_CODES.TIRAMISU)
    private fun showNotificationsPermissionDialog() {
        val permissionHelper = PermissionHelper.instance
        when {
            // On the first request the system prompt is shown, and the helper then records that
            // the permission has already been asked for, so the later branches apply next time.
            permissionHelper.isFirstTimeAskingPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) -> {
                requestLocalPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                )
                PermissionHelper.instance.firstTimeAskingPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS,
                    false,
                )
            }
            // After the first request, no rationale means the system will not prompt again, so
            // only the app settings can grant it.
            !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                viewModel.navigateAppSettings()
            }
            else -> {
                // When a rationale is due, the push access screen is shown through
                // requestPermissions, together with the permission to request.
                requestPermissions(
                    type = RemoteScreenType.PUSH_ACCESS_SCREEN,
                    localPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                )
            }
        }
    }

    companion object {
        /**
         * Builds the fragment and stores every parameter in its arguments bundle under the keys
         * read by setupData, setupJobStart and setupJobError.
         */
        fun newInstance(
            activityWorkFlowId: Int,
            activityWorkflowNeedStart: Boolean,
            vacancyId: Int,
            pushMessage: String?,
            source: TaskStatusType,
            activityNeedError: Boolean,
            title: String?,
            message: String?,
        ): Fragment {
            return FragmentTaskCard().apply {
                arguments = Bundle().apply {
                    putInt("activityWorkflowId", activityWorkFlowId)
                    putBoolean("activityWorkflowNeedStart", activityWorkflowNeedStart)
                    putInt("vacancyId", vacancyId)
                    putString("push_message", pushMessage)
                    // The source is stored as Serializable and read back with getNullableExtra in
                    // setupData.
                    putSerializable("taskCardSource", source)
                    putBoolean("activityWorkflowErrorScan", activityNeedError)
                    putString("activityErrorScanTitle", title)
                    putString("activityErrorScanMessage", message)
                }
            }
        }
    }
}
