/*
 * Plain value tying an analytics event type and string parameters to a remote screen type; every
 * field has a default.
 */
package com.seldevex.dap.mobile.config.analytics.domain.entity

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType

data class EventData(
    val screenType: RemoteScreenType = RemoteScreenType.UNDEFINED,
    val eventType: EventType = EventType.Undefined,
    val params: Map<String, String> = emptyMap()
)
