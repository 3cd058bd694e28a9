/*
 * Shows the project sort and filter options and forwards each user change to an activity-scoped
 * ProjectSettingsViewModel. On view creation it subscribes to the view model's state, asks it to
 * load data, and wires the click and switch handlers; the OK button saves and the navbar back
 * action leaves. When a SetupFilterData state arrives, the stored filter is mapped back onto the
 * paired order buttons and the two switches.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.seldevex.dap.mobile.core.domain.entity.enums.DirectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OrderByType
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentProjectSettingsBinding
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel.ProjectSettingsViewModel
import com.seldevex.dap.mobile.feature.project.projectSettings.presentation.viewModel.SetupFilterData
import timber.log.Timber

class ProjectSettingsFragment : BaseMenuFragment<FragmentProjectSettingsBinding>() {

    /**
     * Scoped to the activity, so this instance and the choices it holds are shared with other
     * fragments of the same activity and outlive this fragment's view.
     */
    private val viewModel: ProjectSettingsViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentProjectSettingsBinding.inflate(inflater, container, false))

        // Observation is set up before loadData, so a state posted by loading reaches this view.
        observeState()
        viewModel.loadData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SetupFilterData -> setupFilterData(state.filter)
            }
        }
    }

    private fun initView() = with(binding) {
        navbar.setupNavigationAction {
            viewModel.goBack()
        }

        // The two order buttons are kept mutually exclusive by hand: each click checks itself,
        // unchecks the other, then tells the view model.
        alphabetButton.onClick = {
            alphabetButton.setupChecked(true)
            lastActiveDateButton.setupChecked(false)

            viewModel.setupOrderBy(OrderByType.ALPHABET)
        }

        lastActiveDateButton.onClick = {
            alphabetButton.setupChecked(false)
            lastActiveDateButton.setupChecked(true)

            viewModel.setupOrderBy(OrderByType.LAST_ACTIVE_SHIFT_DATE)
        }

        // An on switch means reverse order, sent as DESC; off sends ASC.
        switchReverse.action = {
            if (switchReverse.select) {
                viewModel.setupDirection(DirectionType.DESC)
            } else {
                viewModel.setupDirection(DirectionType.ASC)
            }
        }

        switchActiveTop.action = {
            viewModel.setupShowWithNoShifts(switchActiveTop.select)
        }

        buttonOk.setOnClickListener {
            viewModel.saveFilterData()
        }
    }

    /**
     * Maps stored filter values back onto the controls; orderBy and direction are raw values
     * compared with each enum's value.
     */
    private fun setupFilterData(filter: ProjectsFilterData) = with(binding) {
        // order by
        when {
            // An orderBy matching neither type leaves both buttons in their current state and only
            // logs.
            filter.orderBy == OrderByType.ALPHABET.value -> {
                alphabetButton.setupChecked(true)
                lastActiveDateButton.setupChecked(false)
            }
            filter.orderBy == OrderByType.LAST_ACTIVE_SHIFT_DATE.value -> {
                alphabetButton.setupChecked(false)
                lastActiveDateButton.setupChecked(true)
            }
            else -> Timber.d("orderBy - no need action")
        }

        // direction
        when {
            // Likewise, an unknown direction leaves the reverse switch untouched.
            filter.direction == DirectionType.ASC.value -> {
                switchReverse.setChecked(false)
            }
            filter.direction == DirectionType.DESC.value -> {
                switchReverse.setChecked(true)
            }
            else -> Timber.d("direction - no need action")
        }

        // show with no shifts
        switchActiveTop.setChecked(filter.showWithNoShifts)
    }
}
