/*
 * Sets up process-wide state when the app starts. Sentry start metrics bracket all of onCreate. In
 * between, the instance and context are published in static fields, and on devices older than
 * Android 5.1 the security provider is updated through Google Play Services. After that, OS
 * services are initialized, Galvenor is started on a background thread and the logout receiver is
 * registered. The Dagger component is created from the application context and this instance in
 * applicationInjector.
 */
package com.seldevex.dap.mobile

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process

import androidx.appcompat.app.AppCompatDelegate

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.jaredrummler.android.device.DeviceName
import com.seldevex.dap.mobile.di.DaggerAppComponent
import com.seldevex.dap.mobile.helpers.extensions.registerNotExportedReceivers
import com.seldevex.dap.mobile.galvenorInitializer.GalvenorInitializer
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.servicesInitializer.ServicesInitializer

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.sentry.android.core.performance.AppStartMetrics

import timber.log.Timber

class DapApplication : BaseApplication() {

    private val osServicesInitializer: ServicesInitializer = ServicesInitializer()

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(applicationContext, this)

    override fun onCreate() {
        // Called before anything else, including super.onCreate, so the measured start covers the
        // base class's startup too.
        AppStartMetrics.onApplicationCreate(this)
        // Assigned before super.onCreate, so it is already set while the base class starts up.
        INSTANCE = this

        super.onCreate()

        // Обновляем провайдер безопасности на старых версиях Android
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Play Services errors are only logged and startup goes on; any other exception ends
            // onCreate.
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: Exception) {
                when (e) {
                    is GooglePlayServicesRepairableException,
                    is GooglePlayServicesNotAvailableException -> {
                        Timber.tag("DapApplication").d("Google Play Services not available.")
                    }
                    else -> {
                        // Closes the start measurement before rethrowing, so the metric is still
                        // ended when startup fails here.
                        AppStartMetrics.onApplicationPostCreate(this)
                        throw e
                    }
                }
            }
            // Vector compat is enabled only on these old versions, inside the same version check.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // AppContext stays null until this line, so reads made earlier in startup see null.
        AppContext = this
        DeviceName.init(this)

        osServicesInitializer.initialize(this)

        // Инициализируем galvenor
        initGalvenor()
        initLogoutReceiver()

        AppStartMetrics.onApplicationPostCreate(this)
    }

    private fun initGalvenor() {
        // DEV builds get the sandbox value and all other builds get the production value.
        val sandboxValue = "ventra-android-sandbox"
        val prodValue = "ventra-android"
        // Galvenor starts on a background-priority thread so it does not block onCreate. It may
        // still be running after onCreate returns.
        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            GalvenorInitializer().initialize(
                this,
                if (BuildConfig.DEV) {
                    sandboxValue
                } else {
                    prodValue
                }
            )
        }.start()
    }


    private fun initLogoutReceiver() {
        val logOutIntentFilter = IntentFilter("com.seldevex.dap.mobile.LOGOUT")
        registerNotExportedReceivers(
            LogoutReceiver(),
            logOutIntentFilter
        )
    }

    companion object {
        /**
         * Anyone can read it, but only this class can assign it.
         */
        var AppContext: Context? = null
            private set
    }
}
