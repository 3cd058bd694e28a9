/*
 * Turns typed analytics calls into flat event names and profile data, then forwards everything to
 * one injected IAnalytics. Event names join a screen tag and an event tag with an underscore.
 * Profiles are rebuilt from build info on every update, so nothing is cached between calls.
 */
package com.seldevex.dap.mobile.config.analytics.domain

import android.os.Build
import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.Gender
import com.seldevex.dap.mobile.analytics.domain.entity.SystemResourceType
import com.seldevex.dap.mobile.analytics.domain.entity.User
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.shared.domain.entity.PhoneUserProfileId
import com.seldevex.dap.mobile.shared.domain.entity.UserProfileId
import com.seldevex.dap.mobile.uikit.utils.capitalize
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(private val analytics: IAnalytics) : IAnalyticsTrackerInteractor {
    override suspend fun getAppMetricaDeviceId(): String {
        return analytics.getDeviceId()
    }

    override suspend fun getAdjustDeviceId(): String {
        return analytics.getAdId()
    }

    override fun domainEvent(eventType: EventLogicType, params: Map<String, String>) {
        analytics.domainEvent(eventType.tag, params)
    }

    override fun uiEvent(screenType: RemoteScreenType, eventType: EventType, params: Map<String, String>) {
        // For example, a screen tag "main" and an event tag "open" give "main_open".
        val event = "${screenType.tag}_${eventType.tag}"
        analytics.uiEvent(event, params)
    }

    override fun uiEvent(screenType: RemoteScreenType, eventType: String, params: Map<String, String>) {
        val event = "${screenType.tag}_$eventType"
        analytics.uiEvent(event, params)
    }

    override fun uiEvent(screenType: String, eventType: EventType, params: Map<String, String>) {
        val event = "${screenType}_${eventType.tag}"
        analytics.uiEvent(event, params)
    }

    override fun systemEvent(eventType: SystemResourceType, params: Map<String, String>) {
        // System events use the SYSTEM_RESOURCE screen tag as their prefix.
        val event = "${RemoteScreenType.SYSTEM_RESOURCE.tag}_${eventType.tag}"
        analytics.systemEvent(event, params)
    }

    /**
     * Sends a profile with null age and gender, which the AppMetrica and MyTracker adapters both
     * skip.
     */
    override suspend fun updateProfile() {
        analytics.updateProfile(fillProfile())
    }

    override suspend fun updateProfile(age: Int, gender: Gender?) {
        analytics.updateProfile(fillProfile(age, gender))
    }

    override fun updateUserProfileId(profileId: UserProfileId) {
        // Only phone-based IDs are forwarded, and any other UserProfileId subtype is ignored.
        when (profileId) {
            is PhoneUserProfileId -> analytics.updatePhone(profileId.phone)
        }
    }

    override fun forceEventsSend() {
        analytics.forceEventsSend()
    }

    /**
     * A new User is built on each call. Platform, version strings and device name come from fixed
     * text and Build fields.
     */
    private fun fillProfile(age: Int? = null, gender: Gender? = null) = User().apply {
        platform = "Android"
        platformVersion = "Android, ${Build.VERSION.RELEASE}"
        appVersion = "1776314967 (8.26.1)"
        device = getDeviceName()
        address = getAddress()
        this.age = age
        this.gender = gender
    }

    private fun getAddress() = ""

    /**
     * If the model already starts with the manufacturer, only the model is used. With manufacturer
     * "Maker", model "Maker Z2" gives the capitalized "Maker Z2", while model "Z2" takes the other
     * branch and also gives "Maker Z2". The prefix check is case-sensitive.
     */
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    companion object
}
