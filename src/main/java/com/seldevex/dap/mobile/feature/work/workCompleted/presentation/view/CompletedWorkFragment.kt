/*
 * Shows one completed work item: the fragment passes an item id and an optional item from its
 * arguments to an activity-scoped view model, then renders each state that view model emits.
 * Loader, error and item states arrive through one observed stream; each SetupWorkItem refills the
 * navbar, address, date, description, hours and money fields. Observation starts before setupData
 * is called, and onResume asks the view model to refresh the item. Confirmed hours, header and
 * paid amount switch to DAP-confirmed values once the status reaches an approved or funded stage.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkStatus
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentCompletedWorkBinding
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.CompletedWorkViewModel
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.SetupWorkItem
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import java.util.Locale
import kotlin.math.floor
import timber.log.Timber

class CompletedWorkFragment : BaseMenuFragment<FragmentCompletedWorkBinding>(){

    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity and outlives this fragment's view.
     */
    private val viewModel: CompletedWorkViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binding must exist before observeState and setupData, because state callbacks write
        // straight into binding views.
        setBinding(FragmentCompletedWorkBinding.inflate(inflater, container, false))
        observeState()
        setupData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the shown item is reloaded after other
        // screens change it.
        viewModel.updateItem()
    }

    private fun setupData() {
        val updateWorkItemId: Int = arguments.getExtraInt("workItemId")

        val workItem: WorkItem? = arguments.getNullableExtra("workItem", WorkItem::class.java)

        // Both values go to the view model unchanged; the item may be null here.
        viewModel.setupData(updateWorkItemId, workItem)
    }

    private fun initView() = with(binding) {
        navbar.setupNavigationAction {
            viewModel.navigateBack()
        }

        // Tapping the confirmed-hours field starts a deny request rather than editing hours.
        fieldConfirmedHours.setAction {
            viewModel.requestDeny()
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is ShowError -> showError(it.message)
                is SetupWorkItem -> setupWorkItem(it.workItem)
                // ShowLoader and HideLoader are matched as single objects, ShowError and
                // SetupWorkItem by type since they carry data.
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
            }
        }
    }

    private fun setupWorkItem(workItem: WorkItem) = with(binding) {

        navbar.setupTitle(
            title = workItem.vacancy?.category?.name.orEmpty()
        )

        navbar.setupSubtitle(
            subtitle = workItem.vacancy?.brand?.title.orEmpty()
        )

        fieldWorkHours.setupText(
            text = TimeState.Hours.formatHours(root.context, workItem.hoursWorked)
        )

        // Amount comes from calculateForExecutor, else calculateSalary(), else 0.0, then is
        // floored and printed without decimals: 1234.9 becomes "1234".
        fieldWorkHours.setupSubDetailText(
            text = getString(
                R.string.fragment_completed_work_money_description,
                String.format(
                    Locale.getDefault(),
                    "%.0f",
                    floor(
                        workItem.calculateForExecutor
                            ?: workItem.calculateSalary()
                            ?: 0.0
                    )
                )
            )
        )

        completedWorkAddressField.setupText(
            text = workItem.vacancy?.place.orEmpty()
        )

        completedWorkDateTimeField.setupText(
            text = workItem.vacancy?.dateTimeShort().orEmpty()
        )

        completedWorkResponsibilityField.setupText(
            text = workItem.vacancy?.projectDescription.orEmpty()
        )

       // Vacancy salary is floored the same way; a missing vacancy or salary shows 0.
       completedWorkIncomeField.setupText(
            getString(
                R.string.fragment_completed_work_money_description,
                String.format(
                    Locale.getDefault(),
                    "%.0f",
                    floor(workItem.vacancy?.salary?.toDouble() ?: 0.0)
                )
            )
        )

        // Defaults for statuses before approval: confirmedHours or 0, the accepted header with the
        // brand title, and calculateForEmployee or 0.0.
        var hoursWorked = workItem.confirmedHours ?: 0
        var headerCompletedHoursDescription =  getString(
            R.string.fragment_completed_work_completed_hours_field_header_description,
            getString(R.string.fragment_completed_work_accepted),
            workItem.vacancy?.brand?.title.orEmpty()
        )

        var receivedMoney = workItem.calculateForEmployee ?: 0.0

        // A missing status counts as WORK_PENDING, which lands in the else branch and keeps the
        // defaults.
        val status: WorkStatus = workItem.workStatus ?: WorkStatus.WORK_PENDING

        when (status) {
            WorkStatus.FUNDS_AVAILABLE,
            WorkStatus.WORKER_PAID_PARTIALLY,
            WorkStatus.WORKER_PAID_FULLY,
            WorkStatus.TIME_APPROVED,
            -> {
                // First non-null wins: with confirmedDapHours null, confirmedHours 6 and
                // hoursWorked 8, the field shows 6.
                hoursWorked = workItem.confirmedDapHours ?: workItem.confirmedHours ?: workItem.hoursWorked ?: 0
                // Money follows the same idea: calculateForDap, else calculateForEmployee, else
                // 0.0.
                receivedMoney = workItem.calculateForDap ?: workItem.calculateForEmployee ?: 0.0

                if (workItem.confirmedDapHours != null) {
                    // The header changes only when DAP hours exist, even though the hours may have
                    // come from a fallback.
                    headerCompletedHoursDescription = getString(R.string.fragment_work_details_dap_accepted)
                }
            } else -> {
                Timber.d("setupWorkItem - setup status - no need action")
            }
        }

        // Shows whichever hours the status branch chose, so pending and approved items fill the
        // same field from different sources.
        fieldConfirmedHours.setupText(
            text = TimeState.Hours.formatHours(root.context, hoursWorked)
        )

        fieldConfirmedHours.setupHeader(
            text = headerCompletedHoursDescription
        )

        fieldConfirmedHours.setupSubDetailText(
            text = getString(
                R.string.fragment_completed_work_money_description,
                String.format(Locale.getDefault(), "%.0f", floor(receivedMoney))
            )
        )
    }
}
