/*
 * Shows a project's days of the week as a selectable list with a save button and back navigation.
 * The navigation arguments are passed to an activity-scoped view model, which publishes states:
 * SetupDays replaces the adapter's items and SetupCanSave turns the save button on or off. Row
 * clicks, back and save are forwarded to the view model, which owns selection and navigation. The
 * observer is registered before onViewCreated creates the adapter, so it relies on LiveData
 * holding back delivery until the view lifecycle is started.
 */
package com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentDaysOfWeekBinding
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.view.adapter.DaysOfWeekAdapter
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel.DaysOfWeekViewModel
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel.SetupCanSave
import com.seldevex.dap.mobile.feature.project.daysOfWeek.presentation.viewModel.SetupDays

class DaysOfWeekFragment : BaseMenuFragment<FragmentDaysOfWeekBinding>() {
    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment and are
     * shared with other fragments of that activity.
     */
    private val viewModel: DaysOfWeekViewModel by activityViewModels { viewModelFactory }
    private val args: DaysOfWeekFragmentArgs by navArgs()
    private lateinit var adapter: DaysOfWeekAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentDaysOfWeekBinding.inflate(inflater, container, false))
        observeState()
        setData()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Runs on every view creation, so the view model gets the arguments again each time this
     * screen's view is rebuilt.
     */
    private fun setData() {
        binding.navbar.setupSubtitle(args.projectName)
        viewModel.setup(args.projectName, args.daysOfWeek.toList())
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when(state) {
                is SetupDays -> adapter.items = state.items
                is SetupCanSave -> binding.btnSave.setEnable(state.canSave)
            }
        }
    }

    private fun initView() {
        adapter = DaysOfWeekAdapter { item ->
            viewModel.changeSelection(item)
        }

        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }

        binding.btnSave.setOnClickListener {
            viewModel.navigateToSave()
        }

        binding.vacancyTypesList.adapter = adapter
    }
}
