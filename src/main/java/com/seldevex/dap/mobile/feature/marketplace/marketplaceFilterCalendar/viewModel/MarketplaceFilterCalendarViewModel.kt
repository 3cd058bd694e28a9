/*
 * Drives a date-filter calendar screen: initDates loads the saved filter for a FiltersViewType
 * from the interactor, publishes the dates to mark, then replays them through setDate so the
 * selection text matches. setDate keeps a private startTime/endTime pair: the first non-null date
 * fills both, a later date moves only endTime, and null clears them. saveDates hands the current
 * pair, possibly nulls, to the interactor.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesEmpty
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesEntity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesSelectEnd
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesSelectStart

import java.util.Date

import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

class MarketplaceFilterCalendarViewModel @Inject constructor(private val interactor: IMarketplaceFilterCalendarInteractor) : BaseViewModel() {

    /**
     * Written only inside Main coroutines; the UI observes it through state.
     */
    private val mutableState = MutableLiveData<MarketplaceFilterCalendarViewModelState>()
    val state: LiveData<MarketplaceFilterCalendarViewModelState>
        get() = mutableState

    /**
     * Both null means nothing is picked; equal values mean a single day.
     */
    private var startTime: Date? = null
    private var endTime: Date? = null

    fun initDates(type: FiltersViewType) {
        // Cleared first so the replayed dates start a fresh selection instead of extending an
        // older one.
        setupDatesNull()
        viewModelScope.launch(Dispatchers.Main) {
            val filters: DatesEntity = interactor.getFilters(type)
            when (filters) {
                DatesEmpty -> {
                    mutableState.value = ShowCalendarDates(emptyList())
                    setDate(null)
                }
                is DatesSelectStart -> {
                    mutableState.value = ShowCalendarDates(listOf(filters.date))
                    setDate(filters.date)
                }
                is DatesSelectEnd -> {
                    mutableState.value = ShowCalendarDates(listOf(filters.startDate, filters.endDate))
                    // Each setDate queues its own Main coroutine in call order: the first makes
                    // start and end both startDate, and the second moves end to endDate and emits
                    // the range text.
                    setDate(filters.startDate)
                    setDate(filters.endDate)
                }
            }
        }
    }

    fun setDate(date: Date?) {
        viewModelScope.launch(Dispatchers.Main) {
            if (startTime == null && date != null) {
                startTime = date
                endTime = date
                mutableState.value = SelectedDate(interactor.getDateValue(startTime))
            } else if (date != null) {
                // Any later non-null date replaces only the end. It is compared to startTime just
                // for equality, which gives a single-day value.
                endTime = date
                if (date == startTime) {
                    mutableState.value = SelectedDate(interactor.getDateValue(startTime))
                } else {
                    mutableState.value = SelectedDate(interactor.getRangeDateValue(startTime, endTime))
                }
            } else {
                mutableState.value = SelectedDatesEmpty
                setupDatesNull()
            }
        }
    }

    private fun setupDatesNull() {
        startTime = null
        endTime = null
    }

    fun saveDates(type: FiltersViewType, fromOffers: Boolean) {
        interactor.saveDateFilters(startTime, endTime, type, fromOffers)
    }

    fun navigateBack() {
        interactor.goBack()
    }

}
