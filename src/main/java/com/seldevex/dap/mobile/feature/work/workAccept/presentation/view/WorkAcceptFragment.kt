/*
 * Shows a summary of an accepted vacancy and offers two exits: back to the main screen, or to the
 * calendar. The view model is scoped to the activity. The fragment feeds it either a full vacancy
 * item or only an id taken from the navigation arguments. The fragment then renders whatever
 * states it emits: data, error or the loader. Adding to the calendar needs both calendar
 * permissions. If either is missing, both are requested, and the outcome comes back through
 * onPermissionResult.
 */
package com.seldevex.dap.mobile.feature.work.workAccept.presentation.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentWorkAcceptBinding
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.HideLoader
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.SetupData
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.ShowError
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.ShowLoader
import com.seldevex.dap.mobile.feature.work.workAccept.presentation.viewModel.WorkAcceptViewModel

class WorkAcceptFragment : BaseMenuFragment<FragmentWorkAcceptBinding>() {

    /**
     * activityViewModels returns the instance held by the host activity, so this fragment shares
     * state with anything else in that activity. The factory comes from the base fragment.
     */
    private val viewModel: WorkAcceptViewModel by activityViewModels { viewModelFactory }
    private val args: WorkAcceptFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setBinding(FragmentWorkAcceptBinding.inflate(inflater, container, false))
        // The observer is attached before setData, so the states produced by setupData or setupId
        // are rendered. It is bound to the view lifecycle and stops when the view is destroyed.
        observeState()
        setData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Both permissions must be true. A denied permission, or one with no entry in the map (giving
     * null), counts as refused. For example, {WRITE_CALENDAR=true} alone shows the message.
     */
    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        super.onPermissionResult(permissions)
        if (permissions[Manifest.permission.WRITE_CALENDAR] == true &&
            permissions[Manifest.permission.READ_CALENDAR] == true) {
            viewModel.navigateCalendar()
        } else {
            showMessage(requireContext().getString(R.string.fragment_work_accept_need_calendar_permission))
        }
    }

    private fun setData() {
        // A full vacancy argument takes priority. Without one, the id is used, and it defaults to
        // 0 when it was not passed.
        if (args.vacancy != null)
            viewModel.setupData(args.vacancy!!)
        else
            viewModel.setupId(args.vacancyId)
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is SetupData -> setupData(it.item)
                is ShowError -> showError(it.message)

                // The loader states are compared as single objects, not with type checks.
                ShowLoader -> showLoader()
                HideLoader -> hideLoader()
            }
        }
    }

    private fun initView() {
        binding.buttonOk.setOnClickListener { viewModel.navigateMain() }
        // The calendar route runs only when both permissions are already granted. Otherwise both
        // are requested together, and the result goes to onPermissionResult.
        binding.buttonAddToCalendar.setOnClickListener {
            if (isPermissionGranted(Manifest.permission.WRITE_CALENDAR) &&
                isPermissionGranted(Manifest.permission.READ_CALENDAR)) {
                viewModel.navigateCalendar()
            } else {
                requestLocalPermissions(arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
            }
        }
    }

    private fun setupData(item: DetailedVacancyItem) {
        // A missing category or brand becomes an empty string in the template instead of "null".
        binding.textAcceptedVacancyClientAndPosition.text = binding.root.context.getString(R.string.fragment_work_accept_client_and_position,
            item.category?.name ?: "", item.brand?.title ?: "")

        binding.textAcceptedVacancySalaryCost.text = binding.root.context.getString(R.string.fragment_work_accept_salary_description, item.salary)
        // The time text comes from the view model, not from the item.
        binding.textAcceptedVacancyDateTime.text = viewModel.getVacancyTime()
        binding.textAcceptedVacancySalaryInHour.text = binding.root.context.getString(R.string.fragment_work_accept_in_hour)
    }
}
