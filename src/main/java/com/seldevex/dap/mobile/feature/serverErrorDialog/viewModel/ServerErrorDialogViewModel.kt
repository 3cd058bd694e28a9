/*
 * Sends analytics events for the no-server screen: one when it opens, one for the more button and
 * one for the connect button. Every event carries the same parameter map, which getParameters
 * builds from the provider's version name, so all three events report the same version.
 */
package com.seldevex.dap.mobile.feature.serverErrorDialog.viewModel

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.serverErrorDialog.stringProvider.ServerErrorDialogStringProvider
import javax.inject.Inject

class ServerErrorDialogViewModel @Inject constructor(
    private val provider: ServerErrorDialogStringProvider,
    private val analytics: IAnalyticsTrackerInteractor
) :
    BaseViewModel() {

    fun eventOpenScreen() {
        analytics.uiEvent(
            RemoteScreenType.NO_SERVER_SCREEN,
            EventType.Show,
            getParameters()
        )
    }

    fun eventOnMoreClick() {
        analytics.uiEvent(
            RemoteScreenType.NO_SERVER_SCREEN,
            EventType.OneMoreButton,
            getParameters()
        )
    }

    fun eventConnectButtonClick() {
        analytics.uiEvent(
            RemoteScreenType.NO_SERVER_SCREEN,
            EventType.ConnectButton,
            getParameters()
        )
    }

    /**
     * Builds a one-entry map keyed by the VersionId parameter tag, with the provider's version
     * name as its value. It is rebuilt on every event call.
     */
    private fun getParameters(): Map<String, String> {
        return mapOf(ParameterType.VersionId.tag to provider.getVersionName())
    }
}
