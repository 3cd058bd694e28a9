/*
 * Shows one vacancy's details and the action the user can take on it, driven by a view model whose
 * LiveData emits screen states. The factory methods pack either an id with flags or a whole
 * parcelable item into the arguments. onCreateView subscribes observeState first, then setData
 * reads those arguments and asks the view model to load, so each emitted state becomes a UI
 * update. Button taps, the overflow menu, suggestion clicks and sheet results all call back into
 * the view model, which does the navigation, rejection and processing. The fromDeeplink flag is
 * written in setData and read by onBackClicked.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.SalaryType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.VacancyShort
import com.seldevex.dap.mobile.core.extentions.formatWithLocalTime
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentVacancyItemBinding
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.SetupState
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.SetupVacancyItem
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.ShowAcceptDialog
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.ShowError
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.ShowQuestionDialog
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.ShowRecommenderSheet
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.SuggestedVacancies
import com.seldevex.dap.mobile.feature.vacancyItem.viewModel.VacancyItemViewModel
import com.seldevex.dap.mobile.helpers.extensions.setupPriceSubtitle
import com.seldevex.dap.mobile.ui.adapter.MoreSuggestionsAdapter
import com.seldevex.dap.mobile.ui.custom.dialog.CustomButtonDialog
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.utils.ListItemLightDecoration
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.date.formatDate
import com.seldevex.dap.mobile.uikit.utils.date.state.DateState
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra_2
import timber.log.Timber

/**
 * Фрагмент отображения вакансий
 */
class FragmentVacancyItem : BaseMenuFragment<FragmentVacancyItemBinding>() {

    /**
     * Argument keys shared by both factories and the extract helpers; VACANCY_ID is also the key
     * read from the bundle that comes back with a sheet result.
     */
    companion object {
        private const val VACANCY_ID = "vacancyId"
        private const val VACANCY = "vacancy"
        private const val VACANCY_STATE = "vacancy_state"
        private const val FROM_DEEPLINK = "fromDeeplink"
        private const val RECOMMENDER_VACANCY_STATE = "recommender_vacancy_state"

        /**
         * Builds the id-based screen. The state is stored as its int tag and turned back into an
         * enum by extractVacancyState.
         */
        fun newInstance(
            id: Int,
            state: VacancyState,
            fromDeeplink: Boolean,
            recommenderVacancyDecline: Boolean
        ): Fragment {
            val arguments = Bundle()
            arguments.putInt(VACANCY_ID, id)
            arguments.putInt(VACANCY_STATE, state.tag)
            arguments.putBoolean(FROM_DEEPLINK, fromDeeplink)
            arguments.putBoolean(RECOMMENDER_VACANCY_STATE, recommenderVacancyDecline)
            val fragment = FragmentVacancyItem()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Passes the whole item instead of an id, and stores no deeplink or recommender flags;
         * setData takes the id from the item itself.
         */
        fun newInstance(item: VacancyItem, state: VacancyState): Fragment {
            val arguments = Bundle()
            arguments.putParcelable(VACANCY, item)
            arguments.putInt(VACANCY_STATE, state.tag)
            val fragment = FragmentVacancyItem()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each vacancy screen gets its own view model and its observer
     * starts from this screen's state only.
     */
    private val viewModel by viewModels<VacancyItemViewModel> { viewModelFactory }

    /**
     * Written once in setData from the arguments and consulted on every back press.
     */
    private var fromDeeplink = false

    /**
     * Created in initView. Observers registered earlier can still use it, because LiveData only
     * delivers once the view lifecycle is started, which comes after onViewCreated.
     */
    private lateinit var suggestedVacanciesAdapter: MoreSuggestionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before observeState and setData run, since both end up touching
        // binding views.
        setBinding(FragmentVacancyItemBinding.inflate(inflater, container, false))
        observeState()
        setData()
        // Registered with viewLifecycleOwner, so the listener is dropped together with the view.
        setupSheetDialogListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onBackClicked() {
        // A screen opened from a deeplink asks the view model to go to the main screen instead of
        // using the base back handling.
        if (fromDeeplink) {
            viewModel.goToMain()
        } else {
            super.onBackClicked()
        }
    }

    private fun setData() {
        // A var because an item passed in the arguments overrides the stored id.
        var vacancyId = extractVacancyId()
        val vacancy = extractVacancy()
        vacancy?.let {
            vacancyId = it.id
            // The item reaches the view model before loadVacancy is called with the same id.
            viewModel.setupVacancy(it)
        }
        val vacancyState = extractVacancyState()
        val recommenderVacancyDecline = extractRecommenderVacancyDecline()
        fromDeeplink = arguments.getExtraBoolean(FROM_DEEPLINK)
        viewModel.loadVacancy(vacancyState, vacancyId, fromDeeplink, recommenderVacancyDecline)
    }

    private fun extractVacancyId() = arguments.getExtraInt(VACANCY_ID)

    private fun extractVacancy() = arguments.getNullableExtra_2(VACANCY, VacancyItem::class.java)

    private fun extractVacancyState(): VacancyState {
        val state = arguments.getExtraInt(VACANCY_STATE)
        // Turns the stored tag back into a state; a tag that valueOf does not recognise falls back
        // to DEFAULT.
        return VacancyState.valueOf(state) ?: VacancyState.DEFAULT
    }

    private fun extractRecommenderVacancyDecline() =
        arguments.getExtraBoolean(RECOMMENDER_VACANCY_STATE)

    // region LiveData Observers

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ShowLoader -> showLoader()
                is ShowError -> showError(it.message)
                is SetupVacancyItem -> setupVacancy(it.item)
                is SetupState -> {
                    setupState(it.state)
                    // Runs after setupState and overrides the menu visibility it chose, so NEW
                    // with hasRejection false ends with the menu hidden.
                    binding.navbar.setupMenuVisible(R.id.menu_more, it.hasRejection)
                }
                is ShowQuestionDialog -> showQuestionDialog(
                    it.message,
                    it.cancelable,
                    it.hasNegative,
                    it.negativeText,
                    it.positiveText,
                    it.action
                )
                is ShowAcceptDialog -> {
                    // Passes no negativeText, so the dialog uses the default value that
                    // showQuestionDialog declares for it.
                    showQuestionDialog(
                        it.message,
                        it.cancelable,
                        it.hasNegative,
                        positiveText = it.positiveText,
                        action = it.action
                    )
                }
                is SuggestedVacancies -> setSuggestedVacancies(it.vacancies)
                is ShowRecommenderSheet -> showSheet(it.item)
                else -> hideLoader()
            }
        }
    }

    // endregion

    // region UI Setup

    private fun initView() {
        // Tapping a suggestion asks for a non-cancelable yes/no confirmation; only "yes" navigates
        // to that vacancy as accepted.
        suggestedVacanciesAdapter =
            MoreSuggestionsAdapter { vacancyId ->
                showQuestionDialog(
                    getString(R.string.vacancy_item_presenter_accept_vacancy_dialog_description),
                    cancelable = false,
                    hasNegative = true,
                    negativeText = getString(R.string.vacancy_item_presenter_no),
                    positiveText = getString(R.string.vacancy_item_presenter_yes),
                    action = { viewModel.navigateToAcceptedVacancy(vacancyId) }
                )
            }

        with(binding) {
            navbar.setupNavigationAction { onBackClicked() }
            // The overflow item opens a bottom dialog, and rejectVacancy runs only when its action
            // button is confirmed.
            navbar.setupMenuAction(R.id.menu_more) {
                showBottomDialog(getString(R.string.my_job_fragment_cancel_vacancy), getString(R.string.my_job_fragment_cancel)) {
                    viewModel.rejectVacancy()
                }
            }

            // The same button serves every state; setupState changes only its text and visibility,
            // and the view model decides what processVacancy does.
            acceptButton.setOnClickListener { viewModel.processVacancy() }
            requestsList.run {
                adapter = suggestedVacanciesAdapter
                addItemDecoration(
                    ListItemLightDecoration()
                )
            }
        }
    }

    private fun setupState(state: VacancyState) {
        // Hidden first so that REJECTED, which never sets the menu, ends with it hidden. Every
        // other branch sets it explicitly.
        binding.navbar.setupMenuVisible(R.id.menu_more, false)
        when (state) {
            VacancyState.DEFAULT -> {
                binding.acceptButton.text = getString(R.string.vacancy_item_fragment_i_want_work)
                binding.acceptButton.visibility = View.VISIBLE
                binding.navbar.setupMenuVisible(R.id.menu_more, true)
            }

            VacancyState.NEW -> {
                binding.acceptButton.text = getString(R.string.vacancy_item_fragment_apply)
                binding.acceptButton.visibility = View.VISIBLE
                binding.navbar.setupMenuVisible(R.id.menu_more, true)
            }

            VacancyState.APPROVED -> {
                binding.acceptButton.text = getString(R.string.vacancy_item_fragment_add_in_calendar)
                binding.acceptButton.visibility = View.VISIBLE
                binding.navbar.setupMenuVisible(R.id.menu_more, false)
            }

            VacancyState.SELECTED -> {
                binding.acceptButton.visibility = View.VISIBLE
                binding.navbar.setupMenuVisible(R.id.menu_more, true)
                binding.acceptButton.text = getString(R.string.vacancy_item_fragment_approve)
            }

            // ACCEPTED and REJECTED are the only states that hide the accept button.
            VacancyState.ACCEPTED -> {
                binding.acceptButton.visibility = View.GONE
                binding.navbar.setupMenuVisible(R.id.menu_more, true)
                binding.acceptButton.text = getString(R.string.vacancy_item_fragment_approve)
            }

            VacancyState.REJECTED -> {
                binding.acceptButton.visibility = View.GONE
            }
        }
    }

    private fun setupVacancy(vacancy: DetailedVacancyItem) {
        binding.run {
            // Title built from brand and category, each replaced by an empty string when null.
            navbar.setupTitle(
                getString(
                    R.string.vacancy_item_fragment_title_description,
                    vacancy.brand?.title ?: "",
                    vacancy.category?.name ?: ""
                )
            )

            fieldAddress.setupTitle(vacancy.place ?: "")
            // Tapping the address hands off to viewModel.openMap.
            fieldAddress.setOnClickListener { viewModel.openMap() }

            fieldProjectDescription.setupText(vacancy.projectDescription ?: "")
            fieldProjectDescription.setNotEditable()

            // The tag field and its caption are shown only when the list is non-empty; a tag with
            // a null name becomes an empty entry.
            if (vacancy.tags.isNotEmpty()) {
                fieldTags.visibility = View.VISIBLE
                fieldTagsDescription.visibility = View.VISIBLE

                fieldTags.setupTags(vacancy.tags.map { it.name ?: "" })
            } else {
                fieldTags.visibility = View.GONE
                fieldTagsDescription.visibility = View.GONE
            }

            // Empty when there is no start time. The time line is a range formatted from both
            // start and end.
            date.text =
                vacancy.startTime?.formatWithLocalTime(getString(R.string.vacancy_item_fragment_date)) ?: ""
            time.text =
                formatDate(DateState.TimeRange, root.context, vacancy.startTime, vacancy.endTime)

            setupPrice(vacancy)

            // Each SetupVacancyItem also starts location updates through the view model.
            getLocations()
        }
    }

    private fun setSuggestedVacancies(items: List<VacancyShort>) {
        suggestedVacanciesAdapter.items = items
        // The section title is hidden when the list is empty, so an empty result leaves no header
        // over a blank list.
        binding.requestsTitle.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // endregion

    // region Helpers

    private fun showSheet(item: SheetItem) {
        // Shown on childFragmentManager, the same manager that setupSheetDialogListener listens
        // on, so this sheet's results reach that listener.
        Sheet.newInstance(item, SheetState.DefaultFull).show(childFragmentManager, "Sheet")
    }

    private fun setupSheetDialogListener() {
        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET", viewLifecycleOwner
        ) { _, result ->
            val resultType = result.getNullableExtra(
                "RESULT_BOTTOM_ACTION_SHEET_TYPE",
                SheetType::class.java
            )
            // Only the two recommender sheet types trigger navigation; any other or missing type
            // is just logged.
            when (resultType) {
                SheetType.RecommenderCancelTask, SheetType.RecommenderFailGetTask -> {
                    val args = result.getBundle("RESULT_BOTTOM_ACTION_SHEET_ARGUMENT")
                    // Falls back to 0 when the result carries no argument bundle.
                    val vacancyId = args?.getExtraInt(VACANCY_ID) ?: 0
                    viewModel.navigateToMarketplaceFiltered(vacancyId)
                }

                else -> Timber.d(
                    LogsMessages.NoActionRequiredSheet.message,
                    LogsTypes.NoActionRequiredType
                )
            }
        }
    }

    /**
     * A null salary type is treated as NORMAL. The subtitle inserts the salary as text plus the
     * per-hour unit string, so a salary of 350 passes "350" and that unit into the template.
     */
    private fun setupPrice(vacancy: DetailedVacancyItem) = binding.navbar.setupPriceSubtitle(
        vacancy.salaryType ?: SalaryType.NORMAL, getString(
            R.string.vacancy_item_fragment_subtitle_description,
            vacancy.salary.toString(),
            getString(R.string.vacancy_item_fragment_salary_rub_in_hour)
        )
    )

    private fun getLocations() {
        viewModel.startLocationUpdates()
    }

    // endregion

    private fun showBottomDialog(actionText:String, cancelText:String, action: () -> Unit) {
        // Shown on the child fragment manager; the action lambda is handed to the dialog
        // unchanged.
        CustomButtonDialog.newInstance(actionText, cancelText, action).show(childFragmentManager, "CustomButtonDialog")
    }
}
