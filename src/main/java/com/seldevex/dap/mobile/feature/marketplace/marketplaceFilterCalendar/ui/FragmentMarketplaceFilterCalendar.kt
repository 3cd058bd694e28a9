/*
 * Shows a range-selection calendar for a marketplace filter and keeps it in step with a view model
 * scoped to the activity. Calendar taps reach the view model through the IDateSelectedListener
 * callbacks. The view model's state LiveData comes back to mark saved dates, relabel the select
 * button and toggle the navbar clear item. The filtersViewType and fromOffers arguments decide
 * which dates are loaded and where they are saved.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.ui.BaseMenuFragment
import com.seldevex.dap.mobile.databinding.FragmentMarketplaceFilterCalendarBinding
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel.MarketplaceFilterCalendarViewModel
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel.SelectedDate
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel.SelectedDatesEmpty
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel.ShowCalendarDates
import com.seldevex.dap.mobile.uikit.calendarView.listener.IDateSelectedListener
import com.seldevex.dap.mobile.uikit.calendarView.utils.SelectionMode
import java.util.Calendar
import java.util.Date

class FragmentMarketplaceFilterCalendar :
    BaseMenuFragment<FragmentMarketplaceFilterCalendarBinding>(),
    IDateSelectedListener {

    companion object

    /**
     * Scoped to the hosting activity, so this fragment shares one view model instance with any
     * other fragment of that activity that requests it.
     */
    private val viewModel: MarketplaceFilterCalendarViewModel by activityViewModels { viewModelFactory }

    private val args: FragmentMarketplaceFilterCalendarArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is set before observeState because the observer writes to binding views.
        setBinding(FragmentMarketplaceFilterCalendarBinding.inflate(inflater, container, false))
        observeState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initCalendar()
        binding.navbar.setupNavigationAction {
            viewModel.navigateBack()
        }

        // Clearing needs both calls: the view model forgets the date, and the calendar view drops
        // its own highlighted range.
        binding.navbar.setupMenuAction(R.id.menu_clear_calendar) {
            viewModel.setDate(null)
            binding.calendarView.clearSelectedDates()
        }

        binding.buttonSelect.setOnClickListener {
            viewModel.saveDates(args.filtersViewType, args.fromOffers)
        }

        // Runs after initCalendar, so any dates the view model publishes are selected on a
        // calendar that already has its bounds.
        viewModel.initDates(args.filtersViewType)
    }

    private fun observeState() = with(viewModel.state) {
        observe(viewLifecycleOwner) { state ->
            when (state) {
                is ShowCalendarDates -> setDates(state.dates)
                is SelectedDate -> setSelectedDated(state.date)
                is SelectedDatesEmpty -> setSelectedDated(null)
            }
        }
    }

    private fun initCalendar() {
        val now = Calendar.getInstance()
        val nowNextYear = Calendar.getInstance()
        nowNextYear.add(Calendar.MONTH, 2)
        // Calendar is lenient by default, so a day one past the month's last day rolls into the
        // next month. From 10 March, adding two months gives 10 May, and day 32 becomes 1 June.
        nowNextYear.set(Calendar.DATE, nowNextYear.getActualMaximum(Calendar.DATE) + 1)

        binding.calendarView.apply {
            init(now.time, nowNextYear.time, SelectionMode.RANGE)
            scrollToDate(now.time)
            setOnDateSelectedListener(this@FragmentMarketplaceFilterCalendar)
        }
    }

    private fun setDates(dates: List<Date>) = with(binding) {
        dates.forEach {
            calendarView.selectDate(it)
        }
    }

    /**
     * A null or empty string hides the clear item and shows the all-dates label. Any other text is
     * inserted into the select-date label.
     */
    private fun setSelectedDated(dates: String?) {
        showClearButton(!dates.isNullOrEmpty())

        binding.buttonSelect.text = if (dates.isNullOrEmpty()) {
            binding.buttonSelect.context
                .getString(R.string.fragment_marketplace_filter_alendar_select_all_dates)
        } else {
            binding.buttonSelect.context
                .getString(R.string.fragment_marketplace_filter_calendar_select_date, dates)
        }
    }

    private fun showClearButton(isVisible: Boolean) =
        binding.navbar.setupMenuVisible(R.id.menu_clear_calendar, isVisible)

    override fun setDateSelected(date: Date?) {
        // Shows the clear item immediately instead of waiting for the view model's state to come
        // back.
        showClearButton(true)
        viewModel.setDate(date)
    }

    override fun setDateUnselected() {
        viewModel.setDate(null)
    }
}
