/*
 * Shows a confirmation screen for a vacancy request and renders whatever states the shared view
 * model emits. onCreateView inflates the binding, starts observing state, passes the fragment
 * arguments to the view model and registers listeners for the compensation sheet. onViewCreated
 * then builds the list adapter and wires the navbar and the create button to view-model calls. A
 * tap on the sheet's top action opens the cancellation-reason screen through the activity-result
 * launcher. An OK result from that screen ends in confirmCreateVacancy with the returned reason
 * and comment.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCreateVacancyConfirmBinding
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.adapter.CreateVacancyDetailsAdapter
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ChangeButtonEnabled
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.CreateVacancyConfirmViewModel
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.SetupChangeMode
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.SetupDetails
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowAcceptDialog
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowCompensationDialog
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.viewModel.ShowQuestionDialog
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraArray
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraDouble
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getExtra_2
import timber.log.Timber

class CreateVacancyConfirmFragment : BaseMenuFragment<FragmentCreateVacancyConfirmBinding>() {

    private lateinit var adapter: CreateVacancyDetailsAdapter

    /**
     * Scoped to the host activity, so the view model and its state outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: CreateVacancyConfirmViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Registered as a property initializer because the result API requires registration before the
     * fragment reaches the started state. The view model receives this launcher in
     * navigateCancellationReason.
     */
    private val activityResults =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled screen or a result without an intent is ignored, so the vacancy is not
            // confirmed and the screen stays as it was.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val reason = data.getExtraString("cancellationReason")
                val comment = data.getExtraString("cancellationComment")
                viewModel.confirmCreateVacancy(reason, comment)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set here, before setupEdge and the state observer, because both
        // reach views through binding.
        setBinding(FragmentCreateVacancyConfirmBinding.inflate(inflater, container, false))
        setupEdge(binding.layoutTop, bottom = false)
        // Observation starts before initView creates the adapter. LiveData delivers only once the
        // view lifecycle is started, which is after onViewCreated, so adapter is initialized
        // before SetupDetails arrives.
        observeState()
        // Runs on every view creation, so the view model is set up again whenever the view is
        // rebuilt, for example after returning from the back stack.
        setData()
        setupCompensationDialogListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The argument keys must match the ones the launching screen writes; a mismatched key reaches
     * setup as whatever the getExtra helpers return for a missing entry.
     */
    private fun setData() {
        val createVacancyData =
            arguments.getExtra_2("createVacancyData", CreateVacancyData::class.java)
        val projectData = arguments.getExtra_2("project", ProjectData::class.java)
        val requirements =
            arguments.getExtraArray("requirements", RequirementData::class.java)
        val changeMode = arguments.getExtraBoolean("changeMode")
        val fromProjects = arguments.getExtraBoolean("fromProjects")
        // Executor compensation is read as a Double and cancel compensation as an Int, so the
        // caller must store them with those types.
        val executorCompensation = arguments.getExtraDouble("executorCompensation")
        val executorCancelCompensation = arguments.getExtraInt("executorCancelCompensation")

        viewModel.setup(
            createVacancyData = createVacancyData,
            requirements = requirements,
            changeMode = changeMode,
            fromProjects = fromProjects,
            compensation = executorCompensation,
            cancelCompensation = executorCancelCompensation,
            projectData = projectData
        )
    }

    private fun initView() {
        // The detail rows are display-only, so a row tap is only logged.
        adapter = CreateVacancyDetailsAdapter { position ->
            Timber.d("CreateVacancyDetailsAdapter - no need action")
        }

        with(binding) {
            navbar.setupNavigationAction {
                viewModel.navigateBack()
            }

            navbar.setupMenuAction(R.id.menu_cancel) {
                // The cancel menu item only asks the view model for a dialog; any follow-up comes
                // back as a dialog state.
                viewModel.showCancelDialog()
            }

            detailsList.adapter = adapter

            buttonCreateVacancy.setOnClickListener {
                // The button's enabled state is driven by ChangeButtonEnabled, so clicks arrive
                // only while the view model allows them.
                viewModel.createVacancy()
            }
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupDetails -> {
                    adapter.items = state.details
                }

                is ShowAcceptDialog -> {
                    // Set after HideLoader; a view in the background during the call gets only
                    // this state, so it hides the loader too.
                    hideLoader()
                    showAcceptedDialog(
                        message = state.message,
                        hasNegative = state.hasNegative,
                        action = state.action
                    )
                }

                is ShowQuestionDialog -> {
                    showQuestionDialog(
                        message = state.message,
                        hasNegative = state.hasNegative,
                        negativeText = state.negativeText,
                        positiveText = state.positiveText,
                        cancelable = state.cancelable,
                        action = state.action
                    )
                }

                is ShowError -> {
                    // As for ShowAcceptDialog, it hides the loader too.
                    hideLoader()
                    showError(state.message)
                }

                is SetupChangeMode -> {
                    // Change mode only swaps the title; the rest of the screen stays the same as
                    // for a new vacancy. Set after SetupDetails, it shows the rows too.
                    adapter.items = state.details
                    binding.navbar.setupTitle(binding.root.context.getString(R.string.fragment_create_vacancy_confirm_request_change))
                }

                ShowLoader -> {
                    showLoader()
                }

                HideLoader -> {
                    hideLoader()
                }

                is ShowCompensationDialog -> {
                    showCompensationDialog(state.item)
                }

                is ChangeButtonEnabled -> {
                    // setEnable comes from the button's own class, not the standard
                    // View.setEnabled.
                    binding.buttonCreateVacancy.setEnable(state.enabled)
                }
            }
        }
    }

    private fun showCompensationDialog(item: SheetItem) {
        // Shown on childFragmentManager so that the sheet's results reach the listeners registered
        // on that same manager in setupCompensationDialogListener.
        Sheet.newInstance(item, SheetState.DefaultTitle)
            .show(
                childFragmentManager,
                "Sheet"
            )
    }

    private fun setupCompensationDialogListener() {
        // Tied to viewLifecycleOwner, so each listener is removed with the view and registered
        // again on the next onCreateView. The two keys must match the result keys that Sheet
        // sends.
        childFragmentManager.setFragmentResultListener(
            "RESULT_TOP_ACTION_SHEET",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.tapCompensationDialog()
            // The tap is reported first, then the cancellation-reason screen is opened with
            // activityResults, whose OK result completes the confirmation.
            viewModel.navigateCancellationReason(activityResults)
        }
        childFragmentManager.setFragmentResultListener(
            "RESULT_CLOSE_ACTION_SHEET",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.closeCompensationDialog()
        }
    }
}
