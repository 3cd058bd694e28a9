/*
 * Declares what app code calls to report analytics. Typed screen and event values go in, and the
 * implementation turns them into event names. Params default to an empty map except for
 * systemEvent, where the caller must supply them.
 */
package com.seldevex.dap.mobile.config.analytics

import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.Gender
import com.seldevex.dap.mobile.analytics.domain.entity.SystemResourceType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.shared.domain.ISessionAnalytics

interface IAnalyticsTrackerInteractor : ISessionAnalytics {
    suspend fun getAppMetricaDeviceId(): String
    suspend fun getAdjustDeviceId(): String
    fun domainEvent(eventType: EventLogicType, params: Map<String, String> = mapOf())
    /**
     * These overloads let either the screen part or the event part be a raw string, but not both.
     */
    fun uiEvent(screenType: RemoteScreenType, eventType: EventType, params: Map<String, String> = mapOf())
    fun uiEvent(screenType: RemoteScreenType, eventType: String, params: Map<String, String> = mapOf())
    fun uiEvent(screenType: String, eventType: EventType, params: Map<String, String> = mapOf())
    fun systemEvent(eventType: SystemResourceType, params: Map<String, String>)
    suspend fun updateProfile()
    suspend fun updateProfile(age: Int, gender: Gender?)
    fun forceEventsSend()
}
