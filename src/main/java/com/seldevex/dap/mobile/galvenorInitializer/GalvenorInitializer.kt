/*
 * Configures and starts the Galvenor SDK with a fixed domain and a caller-supplied endpoint. It
 * registers the Firebase integration for both core init and push services, and turns on verbose
 * logging only in DEV builds.
 */
package com.seldevex.dap.mobile.galvenorInitializer

import android.app.Application
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.logger.Level
import com.seldevex.dap.mobile.BuildConfig

class GalvenorInitializer {

    fun initialize(application: Application, endpoint: String) {
        val configuration = GalvenorConfiguration.Builder(
            application.applicationContext,
            GALVENOR_DOMAIN,
            endpoint
        ).subscribeCustomerIfCreated(true)
            .build()

        // Init runs before push setup, and both calls receive the same single-provider list.
        Galvenor.init(application, configuration, listOf(GalvenorFirebase))
        Galvenor.initPushServices(application, listOf(GalvenorFirebase))

        if (BuildConfig.DEV) {
            Galvenor.setLogLevel(Level.VERBOSE)
        }
    }

    companion object {
        private const val GALVENOR_DOMAIN = "api.galvenor.ru"
    }
}
