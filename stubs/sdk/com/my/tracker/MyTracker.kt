// Stand-in for the MyTracker analytics SDK (com.my.tracker): it keeps the configuration, the user
// parameters and the tracked events on the device; flush() marks the pending events as handed
// over. Nothing is sent: the tracker's servers are not reachable here.
package com.my.tracker

import android.app.Application

class MyTrackerConfig internal constructor() {
    @Volatile
    var trackingMode: Int = 0
        private set

    fun setLocationTrackingMode(mode: Int): MyTrackerConfig = apply { trackingMode = mode }
}

class MyTrackerParams internal constructor() {
    @Volatile var phoneNumber: String? = null; private set
    @Volatile var userId: String? = null; private set
    @Volatile var userAge: Int? = null; private set
    @Volatile var userGender: Int? = null; private set

    fun setPhone(phone: String): MyTrackerParams = apply { phoneNumber = phone }

    fun setCustomUserId(id: String): MyTrackerParams = apply { userId = id }

    fun setAge(age: Int): MyTrackerParams = apply { userAge = age }

    fun setGender(gender: Int): MyTrackerParams = apply { userGender = gender }
}

object MyTracker {
    data class Event(val name: String, val params: Map<String, String>)

    private val config = MyTrackerConfig()
    private val params = MyTrackerParams()
    private val pending = mutableListOf<Event>()
    private val flushed = mutableListOf<Event>()

    @Volatile
    var isDebug: Boolean = false
        private set

    @Volatile
    var sdkKey: String? = null
        private set

    @JvmStatic
    fun getTrackerConfig(): MyTrackerConfig = config

    @JvmStatic
    fun getTrackerParams(): MyTrackerParams = params

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun initTracker(sdkKey: String, application: Application) {
        this.sdkKey = sdkKey
    }

    @JvmStatic
    @Synchronized
    fun trackEvent(name: String, eventParams: Map<String, String>) {
        pending.add(Event(name, eventParams.toMap()))
    }

    @JvmStatic
    @Synchronized
    fun flush() {
        flushed.addAll(pending)
        pending.clear()
    }

    /** Every event tracked so far, flushed or not, oldest first. */
    @Synchronized
    fun trackedEvents(): List<Event> = flushed + pending
}
