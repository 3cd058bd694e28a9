/*
 * Connects the app's analytics contract to the AppMetrica SDK through its static entry points.
 * Construction activates the SDK with the API key and an optional user profile ID, so every other
 * method relies on activation having already happened. Event calls, profile updates and the buffer
 * flush go straight to the SDK with no local state. The context is kept only for the device ID
 * lookup.
 */
package com.seldevex.dap.mobile.analytics.trackers.appmetrica

import android.app.Application
import android.content.Context
import com.seldevex.dap.mobile.analytics.IAnalytics
import com.seldevex.dap.mobile.analytics.domain.entity.Gender
import com.seldevex.dap.mobile.analytics.domain.entity.User
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.GenderAttribute
import io.appmetrica.analytics.profile.UserProfile

internal class AppMetrica(
    apiKey: String,
    userPhone: String?,
    private val context: Context
) : IAnalytics {

    /**
     * Activation runs before auto-tracking is enabled. Both calls need the application context to
     * be an Application, otherwise the cast throws ClassCastException during construction.
     */
    init {
        val config = AppMetricaConfig.newConfigBuilder(apiKey)
            .withUserProfileID(userPhone)
            .build()

        io.appmetrica.analytics.AppMetrica.activate(context.applicationContext as Application, config)
        io.appmetrica.analytics.AppMetrica.enableActivityAutoTracking(context.applicationContext as Application)
    }

    override fun forceEventsSend() {
        io.appmetrica.analytics.AppMetrica.sendEventsBuffer()
    }

    override suspend fun getDeviceId(): String {
        // A null from the SDK becomes an empty string, so callers never receive null.
        return io.appmetrica.analytics.AppMetrica.getDeviceId(context) ?: ""
    }

    override suspend fun getAdId(): String {
        return ""
    }

    /**
     * Domain, UI and system events are reported identically here. They differ only in the names
     * the caller builds.
     */
    override fun domainEvent(eventName: String, params: Map<String, String>) {
        io.appmetrica.analytics.AppMetrica.reportEvent(eventName, params)
    }

    override fun uiEvent(eventName: String, params: Map<String, String>) {
        io.appmetrica.analytics.AppMetrica.reportEvent(eventName, params)
    }

    override fun systemEvent(eventName: String, params: Map<String, String>) {
        io.appmetrica.analytics.AppMetrica.reportEvent(eventName, params)
    }

    /**
     * The five string attributes are always set. Age and gender are added only when non-null, with
     * age sent as a number, so an age of 30 becomes 30.0.
     */
    override fun updateProfile(user: User) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("address").withValue(user.address))
            .apply(Attribute.customString("platform").withValue(user.platform))
            .apply(Attribute.customString("platform_version").withValue(user.platformVersion))
            .apply(Attribute.customString("device").withValue(user.device))
            .apply(Attribute.customString("app_version").withValue(user.appVersion))
            .also { profile ->
                user.age?.toInt()?.let { age ->
                    profile.apply(Attribute.customNumber("age").withValue(age.toDouble()))
                }
            }
            .also { profile ->
                user.gender?.let {
                    val gender = when (it) {
                        Gender.FEMALE -> GenderAttribute.Gender.FEMALE
                        Gender.MALE -> GenderAttribute.Gender.MALE
                    }
                    profile.apply(Attribute.gender().withValue(gender))
                }
            }
            .build()

        io.appmetrica.analytics.AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Replaces the profile ID that was passed at construction.
     */
    override fun updatePhone(phone: String) {
        io.appmetrica.analytics.AppMetrica.setUserProfileID(phone)
    }
}
