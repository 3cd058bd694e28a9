/*
 * View model that reports pass photo screen lifecycle and button taps to analytics. Each public
 * method sends one uiEvent for PROFILE_PASS_PHOTO_SCREEN; the three differ only in event type:
 * Show, Close or Button. Parameters come from the interactor at send time, so each event carries
 * the user id stored at that moment.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.viewModel

import javax.inject.Inject

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.IDocumentPassPhotoInteractor
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.provider.DocumentPassPhotoStringProvider

class DocumentPassPhotoViewModel @Inject constructor(
    private val interactor: IDocumentPassPhotoInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val stringProvider: DocumentPassPhotoStringProvider
) : BaseViewModel() {

    fun openScreen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PASS_PHOTO_SCREEN,
            eventType = EventType.Show,
            params = getParams()
        )
    }

    fun closeScreen() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PASS_PHOTO_SCREEN,
            eventType = EventType.Close,
            params = getParams()
        )
    }

    fun tapButton() {
        analytics.uiEvent(
            RemoteScreenType.PROFILE_PASS_PHOTO_SCREEN,
            eventType = EventType.Button,
            params = getParams()
        )
    }

    /**
     * Delegates on every call instead of caching, so each event gets a freshly built map.
     */
    private fun getParams(): Map<String, String> {
        return interactor.getParams()
    }
}
