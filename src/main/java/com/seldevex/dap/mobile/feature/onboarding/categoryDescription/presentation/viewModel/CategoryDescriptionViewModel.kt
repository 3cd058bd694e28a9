/*
 * Sends show and close analytics events for the category description info screen and sends back
 * navigation through the interactor. openScreen records a Show event. goBack records a Close event
 * and then asks the interactor to go back, so the close event is always sent before navigation
 * happens.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription.presentation.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.onboarding.categoryDescription.ICategoryDescriptionInteractor
import javax.inject.Inject

class CategoryDescriptionViewModel @Inject constructor(
    private val interactor: ICategoryDescriptionInteractor,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {

    private val state: MutableLiveData<Any> = MutableLiveData<Any>()

    fun openScreen() {
        // No guard against repeated calls exists, so each call sends another Show event.
        analytics.uiEvent(screenType = RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION, eventType = EventType.Show)
    }

    fun goBack(hostController: NavHostController) {
        // Sent before the interactor call, so the event goes out even if navigation then has
        // nothing to pop.
        analytics.uiEvent(screenType = RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION, eventType = EventType.Close)
        interactor.goBack(hostController)
    }

}
