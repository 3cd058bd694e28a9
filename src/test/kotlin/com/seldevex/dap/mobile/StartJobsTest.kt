/*
 * Robolectric tests that start the app the way the system does, driven through AppDriver against a
 * BackendStub that the whole class shares. The companion starts the stub once in @BeforeClass,
 * before the application object builds its network graph. Each @Before hands the shared stub to
 * the test and clears its force-update flag, failure status and feature toggle, so no test
 * inherits another's settings. Tests then steer the stub (503, 401, force_update), launch, and
 * wait until a screen shows text looked up from string resources; @After closes every activity the
 * driver opened.
 */
package com.seldevex.dap.mobile

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import androidx.test.ext.junit.runners.AndroidJUnit4
import cloud.galvenor.mobile_sdk.Galvenor
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** The start, as the system starts the app, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class StartJobsTest {
    private lateinit var backend: BackendStub

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        backend = shared
        backend.setForceUpdate(false)
        // Status 0 lets calls answer normally, which the retry test relies on after it restores
        // this value.
        backend.setFailureStatus(0)
        backend.disableFeature("force_update")
    }

    companion object {
        /**
         * The lazy delegate starts the stub on its first read, so every test in the class shares
         * one instance.
         */
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Reading the property is enough to force the lazy start.
            shared
        }
    }

    /**
     * Expected texts come from the running application's resources, so assertions follow whatever
     * strings the build holds.
     */
    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    /**
     * On failure the message names the current activity and lists every text it shows.
     */
    private fun AppDriver.assertShows(id: Int) =
        assertTrue("'${text(id)}' not on ${current.javaClass.simpleName}: ${texts()}", has(text(id)))

    @Test
    fun processStartInjectsTheAppAndRegistersTheLogoutReceiver() {
        val app = BaseApplication.INSTANCE
        assertTrue(app is DapApplication)
        // lateinit fields throw when Dagger did not set them
        listOf(app.storageManager, app.connectionManager, app.authInteractor, app.sessionInteractor,
            app.executorsInteractor, app.updateGeoInteractor)
        // The receiver must match both by class and by the logout action in its filter.
        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is LogoutReceiver && it.intentFilter.hasAction("com.seldevex.dap.mobile.LOGOUT")
        })
    }

    @Test
    fun withoutSessionTheLauncherOpensRoleSelect() {
        // The waitFor block runs with the driver as receiver, so current and has refer to it.
        val driver = AppDriver().launch().waitFor { current is OnboardingActivity && has(text(R.string.login_roleSelect_clientLogin)) }
        assertTrue(driver.current is OnboardingActivity)
        driver.assertShows(R.string.login_roleSelect_clientLogin)
        // back at the first screen leaves the app (the launcher finished as it routed)
        assertTrue(driver.back().stack.isEmpty())
    }

    @Test
    fun forcedUpdateShowsTheUpdateScreen() {
        // Both the feature toggle and the stub's flag are switched on; resetBackend switches both
        // off again.
        backend.enableFeature("force_update")
        backend.setForceUpdate(true)
        val driver = AppDriver().launch().waitFor { has(text(R.string.force_update_title)) }
        assertTrue(driver.current is LaunchActivity)
        driver.assertShows(R.string.force_update_title)
    }

    /** The update screen draws its background picture at the top and its title below the picture. */
    @Test
    fun theUpdateScreensTitleStandsBelowItsBackgroundPicture() {
        backend.enableFeature("force_update")
        backend.setForceUpdate(true)
        val driver = AppDriver().launch().waitFor { has(text(R.string.force_update_title)) }
        // Semantics nodes are gathered from every Compose root in the window, with merging
        // enabled.
        val nodes = driver.current.window.decorView.allViews.filterIsInstance<ViewRootForTest>().toList()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        // Gives the node's bounds in root coordinates, or null when no node carries the tag.
        fun bounds(tag: String) = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }?.boundsInRoot
        val picture = bounds("Image")
        // Y grows downward, so a picture ending at 200 and a title starting at 200 passes, while a
        // title starting at 199 fails.
        assertTrue("picture $picture, title ${bounds("Title")}", picture != null && bounds("Title")!!.top >= picture.bottom)
    }

    @Test
    fun serverErrorShowsTheErrorScreenAndRetryGoesOnOnceTheServerIsUp() {
        // Every call to the stub fails with 503 until the status is set back.
        backend.setFailureStatus(503)
        val driver = AppDriver().launch().waitFor { has(text(R.string.server_error_title)) }
        driver.assertShows(R.string.server_error_title)
        // Clearing the failure before tapping retry lets the next request succeed.
        backend.setFailureStatus(0)
        driver.tap(text(R.string.server_error_button))
            .waitFor { current is OnboardingActivity && has(text(R.string.login_roleSelect_clientLogin)) }
        assertTrue(driver.current is OnboardingActivity)
        driver.assertShows(R.string.login_roleSelect_clientLogin)
    }

    @Test
    fun logoutBroadcastEndsTheSessionAndBringsBackRoleSelect() {
        backend.setFailureStatus(503)
        val driver = AppDriver().launch().waitFor { has(text(R.string.server_error_title)) }
        val app = BaseApplication.INSTANCE
        // The package is set so that only this app receives the broadcast, through the receiver
        // registered at process start.
        app.sendBroadcast(Intent("com.seldevex.dap.mobile.LOGOUT").setPackage(app.packageName))
        driver.waitFor { current is OnboardingActivity && has(text(R.string.login_roleSelect_clientLogin)) }
        assertEquals("", app.storageManager.getToken())
        assertTrue(driver.current is OnboardingActivity)
        driver.assertShows(R.string.login_roleSelect_clientLogin)
    }

    @Test
    fun processStartInitialisesThePushSdk() {
        val app = BaseApplication.INSTANCE
        // Identity comparison: the push SDK must hold the application context itself, and the safe
        // call keeps waiting while its configuration is null.
        AppDriver().launch().waitFor { Galvenor.configuration?.context === app.applicationContext }
        assertTrue(Galvenor.configuration?.context === app.applicationContext)
    }

    @Test
    fun aSecondServerErrorInARowCountsDownBeforeTheNextRetry() {
        backend.setFailureStatus(503)
        // Only the fixed text before the format placeholder is kept, so the check passes whatever
        // number the countdown shows.
        val countdown = text(R.string.server_error_button_repeat).substringBefore("%")
        val driver = AppDriver().launch().waitFor { has(text(R.string.server_error_title)) }
        // The stub is still failing, so this retry produces a second error in a row.
        driver.tap(text(R.string.server_error_button)).waitFor { has(countdown) }
        assertTrue(driver.texts().toString(), driver.has(countdown))
    }

    @Test
    fun aRefusedTokenRefreshSendsTheLogoutBroadcast() {
        val app = BaseApplication.INSTANCE
        // Signing in first means the launch that follows starts with a stored session.
        val driver = AppDriver().signIn(shared, "79990000001")
        // every call is refused, the token refresh too: the app refreshes once and logs out
        backend.setFailureStatus(401)
        // Robolectric records sent broadcasts, so the logout intent is visible here even without a
        // receiver acting on it.
        driver.launch().waitFor { shadowOf(app).broadcastIntents.any { it.action == "com.seldevex.dap.mobile.LOGOUT" } }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.seldevex.dap.mobile.LOGOUT" })
    }
}
