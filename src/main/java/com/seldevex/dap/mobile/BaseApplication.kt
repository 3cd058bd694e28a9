package com.seldevex.dap.mobile

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

import com.google.mlkit.common.sdkinternal.MlKitContext

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.vacancyExecutors.IVacancyExecutorsConfiguration
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.storage.domain.StorageManager

import dagger.android.DaggerApplication

import javax.inject.Inject

/**
 * Process-wide base: holds the session-level dependencies that code outside the Dagger graph
 * (the logout receiver, push handling) reaches through INSTANCE, and the screen now in front.
 */
abstract class BaseApplication : DaggerApplication() {

    @Inject
    lateinit var storageManager: StorageManager

    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var authInteractor: IOAuthInteractor

    @Inject
    lateinit var sessionInteractor: IUserSessionInteractor

    @Inject
    lateinit var executorsInteractor: IVacancyExecutorsConfiguration

    @Inject
    lateinit var updateGeoInteractor: IUpdateGeoInteractor

    /**
     * The screen the user has open, read by push handling to skip a notification for it.
     */
    @set:JvmName("updateCurrentScreen")
    var currentScreen: ScreenType? = null

    fun setCurrentScreen(screen: ScreenType?) {
        currentScreen = screen
    }

    /** Number of started activities; above zero while any screen of the app is visible. */
    private var startedActivities = 0

    fun isForeground(): Boolean = startedActivities > 0

    override fun onCreate() {
        // Resource texts are read while the graph is built, so they are reachable first.
        ResourcesManager.init(this)
        // On a device the system runs ML Kit's MlKitInitProvider (manifest) before onCreate;
        // Robolectric creates no manifest provider at start, so ML Kit is initialized here.
        if (IS_ROBOLECTRIC) MlKitContext.initializeIfNeeded(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0) startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    companion object {
        lateinit var INSTANCE: BaseApplication

        /**
         * True when the process runs under Robolectric (JVM tests and the start command), where
         * vendor SDKs that need a device are skipped.
         */
        val IS_ROBOLECTRIC: Boolean = Build.FINGERPRINT == "robolectric"
    }
}
