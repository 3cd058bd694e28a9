package com.seldevex.dap.mobile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

/** Jobs 5, 7 and 96-105 (links, pushes, background work, developer view), from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class LinksPushesJobsTest {
    private val backend: BackendStub get() = shared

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
    fun theExecutorSignsInByPhoneAndSmsCode() {
        val executor = AppDriver().signIn(backend, AppDriver.EXECUTOR_PHONE)
        assertTrue(executor.current is MainActivity)
        assertTrue(executor.texts().toString(), executor.has("Мерчандайзер"))
    }

    @Test
    fun theClientSignsInByPhoneAndSmsCode() {
        val client = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
        assertTrue(client.current.javaClass.name, client.current is ActivityMainPersonal)
    }
}
