/*
 * Shows the summary screen after a job is done and relays the user's choices to a
 * WorkDoneViewModel shared with the host activity. On view creation it binds the layout,
 * subscribes to state, asks the view model to load the activity and run its finish bookkeeping,
 * and registers listeners for results from child bottom sheets. State events fill in the title,
 * income and hours, toggle the loader, show errors or open a sheet. Button taps and sheet results
 * go back to the view model as navigation calls.
 */
package com.seldevex.dap.mobile.feature.work.workDone.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentWorkDoneBinding
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.SetupJob
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.ShowEmailSheet
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.ShowPaymentInfoDialog
import com.seldevex.dap.mobile.feature.work.workDone.presentation.viewModel.WorkDoneViewModel
import com.seldevex.dap.mobile.uikit.sheets.Sheet
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType
import com.seldevex.dap.mobile.uikit.sheets.state.SheetState
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState

import timber.log.Timber

import java.util.Locale

class WorkDoneFragment : BaseMenuFragment<FragmentWorkDoneBinding>() {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment and is shared with
     * other fragments of that activity.
     */
    private val viewModel: WorkDoneViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentWorkDoneBinding.inflate(
            inflater,
            container,
            false,
        )
        setBinding(binding)
        // Subscribing before setupData means events raised while loading already have an observer.
        observeState()
        setupData()
        setupSheetDialogListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setupData() {
        // The workflow id arrives in the fragment arguments under this key.
        val activityId = arguments.getExtraInt("activityWorkflowId")
        // These four calls run in this order every time the view is created.
        viewModel.loadActivity(activityId)
        viewModel.saveNeedCheckSelfEmploymentAndPartnership()
        viewModel.increaseFinishedTasks()
        viewModel.checkNeedShowEmailSheet()
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ShowError -> { showError(event.message) }
                is SetupJob -> setupJob(event.work)
                // ShowLoader and HideLoader are matched by equality rather than by type, since
                // they carry no data.
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
                is ShowPaymentInfoDialog -> showSheet(event.item)
                is ShowEmailSheet -> showSheet(event.item)
            }
        }
    }

    private fun initView() {
        with(binding) {
            rateWorkButton.setOnClickListener {
                viewModel.navigateRating()
            }
            buttonFinish.setOnClickListener {
                viewModel.navigateMain()
            }
        }
    }

    private fun setupJob(work: WorkItem) {
        // Missing vacancy, category or brand leaves the title or subtitle blank instead of
        // failing.
        binding.navbar.setupTitle(work.vacancy?.category?.name.orEmpty())
        binding.navbar.setupSubtitle(work.vacancy?.brand?.title.orEmpty())
        // Income uses two decimals in the device locale, and null counts as zero: 1234.5 becomes
        // "1234.50", or "1234,50" in a German locale.
        binding.yourIncome.text =
            getString(
                R.string.fragment_work_done_income_description,
                String.format(Locale.getDefault(), "%.2f", work.calculateForExecutor ?: 0.0),
            )
        val timeFormat = TimeState.Hours.formatHours(binding.root.context, work.hoursWorked)
        binding.youWorkedTextValue.text = timeFormat
    }

    private fun showSheet(item: SheetItem) {
        // The sheet is added to childFragmentManager, the same manager that
        // setupSheetDialogListener listens on, so its results reach this fragment.
        Sheet.newInstance(item, SheetState.DefaultFull).show(
            childFragmentManager,
            Sheet::class.simpleName,
        )
    }

    /**
     * Each request key gets one listener; setting another for the same key replaces it, and the
     * viewLifecycleOwner removes it when the view is destroyed. The result bundle names the sheet
     * type under RESULT_BOTTOM_ACTION_SHEET_TYPE, and any other type is only logged.
     */
    private fun setupSheetDialogListener() {
        with(childFragmentManager) {
            setFragmentResultListener("RESULT_TOP_ACTION_SHEET", viewLifecycleOwner) { _, result ->
                when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                    // Both actions on the payment sheet call navigateSheetClose; only the
                    // EventType differs, Button here and Close below.
                    SheetType.PaymentInfoTaskFinish -> viewModel.navigateSheetClose(EventType.Button)
                    // On the email sheet, the action leads to profile editing, while closing it
                    // only reports the close through eventCloseEmailSheet.
                    SheetType.SecondTaskFinishAskPush -> viewModel.navigateProfileEdit()
                    else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsTypes.NoActionRequiredType)
                }
            }
            setFragmentResultListener("RESULT_CLOSE_ACTION_SHEET", viewLifecycleOwner) { _, result ->
                when (result.getNullableExtra("RESULT_BOTTOM_ACTION_SHEET_TYPE", SheetType::class.java)) {
                    SheetType.PaymentInfoTaskFinish -> viewModel.navigateSheetClose(EventType.Close)
                    SheetType.SecondTaskFinishAskPush -> viewModel.eventCloseEmailSheet()
                    else -> Timber.d(LogsMessages.NoActionRequiredSheet.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
    }
}
