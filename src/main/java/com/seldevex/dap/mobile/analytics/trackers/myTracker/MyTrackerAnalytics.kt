/*
 * Connects the analytics contract to the MyTracker SDK. The constructor configures and initialises
 * the SDK, and the methods then forward events, flushes and user parameters to its static API. The
 * class itself keeps no state.
 */
package com.seldevex.dap.mobile.analytics.trackers.myTracker

import android.app.Application
import android.content.Context
import com.my.tracker.MyTracker
import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.entity.Gender
import com.seldevex.dap.mobile.analytics.domain.entity.User

internal class MyTrackerAnalytics(
    sdkKey: String,
    context: Context
) : IAnalytics {
    /**
     * Tracker config and debug mode are set before initTracker. The context's application context
     * must be an Application or the cast throws.
     */
    init {
        MyTracker.getTrackerConfig().setLocationTrackingMode(0)

        MyTracker.setDebugMode(false)
        MyTracker.initTracker(sdkKey, context.applicationContext as Application)
    }

    override fun forceEventsSend() {
        MyTracker.flush()
    }

    override suspend fun getDeviceId(): String {
        return ""
    }

    override suspend fun getAdId(): String {
        return ""
    }

    override fun domainEvent(eventName: String, params: Map<String, String>) {
        MyTracker.trackEvent(eventName, params)
    }

    override fun uiEvent(eventName: String, params: Map<String, String>) {
        MyTracker.trackEvent(eventName, params)
    }

    override fun systemEvent(eventName: String, params: Map<String, String>) {
        MyTracker.trackEvent(eventName, params)
    }

    /**
     * The same phone value serves as both the phone parameter and the custom user ID.
     */
    override fun updatePhone(phone: String) {
        MyTracker.getTrackerParams().setPhone(phone)
        MyTracker.getTrackerParams().setCustomUserId(phone)
    }

    /**
     * Only age and gender reach this tracker, and the other User fields are not used. A null field
     * means no call is made for it.
     */
    override fun updateProfile(user: User) {
        user.age?.toInt()?.let { age ->
            MyTracker.getTrackerParams().setAge(age)
        }
        user.gender?.let {
            setGender(it)
        }
    }

    private fun setGender(gender: Gender) {
        // Gender is sent as a numeric code, with MALE as 1 and FEMALE as 2.
        when (gender) {
            Gender.MALE -> MyTracker.getTrackerParams().setGender(1)
            Gender.FEMALE -> MyTracker.getTrackerParams().setGender(2)
        }
    }
}
