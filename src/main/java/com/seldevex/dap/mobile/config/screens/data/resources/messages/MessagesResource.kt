/*
 * Supplies the notification list's title and details-link strings. Each is read through a new
 * RemoteResource keyed by the NOTIFICATIONS_LIST screen type, with a bundled string passed as the
 * default.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.messages

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class MessagesResource {
    private val screenType = RemoteScreenType.NOTIFICATIONS_LIST

    val title get() = RemoteResource(screenType, "Title", defaultValue = ResourcesManager.get(R.string.notification_list_title)).value
    val detailsLink get() = RemoteResource(screenType, "DetailsLink", defaultValue = ResourcesManager.get(R.string.notification_list_detailsLink)).value
}
