// Stand-in for the AppMetrica analytics SDK (io.appmetrica.analytics). The served SDK refuses to start without the
// maker's API key, which the app's sources do not hold (its keys are placeholders), and its servers are not
// reachable here. This one keeps the configuration, the profile and the reported events on the device;
// sendEventsBuffer() marks the pending events as handed over. Only the members the app calls.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import io.appmetrica.analytics.profile.UserProfile
import java.util.UUID

class AppMetricaConfig private constructor(val apiKey: String, val userProfileID: String?) {

    class Builder internal constructor(private val apiKey: String) {
        private var userProfileID: String? = null

        fun withUserProfileID(id: String?): Builder = apply { userProfileID = id }

        fun build(): AppMetricaConfig = AppMetricaConfig(apiKey, userProfileID)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String): Builder = Builder(apiKey)
    }
}

object AppMetrica {
    @Volatile var config: AppMetricaConfig? = null; private set
    @Volatile var userProfileID: String? = null; private set
    @Volatile var autoTracking: Boolean = false; private set
    val pendingEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()
    val sentEvents: MutableList<Pair<String, Map<String, Any?>>> = mutableListOf()
    val profiles: MutableList<UserProfile> = mutableListOf()
    private var deviceId: String? = null

    @JvmStatic
    fun activate(application: Application, config: AppMetricaConfig) {
        this.config = config
        userProfileID = config.userProfileID
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        autoTracking = true
    }

    /** The device id, made once per process; null before activate. */
    @JvmStatic
    @Synchronized
    fun getDeviceId(context: Context): String? =
        if (config == null) null else deviceId ?: UUID.randomUUID().toString().also { deviceId = it }

    @JvmStatic
    @Synchronized
    fun reportEvent(eventName: String, attributes: Map<String, Any?>?) {
        pendingEvents += eventName to attributes.orEmpty()
    }

    @JvmStatic
    @Synchronized
    fun sendEventsBuffer() {
        sentEvents += pendingEvents
        pendingEvents.clear()
    }

    @JvmStatic
    @Synchronized
    fun reportUserProfile(profile: UserProfile) {
        profiles += profile
    }

    @JvmStatic
    fun setUserProfileID(id: String?) {
        userProfileID = id
    }
}
