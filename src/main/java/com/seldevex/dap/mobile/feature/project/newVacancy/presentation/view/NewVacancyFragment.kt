/*
 * Control flows in one direction. onViewCreated wires each field to a NewVacancyViewModel call,
 * registers the sheet and dialog result listeners, and starts observing state. Only at the view's
 * first onStart does it hand the arguments to the view model, which answers with the states
 * rendered in observeState. The days, contacts, invites and cancellation reason screens are
 * started by the view model with launchers declared here, and their results flow back into it.
 * sheetState is the one piece of memory shared across calls: it tells the sheet listeners which
 * sheet an answer came from.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.vacancy.TaskPageModWindowSureResource
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.ui.BaseFragment
import com.seldevex.dap.mobile.databinding.FragmentNewVacancyRequestBinding
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.view.adapter.RequirementsAdapter
import com.seldevex.dap.mobile.feature.project.newVacancy.presentation.viewModel.*
import com.seldevex.dap.mobile.helpers.extensions.format
import com.seldevex.dap.mobile.uikit.dialogs.action.Dialog
import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.date.DatePickerCalendarDialog
import com.seldevex.dap.mobile.uikit.dialogs.date.TimePickerSpinnerDialog
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.IDateSetListener
import com.seldevex.dap.mobile.uikit.dialogs.date.listener.ITimeSetListener
import com.seldevex.dap.mobile.uikit.inputs.mask.listener.ITextListener
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import java.time.ZonedDateTime

/**
 * Form of a shift request (NewVacancyActivity): dates, times, days of week, count, requirements,
 * contacts and invites. Everything shown comes from NewVacancyViewModel's states; each tap is
 * handed back to it.
 */
class NewVacancyFragment : BaseFragment<FragmentNewVacancyRequestBinding>() {

    /**
     * Scoped to the host activity, not this fragment. The same instance therefore outlives this
     * view's recreation and is shared with anything else in that activity asking for it. It is
     * built through viewModelFactory.
     */
    private val viewModel by activityViewModels<NewVacancyViewModel> { viewModelFactory }

    /**
     * Supplies the title and the yes and no button texts of the delete confirmation dialog.
     */
    private val dialogSureResource = TaskPageModWindowSureResource()

    /**
     * Assigned in initView, which onViewCreated runs before observeState, so a SetupRequirements
     * state never finds it unset.
     */
    private lateinit var requirementsAdapter: RequirementsAdapter

    /** The state of the last sheet shown: only the compensation sheet leads to cancellation. */
    private var sheetState: SheetState? = null

    /**
     * Launchers must be registered before the fragment is created, hence property initializers. If
     * the result has no data or no "daysOfWeek" extra, as when the picker is left without
     * choosing, nothing happens. The result code is not checked.
     */
    private val daysResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getParcelableArrayListExtra<DayOfWeekItem>("daysOfWeek")?.let { days -> viewModel.setupDays(days) }
    }

    /**
     * Same pattern: a result without a "contacts" extra leaves the contacts as they were.
     */
    private val contactsResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getParcelableExtra<ProjectContacts>("contacts")?.let { contacts -> viewModel.setupContacts(contacts) }
    }

    /**
     * Only each executor's phone reaches the view model, so two picked executors become a list of
     * two phone strings.
     */
    private val invitesResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getParcelableArrayListExtra<ExecutorItem>("invites")?.let { items -> viewModel.setupInvites(items.map { item -> item.phone }) }
    }

    /**
     * Unlike the other launchers, this one acts only on RESULT_OK with data, so leaving the reason
     * screen any other way deletes nothing.
     */
    private val deleteResults = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == android.app.Activity.RESULT_OK && data != null) {
            // Reason and comment come from the returned intent. The third flag comes from this
            // fragment's own arguments, stored under FROM_AFTER_CREATE.
            viewModel.deleteVacancy(
                data.getExtraString("cancellationReason"),
                data.getExtraString("cancellationComment"),
                arguments.getExtraBoolean(FROM_AFTER_CREATE)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be set before binding.root is read on the next line.
        setBinding(FragmentNewVacancyRequestBinding.inflate(inflater, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the adapter and click handlers exist before any state can be
        // rendered.
        initView()
        // These listeners are tied to viewLifecycleOwner, so they are dropped with the view and
        // registered again in each onViewCreated.
        setupResultListeners()
        observeState()
        // once the observer is active, so that every state the setup sends arrives (the change mode's menu among them)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Removing itself makes setData run once per view lifecycle. Later starts, such as
                // returning from the days screen, do not reload or re-set the form.
                owner.lifecycle.removeObserver(this)
                setData()
            }
        })
    }

    private fun initView() {
        // A tapped requirement goes to the view model, which answers with a ShowRequirementDialog
        // state.
        requirementsAdapter = RequirementsAdapter { viewModel.openRequirementDialog(it) }
        binding.requirementsList.adapter = requirementsAdapter
        binding.navbar.setupNavigationAction { viewModel.navigateBack() }
        // The cancel menu is the default. A SetupChangeMode state later swaps it for the delete
        // menu.
        binding.navbar.setupMenu(R.menu.navbar_cancel)
        binding.navbar.setupMenuAction(R.id.menu_cancel) { viewModel.openCancelDialog() }
        binding.fieldStartDate.setOnClickListener { viewModel.openStartDateDialog() }
        binding.fieldEndDate.setOnClickListener { viewModel.openEndDateDialog() }
        binding.fieldStartTime.setOnClickListener { viewModel.openStartTimeDialog() }
        binding.fieldEndTime.setOnClickListener { viewModel.openEndTimeDialog() }
        // The launchers are passed along so the view model can start the picker screens and their
        // results reach the callbacks above.
        binding.fieldDaysOfWeek.setOnClickListener { viewModel.navigateToDays(daysResults) }
        binding.fieldContacts.setOnClickListener { viewModel.navigateToContacts(contactsResults) }
        binding.fieldInvitesCount.setOnClickListener { viewModel.navigateToInvites(invitesResults) }
        // Every text change is forwarded as the raw string, not just the final value; the tag
        // argument is ignored.
        binding.fieldEmployersCount.listener = object : ITextListener {
            override fun textChanged(text: String, tag: Int) = viewModel.setupCount(text)
        }
        // Starts disabled, and only a ChangeSaveEnabled state can enable it.
        binding.buttonNext.setEnable(false)
        binding.buttonNext.setOnClickListener { viewModel.createVacancy() }
    }

    /** The id-based start loads the request; the project-based one sets it up from the extras. */
    private fun setData() {
        // arguments may be null. In that case containsKey yields null, the id check fails, and the
        // project-based branch runs, with an empty ProjectData when no project is found.
        val args = arguments
        // On both paths the modes are handed over before loadVacancy or setup.
        viewModel.setupMode(
            args.getExtraBoolean(CHANGE_MODE),
            args.getExtraBoolean(REPEAT_MODE),
            args.getExtraBoolean(FROM_PROJECTS),
            args.getExtraBoolean(FROM_DEEPLINK)
        )
        // The branch depends on whether the key is present, not on its value. Only the id-based
        // newInstance writes VACANCY_ID, and even an id of 0 takes this branch.
        if (args?.containsKey(VACANCY_ID) == true) {
            viewModel.loadVacancy(args.getExtraInt(VACANCY_ID))
        } else {
            // A missing project becomes an empty ProjectData. REQUEST and FAST_REPEAT_MODE exist
            // only when the project-based newInstance wrote them.
            viewModel.setup(
                args.getNullableExtra<ProjectData>(PROJECT) ?: ProjectData(),
                args.getNullableExtra<VacancyRequestItem>(REQUEST),
                args.getExtraBoolean(FAST_REPEAT_MODE)
            )
        }
    }

    private fun observeState() {
        // Bound to the view lifecycle, so no state is applied to a destroyed view, and a new
        // observer is added in every onViewCreated.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupAddressAndPosition -> {
                    // Address and position arrive either here or through SetupProject below, and
                    // both write the same two fields.
                    binding.fieldAddress.setupDetail(state.address)
                    binding.fieldPosition.setupDetail(state.position)
                }
                SetupChangeMode -> {
                    // The delete menu replaces the cancel menu set in initView, and the cancel
                    // item is also hidden by id.
                    binding.navbar.setupMenu(R.menu.navbar_delete)
                    binding.navbar.setupMenuVisible(R.id.menu_cancel, false)
                    // From now on, the menu action asks the view model for the delete dialog
                    // rather than the cancel dialog.
                    binding.navbar.setupMenuAction(R.id.menu_delete) { viewModel.openDeleteDialog() }
                }
                is SetupContacts -> binding.fieldContacts.setupDetail("${state.contacts.name} ${state.contacts.phone}".trim())
                // Clears the contacts detail. It is the counterpart of SetupContacts, which joins
                // name and phone with a space and trims, so an empty name shows only the phone.
                SetupEmptyContacts -> binding.fieldContacts.setupDetail("")
                is SetupCount -> binding.fieldEmployersCount.setupNumber(state.count)
                is SetupDaysOfWeek -> binding.fieldDaysOfWeek.setupDetail(state.days)
                is SetupStartDate -> binding.fieldStartDate.setupDetail(formatDate(state.date))
                is SetupEndDate -> binding.fieldEndDate.setupDetail(formatDate(state.date))
                is SetupStartTime -> binding.fieldStartTime.setupDetail(formatTime(state.date))
                is SetupEndTime -> binding.fieldEndTime.setupDetail(formatTime(state.date))
                is SetupTimeComment -> binding.timeComment.text = state.comment
                is SetupInvitesCount -> binding.fieldInvitesCount.setupDetail(state.text)
                is SetupProject -> {
                    binding.fieldAddress.setupDetail(state.project.address)
                    // A project without a position shows an empty position detail.
                    binding.fieldPosition.setupDetail(state.project.position?.name.orEmpty())
                }
                is SetupRequest -> binding.fieldEmployersCount.setupNumber(state.item.executorsCount)
                is SetupRequirements -> {
                    // Each requirement is a shallow copy, so the adapter never holds the same
                    // instances as the state's list.
                    requirementsAdapter.items = state.requirements.map { it.copy() }
                    // The description is hidden when no requirements are listed.
                    binding.additionalRequirementsDescription.visibility =
                        if (state.requirements.isEmpty()) View.GONE else View.VISIBLE
                }
                // Its answers arrive through the RESULT_DIALOG_POSITIVE and RESULT_DIALOG_NEGATIVE
                // listeners set in setupResultListeners.
                ShowDeleteConfirmDialog -> Dialog.newInstance(
                    DialogItem(
                        text = dialogSureResource.getTitle(),
                        positive = dialogSureResource.getYesButton(),
                        negative = dialogSureResource.getNoButton()
                    )
                ).show(childFragmentManager, "Dialog")
                is ShowDeleteVacancyDialog -> showQuestionDialog(state.text, action = {
                    viewModel.navigateCancellationReason(deleteResults)
                })
                is ShowShiftCancelDialog -> showQuestionDialog(getString(R.string.new_vacancy_fragment_cancel_description), action = {
                    if (state.fromProjects) viewModel.navigateBack() else viewModel.navigateTasks()
                })
                is ShowStartDateDialog -> showDateDialog(viewModel.getStartDate(), state.minDate, binding.fieldStartDate.title) { y, m, d ->
                    viewModel.setupStartDate(y, m, d)
                }
                is ShowEndDateDialog -> showDateDialog(viewModel.getEndDate(), state.minDate, binding.fieldEndDate.title) { y, m, d ->
                    viewModel.setupEndDate(y, m, d)
                }
                // The picker opens at the view model's current start time and takes its title from
                // the field.
                ShowStartTimeDialog -> showTimeDialog(viewModel.getStartTime(), binding.fieldStartTime.title) { h, m ->
                    viewModel.setupStartTime(h, m)
                }
                // Same for the end time: the chosen hour and minute go straight back to the view
                // model.
                ShowEndTimeDialog -> showTimeDialog(viewModel.getEndTime(), binding.fieldEndTime.title) { h, m ->
                    viewModel.setupEndTime(h, m)
                }
                is ShowRequirementDialog -> showRequirementDialog(state.requirementData)
                is ShowSheet -> {
                    // Saved before showing so the sheet result listeners can tell which sheet
                    // answered. A newly created fragment starts with null and ignores sheet
                    // results.
                    sheetState = state.state
                    Sheet.newInstance(state.item, state.state).show(childFragmentManager, "Sheet")
                }
                is ShowHint -> {
                    // The text is set before the hint is made visible.
                    binding.hint.text = state.message
                    binding.hint.visibility = View.VISIBLE
                }
                // Only hides the hint; its old text stays until the next ShowHint.
                HideHint -> binding.hint.visibility = View.GONE
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowError -> showError(state.message)
                is ShowErrorSnackbar -> showError(state.message, testTag = "snackbar")
                is ChangeDaysEnabled -> binding.fieldDaysOfWeek.isEnabled = state.enabled
                is ChangeSaveEnabled -> binding.buttonNext.setEnable(state.enabled)
                // ClearState needs no rendering here.
                ClearState -> Unit
            }
        }
    }

    /** Compensation sheet and "are you sure" dialog answers, as on the shift details screen. */
    private fun setupResultListeners() {
        // Top action of the compensation sheet. The view model is told first, then the
        // cancellation reason screen opens, and its result goes to deleteResults.
        childFragmentManager.setFragmentResultListener("RESULT_TOP_ACTION_SHEET", viewLifecycleOwner) { _, _ ->
            if (sheetState == SheetState.DefaultTitle) {
                viewModel.tapCompensationDialog()
                viewModel.navigateCancellationReason(deleteResults)
            }
        }
        // Closing that sheet only informs the view model. Results from any other sheet state are
        // ignored.
        childFragmentManager.setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", viewLifecycleOwner) { _, _ ->
            if (sheetState == SheetState.DefaultTitle) viewModel.closeCompensationDialog()
        }
        // The confirmation's positive button is its yes, the negative one its no.
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_NEGATIVE", viewLifecycleOwner) { _, _ ->
            viewModel.tapNoSureDialog()
        }
        // A yes is recorded and, like the sheet's top action, opens the reason screen. A no only
        // informs the view model.
        childFragmentManager.setFragmentResultListener("RESULT_DIALOG_POSITIVE", viewLifecycleOwner) { _, _ ->
            viewModel.tapYesSureDialog()
            viewModel.navigateCancellationReason(deleteResults)
        }
    }

    private fun showDateDialog(
        initial: java.util.Calendar,
        minDate: ZonedDateTime,
        title: String,
        action: (Int, Int, Int) -> Unit
    ) {
        // minDate is converted to epoch milliseconds as the picker's lower bound.
        DatePickerCalendarDialog.newInstance(
            initial,
            minDate.toInstant().toEpochMilli(),
            null,
            title,
            getString(R.string.base_fragment_ok),
            getString(R.string.base_fragment_cancel),
            object : IDateSetListener {
                // Passes year, month and day to action exactly as the dialog delivers them.
                override fun onDateSet(view: View, year: Int, month: Int, day: Int) = action(year, month, day)
            }
        ).show(childFragmentManager, "DatePicker")
    }

    private fun showTimeDialog(initial: java.util.Calendar, title: String, action: (Int, Int) -> Unit) {
        // The initial Calendar comes from the view model. The picked hour and minute are passed to
        // action unchanged.
        TimePickerSpinnerDialog.newInstance(
            initial,
            true,
            title,
            getString(R.string.base_fragment_ok),
            getString(R.string.base_fragment_cancel),
            object : ITimeSetListener {
                override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) = action(hourOfDay, minute)
            }
        ).show(childFragmentManager, "TimePicker")
    }

    /** One value of the requirement is picked; the view model stores it as the selected id. */
    private fun showRequirementDialog(item: RequirementData) {
        val values = item.requirementValues
        // The preselected row is the index of selectedId, or -1 when no value matches, which
        // checks no row. For example, with ids 4, 7 and 9 and selectedId 7, row 1 starts checked,
        // and tapping row 2 sends a copy with selectedId 9.
        AlertDialog.Builder(requireContext())
            .setTitle(item.requirement)
            .setSingleChoiceItems(values.map { it.value }.toTypedArray(), values.indexOfFirst { it.id == item.selectedId }) { dialog, which ->
                viewModel.setRequirement(item.copy(selectedId = values[which].id))
                // Dismissed after the first pick, so a single tap both selects and closes.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * A null date shows as an empty string, and the pattern comes from a string resource.
     */
    private fun formatDate(date: ZonedDateTime?) = date?.format(R.string.new_vacancy_fragment_date_format).orEmpty()

    /**
     * Same for times, using its own pattern resource.
     */
    private fun formatTime(date: ZonedDateTime?) = date?.format(R.string.new_vacancy_fragment_time_format).orEmpty()

    /**
     * These keys are shared by the newInstance writers and the setData and deleteResults readers;
     * changing one side alone loses that argument.
     */
    companion object {
        private const val PROJECT = "project"
        private const val VACANCY_ID = "vacancyId"
        private const val REQUEST = "request"
        private const val CHANGE_MODE = "changeMode"
        private const val REPEAT_MODE = "repeat_mode"
        private const val FROM_PROJECTS = "fromProjects"
        private const val FROM_DEEPLINK = "fromDeeplink"
        // FROM_AFTER_CREATE is stored under this key and read back only in deleteResults.
        private const val FROM_AFTER_CREATE = "fromTaskTaken"
        private const val FAST_REPEAT_MODE = "FAST_REPEAT_MODE"

        // Id-based start: writes VACANCY_ID and the mode flags, but no project, request or
        // FAST_REPEAT_MODE, so setData loads the request by id.
        fun newInstance(
            vacancyId: Int,
            changeMode: Boolean,
            repeatMode: Boolean,
            fromProjects: Boolean,
            fromDeeplink: Boolean,
            fromAfterCreate: Boolean,
        ) = NewVacancyFragment().apply {
            arguments = Bundle().apply {
                putInt(VACANCY_ID, vacancyId)
                putModes(changeMode, repeatMode, fromProjects, fromDeeplink, fromAfterCreate)
            }
        }

        // Project-based start: never writes VACANCY_ID, so setData takes the setup branch.
        fun newInstance(
            project: ProjectData,
            request: VacancyRequestItem?,
            changeMode: Boolean,
            repeatMode: Boolean,
            fromProjects: Boolean,
            fromDeeplink: Boolean,
            fromAfterCreate: Boolean,
            fastRepeatMode: Boolean,
        ) = NewVacancyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PROJECT, project)
                // The request key is written only for a non-null request, so setData reads null
                // otherwise.
                request?.let { putParcelable(REQUEST, it) }
                putBoolean(FAST_REPEAT_MODE, fastRepeatMode)
                putModes(changeMode, repeatMode, fromProjects, fromDeeplink, fromAfterCreate)
            }
        }

        // Both factories write all five flags through here, so every flag key is present in
        // arguments built by either one.
        private fun Bundle.putModes(
            changeMode: Boolean,
            repeatMode: Boolean,
            fromProjects: Boolean,
            fromDeeplink: Boolean,
            fromAfterCreate: Boolean,
        ) {
            putBoolean(CHANGE_MODE, changeMode)
            putBoolean(REPEAT_MODE, repeatMode)
            putBoolean(FROM_PROJECTS, fromProjects)
            putBoolean(FROM_DEEPLINK, fromDeeplink)
            putBoolean(FROM_AFTER_CREATE, fromAfterCreate)
        }
    }
}
