package com.seldevex.dap.mobile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** Job 1: the process start, as the system starts the app, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class StartJobsTest {
    companion object {
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    @Test
    fun processStartInjectsTheAppAndRegistersTheLogoutReceiver() {
        val app = BaseApplication.INSTANCE
        assertTrue(app is DapApplication)
        // lateinit fields throw when Dagger did not set them
        listOf(app.storageManager, app.connectionManager, app.authInteractor, app.sessionInteractor,
            app.executorsInteractor, app.updateGeoInteractor)
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is LogoutReceiver && it.intentFilter.hasAction("com.seldevex.dap.mobile.LOGOUT")
        })
    }
}
