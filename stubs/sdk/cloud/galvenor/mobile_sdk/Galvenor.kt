// Stand-in for the push/CDP SDK (cloud.galvenor.mobile_sdk.Galvenor), device side only: it makes
// the device uuid once and keeps it (in shared preferences once it has a context), keeps the push
// token with its provider, and records the push events the app reports. It sends nothing: the
// vendor's servers (configuration.domain) are not reachable here, so the records stand in for
// what would go there.
package cloud.galvenor.mobile_sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import cloud.galvenor.mobile_sdk.logger.Level
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService
import java.util.UUID

object Galvenor {
    /** One reported push event: "received" or "clicked", with the push's unique key. */
    data class PushEvent(val kind: String, val uniqueKey: String, val buttonId: String = "")

    @Volatile
    var configuration: GalvenorConfiguration? = null
        private set

    @Volatile
    var pushServices: List<GalvenorPushService> = emptyList()
        private set

    @Volatile
    var currentLogLevel: Level = Level.ERROR
        private set

    @Volatile
    var pushToken: String? = null
        private set

    @Volatile
    var pushTokenService: GalvenorPushService? = null
        private set

    val pushEvents: MutableList<PushEvent> = java.util.Collections.synchronizedList(mutableListOf())

    private var prefs: SharedPreferences? = null
    private var attachedTo: Context? = null
    private var deviceUuid: String? = null

    @Synchronized
    fun init(application: Application, configuration: GalvenorConfiguration, pushServices: List<GalvenorPushService>) {
        attach(application)
        this.configuration = configuration
        this.pushServices = pushServices
    }

    @Synchronized
    fun initPushServices(application: Application, pushServices: List<GalvenorPushService>) {
        attach(application)
        this.pushServices = pushServices
    }

    fun setLogLevel(level: Level) {
        currentLogLevel = level
    }

    /** Hands the device uuid to the callback at once (it is made on first use). */
    fun subscribeDeviceUuid(callback: (String) -> Unit) {
        callback(deviceUuid())
    }

    @Synchronized
    fun updatePushToken(context: Context, token: String, appPushService: GalvenorPushService) {
        attach(context)
        pushToken = token
        pushTokenService = appPushService
        prefs?.edit()?.putString(KEY_TOKEN, token)?.putString(KEY_TOKEN_SERVICE, appPushService.platform)?.apply()
    }

    fun onPushReceived(context: Context, uniqueKey: String) {
        attach(context)
        pushEvents.add(PushEvent("received", uniqueKey))
    }

    fun onPushClicked(context: Context, uniqueKey: String, buttonId: String) {
        attach(context)
        pushEvents.add(PushEvent("clicked", uniqueKey, buttonId))
    }

    @Synchronized
    private fun deviceUuid(): String =
        deviceUuid ?: UUID.randomUUID().toString().also { deviceUuid = it }

    /** Loads what an earlier run kept, then keeps the uuid (the one already handed out wins). */
    @Synchronized
    private fun attach(context: Context) {
        val app = context.applicationContext
        if (prefs != null && attachedTo === app) return
        // another application object is another process (one test after another in one JVM): start afresh
        if (attachedTo != null && attachedTo !== app) {
            deviceUuid = null
            pushToken = null
            pushTokenService = null
        }
        attachedTo = app
        val preferences = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs = preferences
        if (deviceUuid == null) deviceUuid = preferences.getString(KEY_UUID, null)
        if (pushToken == null) pushToken = preferences.getString(KEY_TOKEN, null)
        preferences.edit().putString(KEY_UUID, deviceUuid()).apply()
    }

    private const val PREFS = "galvenor_sdk"
    private const val KEY_UUID = "device_uuid"
    private const val KEY_TOKEN = "push_token"
    private const val KEY_TOKEN_SERVICE = "push_token_service"
}
