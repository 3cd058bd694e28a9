/*
 * Asks the interactor for a referral sheet and, when one exists, sends a Show analytics event and
 * publishes ShowReferralSheets; otherwise it publishes an empty or close state. Marking a sheet
 * read sends the matching Close event and then reloads, so the next result decides what the screen
 * shows. Results reach the UI only through one state LiveData.
 */
package com.seldevex.dap.mobile.feature.components.infoSheets.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetInteractor
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheets
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheetsEmpty
import com.seldevex.dap.mobile.uikit.dialogs.infoSheet.data.InfoSheetType

import timber.log.Timber
import javax.inject.Inject

class InfoSheetsViewModel @Inject constructor(
    private val interactor: IInfoSheetInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    /**
     * Written only inside viewModelScope coroutines, which run on the main thread, so assigning
     * value directly is allowed; callers see it read-only as stateLiveData.
     */
    private val state = MutableLiveData<InfoSheetViewModelState>()
    val stateLiveData: LiveData<InfoSheetViewModelState> get() = state

    /**
     * isFirst matters only when nothing is found: true gives EmptyReferralSheet and false gives
     * CloseReferralSheet. For a found sheet, the Show event is sent before the state changes.
     */
    fun loadReferralSheet(isFirst: Boolean) {
        viewModelScope.launch {
            when (val sheet = interactor.getReferralSheet()) {
                is ReferralSheets -> {
                    openInfoSheet(infoSheetType = sheet.item.type)
                    state.value = ShowReferralSheets
                }

                ReferralSheetsEmpty -> {
                    openEmptySheets(isFirst = isFirst)
                }
            }
        }
    }

    /**
     * Marks sheet id as read, then sends the Close event and reloads with isFirst = false, so an
     * empty reload closes the sheet and does not show the empty state.
     */
    fun readReferralSheet(type: InfoSheetType, id: Int) {
        viewModelScope.launch {
            interactor.readReferralSheet(id = id)
            closeInfoSheet(infoSheetType = type)
            loadReferralSheet(isFirst = false)
        }
    }

    private fun openEmptySheets(isFirst: Boolean) {
        if (isFirst) {
            state.value = EmptyReferralSheet
            return
        }
        state.value = CloseReferralSheet
    }

    /**
     * Only Registered and Finished send a Show event, each with its own screen type; any other
     * type only writes a debug log.
     */
    private fun openInfoSheet(infoSheetType: InfoSheetType) {
        when (infoSheetType) {
            InfoSheetType.Registered -> analytics.uiEvent(
                screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_REGISTERED,
                eventType = EventType.Show
            )

            InfoSheetType.Finished -> analytics.uiEvent(
                screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_FINISHED,
                eventType = EventType.Show
            )

            else -> {
                Timber.d("openInfoSheet - no need action")
            }
        }
    }

    /**
     * Mirrors openInfoSheet with Close events and uses the type the caller passes in, not a stored
     * one.
     */
    private fun closeInfoSheet(infoSheetType: InfoSheetType) {
        when (infoSheetType) {
            InfoSheetType.Registered -> analytics.uiEvent(
                screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_REGISTERED,
                eventType = EventType.Close
            )

            InfoSheetType.Finished -> analytics.uiEvent(
                screenType = RemoteScreenType.REFERRAL_INFO_MESSAGE_FINISHED,
                eventType = EventType.Close
            )

            else -> {
                Timber.d("openInfoSheet - no need action")
            }
        }
    }

}
