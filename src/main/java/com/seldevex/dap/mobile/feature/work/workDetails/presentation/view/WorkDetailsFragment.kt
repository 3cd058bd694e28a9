/*
 * Shows one work item's worked and confirmed hours and its pay, plus accept and dispute controls
 * when the client has adjusted the item. onCreateView binds the layout, subscribes to the view
 * model's state and only then hands it the navigation arguments. The loader, error, SetupData and
 * comment-dialog states that follow are rendered through the when in observeState. User actions
 * (back, accept, protest, details and the dialog buttons) are passed to the view model rather than
 * navigating here.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.task.TasksResource
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentWorkDetailsBinding
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.SetupData
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.ShowClientCommentDialog
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel.WorkDetailsViewModel
import com.seldevex.dap.mobile.helpers.Restring
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import com.seldevex.dap.mobile.uikit.utils.debounce.setDebounceOnClickListener

class WorkDetailsFragment : BaseMenuFragment<FragmentWorkDetailsBinding>() {

    /**
     * Scoped to the host activity, so this instance and its state are shared with the activity's
     * other fragments and outlive this one.
     */
    private val viewModel: WorkDetailsViewModel by activityViewModels { viewModelFactory }
    private val resource = TasksResource()
    private val args: WorkDetailsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentWorkDetailsBinding.inflate(inflater, container, false)
        setBinding(binding)
        // The observer is registered before setup is requested, so states emitted in response are
        // rendered.
        observeState()
        setData()
        return restring(binding.root)
    }

    /**
     * Replaces the four static labels with texts from TasksResource. It reads the fragment binding
     * rather than the layout argument, and returns the layout unchanged so onCreateView can return
     * it.
     */
    fun restring(layout: View): View {
        binding.apply {
            Restring.text(details, resource.getMoreDetailsText())
            Restring.text(salaryDescription, resource.getHoursApprovedText())
            Restring.text(acceptBtn, resource.getAcceptButtonText())
            Restring.text(protestBtn, resource.getDeclineButtonText())
        }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun setData() {
        // A missing workItem argument falls back to a default WorkItem, so the view model always
        // receives an item.
        viewModel.setup(
            args.workItem ?: WorkItem(),
            args.taskCardSource
        )
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                HideLoader -> hideLoader()
                ShowLoader -> showLoader()
                is SetupData -> setup(state.workItem)
                is ShowClientCommentDialog -> showClientCommentDialog(state.comment)
                is ShowError -> showError(state.message)
            }
        }
    }

    private fun initView() {
        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }
        // The false flag marks the direct button path. The comment dialog calls the same methods
        // with true.
        binding.acceptBtn.setOnClickListener { viewModel.accept(false) }
        binding.protestBtn.setOnClickListener { viewModel.navigateToWorkComment(false) }
        // Only this control uses the debounced listener. The accept and protest buttons use plain
        // click listeners.
        binding.details.setDebounceOnClickListener {
            viewModel.navigateToClientCommentDialog()
        }
    }

    private fun setup(workItem: WorkItem) {
        binding.timerTime.text = TimeState.Hours.formatHours(
            binding.root.context,
            workItem.hoursWorked
        )
        // A missing brand title or category name is shown as empty text rather than null.
        binding.timerDescriptionSecond.text = getString(
            R.string.fragment_work_details_timer_second,
            workItem.getDate(),
            workItem.vacancy?.brand?.title ?: ""
        )
        binding.timerDescriptionThird.text = getString(
            R.string.fragment_work_details_timer_third,
            workItem.vacancy?.category?.name ?: ""
        )
        setupHours(workItem)
        setupSalary(workItem)
        // The actions appear only for CLIENT_ADJUSTED. A null status counts as WORK_PENDING and so
        // hides them, and the protest and details controls copy this visibility.
        binding.acceptBtn.isVisible = (workItem.workStatus ?: WorkStatus.WORK_PENDING) == WorkStatus.CLIENT_ADJUSTED
        binding.protestBtn.isVisible = binding.acceptBtn.isVisible
        binding.details.isVisible = binding.acceptBtn.isVisible
    }

    private fun setupHours(workItem: WorkItem) {
        // Paid and approved statuses use confirmedDapHours, then confirmedHours, then hoursWorked,
        // then 0. For example, TIME_APPROVED with confirmedDapHours null and confirmedHours 6
        // shows 6. Any other status, null included, shows only confirmedHours or 0.
        val amount = when (workItem.workStatus) {
            WorkStatus.WORKER_PAID_PARTIALLY,
            WorkStatus.WORKER_PAID_FULLY,
            WorkStatus.FUNDS_AVAILABLE,
            WorkStatus.TIME_APPROVED -> {
                workItem.confirmedDapHours ?: workItem.confirmedHours ?: workItem.hoursWorked ?: 0
            }

            else -> {
                workItem.confirmedHours ?: 0
            }
        }
        binding.clientAcceptTime.text = TimeState.Hours.formatHours(
            binding.root.context,
            amount,
        )
    }

    private fun setupSalary(workItem: WorkItem) {
        // Paid, approved and no-show items use calculateForDap, then calculateForEmployee, then
        // calculateForExecutor. CLIENT_ADJUSTED skips the first, so calculateForEmployee null with
        // calculateForExecutor 120.0 gives 120.0. Every other status uses calculateForExecutor,
        // and each case ends at 0.0. WORKER_NO_SHOW is listed here but not in setupHours.
        val amount = when (workItem.workStatus) {
            WorkStatus.WORKER_PAID_PARTIALLY,
            WorkStatus.WORKER_PAID_FULLY,
            WorkStatus.FUNDS_AVAILABLE,
            WorkStatus.TIME_APPROVED,
            WorkStatus.WORKER_NO_SHOW -> {
                workItem.calculateForDap ?: workItem.calculateForEmployee ?: workItem.calculateForExecutor ?: 0.0
            }

            WorkStatus.WORK_COMPLETE,
            WorkStatus.WORKER_DISPUTED -> {
                workItem.calculateForExecutor ?: 0.0
            }

            WorkStatus.CLIENT_ADJUSTED -> {
                workItem.calculateForEmployee ?: workItem.calculateForExecutor ?: 0.0
            }

            else -> {
                workItem.calculateForExecutor ?: 0.0
            }
        }
        binding.salary.text = getString(R.string.fragment_work_details_money, amount.format())
    }

    /**
     * Shows the client's comment with choices that call the same view model actions as the
     * screen's buttons, this time with true. Cancel is reported separately.
     */
    private fun showClientCommentDialog(comment: String) {
        showLongInfoDialog(
            title = resource.getDearText(),
            description = comment,
            firstBtnText = resource.getAcceptButtonInfoText(),
            secondBtnText = resource.getDeclineButtonInfoText(),
            cancelBtnText = resource.getCancelButtonInfoText(),
            firstBtnAction = { viewModel.accept(true) },
            secondBtnAction = { viewModel.navigateToWorkComment(true) },
            cancelBtnAction = { viewModel.navigateToDialogCancel() }
        )
    }
}
