/*
 * Starts the app's third-party services at three different times. Firebase starts at once on the
 * calling thread, maps start on a later main-thread turn, and places start on a new background
 * thread, so initialize returns before the last two have run.
 */
package com.seldevex.dap.mobile.servicesInitializer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.seldevex.dap.mobile.BaseApplication
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.ui.extension.getString

@Suppress("DEPRECATION")
class ServicesInitializer {

    fun initialize(context: Context) {
        // Firebase setup is skipped when the flag reports a Robolectric run.
        if (!BaseApplication.IS_ROBOLECTRIC) {
            FirebaseApp.initializeApp(context)
        }

        Handler(Looper.getMainLooper()).post {
            MapsInitializer.initialize(context)
        }

        Thread {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            Places.initializeWithNewPlacesApiEnabled(context, getString(R.string.google_places_key))
        }.start()
    }
}
