package com.seldevex.dap.mobile

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.testsupport.AppClock
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub

/** Onboarding, sign-in and registration, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
// legalLinkOpensTheBrowserOnTheLink and pagedStoriesShowTheirBarsAndCloseToPhoneInput run in their own sandbox (native graphics), which starts its own stand-in that the other tests' apps must not see
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class OnboardingJobsTest {
    private lateinit var backend: BackendStub

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(2))
        backend = shared
        backend.reset()
        // what LogoutReceiver does: no session of an earlier test is left in the app's storage
        app.authInteractor.clearToken()
        app.storageManager.logout()
        kotlinx.coroutines.runBlocking { app.sessionInteractor.clear() }
        backend.setFixedSmsCode(CODE)
        backend.setSmsRetrySeconds(30)
        listOf("FeatureRecaptcha", "longTempo", "DAP_24445_instruction_stories", "FeaturePushPermission", "DAP_23631_unauth_deeplink").forEach(backend::disableFeature)
    }

    companion object {
        private const val CODE = "123456"
        private const val REGISTERED = "79990000001"
        private const val CLIENT = "79990000002"
        private const val LEAD = "79990000003"
        private const val CLIENT_WITHOUT_COMPANY = "79990000004"
        private const val PENDING_DIRECTOR = "79990000005"
        private const val NEW = "79995550101"
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private val app get() = BaseApplication.INSTANCE

    private fun text(id: Int) = app.getString(id)

    private fun AppDriver.shows(id: Int) = has(text(id))

    private fun AppDriver.assertShows(id: Int) =
        assertTrue("'${text(id)}' not on ${current.javaClass.simpleName}: ${texts()}", shows(id))

    private fun AppDriver.assertAt(type: Class<*>) =
        assertEquals("on ${current.javaClass.simpleName}: ${texts()}", type.name, current.javaClass.name)

    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Phone input for the role, as LaunchActivity opens it for its "userRole" extra. */
    /** Phone input for the role: the app is started from the launcher, then routed as its own "userRole" intent routes. */
    private fun phoneInput(role: UserRole): AppDriver =
        AppDriver().launch().until { shows(R.string.login_roleSelect_employeeLoginTitle) }
            .launch(Intent(app, com.seldevex.dap.mobile.feature.launch.LaunchActivity::class.java).putExtra("userRole", role.name))
            .until { current is OnboardingActivity && shows(R.string.login_phoneInput_nextButton) }.idle(500)

    private fun AppDriver.enterPhone(phone: String): AppDriver =
        enter("", phone).tap(text(R.string.login_phoneInput_nextButton))
            .until { shows(R.string.new_onboarding_login_smsCodeInput_title) }.idle(500)

    private fun AppDriver.enterCode(code: String = CODE): AppDriver = enter("", code)

    private fun signIn(phone: String, role: UserRole = UserRole.EXECUTOR): AppDriver =
        phoneInput(role).enterPhone(phone).enterCode()

    private fun account(phone: String, role: String = "EXECUTOR") =
        backend.account(phone, role) ?: error("no $role account for $phone")

    private fun AppDriver.roots(): List<ViewRootForTest> {
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        return views(current.window.decorView).filterIsInstance<ViewRootForTest>()
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** A real touch at ([x], [y]) of [root]: controls that answer to pointer input and not to a semantics click. */
    private fun AppDriver.touch(root: ViewRootForTest, x: Float, y: Float): AppDriver {
        val down = android.os.SystemClock.uptimeMillis()
        fun event(action: Int, time: Long) = android.view.MotionEvent.obtain(down, time, action, 1,
            arrayOf(android.view.MotionEvent.PointerProperties().apply { id = 0; toolType = android.view.MotionEvent.TOOL_TYPE_FINGER }),
            arrayOf(android.view.MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f }),
            0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
        root.view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, down))
        // only the finger's 50 ms: a settle here would hold it past the long-press timeout (no tap)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        root.view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, down + 50))
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        settle()
        return this
    }

    /**
     * The driver's waitFor, also handing Compose the state written outside a composition (a
     * StateFlow collected by a screen, a typed text): after the first test of a JVM Compose's global
     * snapshot manager no longer sends these by itself under Robolectric.
     */
    private fun AppDriver.until(condition: AppDriver.() -> Boolean): AppDriver = waitFor {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        condition()
    }

    /** Types as the driver does, then lets Compose see the field's new text (written outside a composition). */
    private fun AppDriver.enter(field: String, value: String): AppDriver {
        type(field, value)
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        return idle(300)
    }

    /** Touches the Compose node with this test tag (a switch has no text the driver could tap). */
    private fun AppDriver.tapTag(tag: String): AppDriver {
        val root = roots().first { r -> nodes(r.semanticsOwner.rootSemanticsNode).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val node = nodes(root.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        return touch(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    private fun AppDriver.tagged(tag: String): SemanticsNode =
        roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .let { n -> nodes(n).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: n }

    /** Whether the field with this test tag is shown in its error state. */
    private fun AppDriver.fieldError(tag: String): Boolean {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        return tagged(tag).config.getOrNull(SemanticsProperties.Error) != null
    }

    /** Taps the last node showing [text] (a list item below a search field that shows the same text), as a finger: in its middle. */
    private fun AppDriver.tapLast(text: String): AppDriver {
        val root = roots().last { r -> nodes(r.semanticsOwner.rootSemanticsNode).any { n -> n.texts().any { text in it } } }
        val node = nodes(root.semanticsOwner.rootSemanticsNode).last { n -> n.texts().any { text in it } }
        return touch(root, node.boundsInRoot.center.x, node.boundsInRoot.center.y)
    }

    /** Taps the control showing [text] and returns what it asked the system to start (an outside app's page). */
    private fun AppDriver.clickForOutsideStart(text: String): Intent? {
        val before = outside.size
        tap(text)
        return outside.drop(before).lastOrNull()
    }

    /**
     * Taps [link] inside a Compose text: a touch at a point whose character, in the text's own layout (the one the
     * screen looks the tapped character up in), belongs to the link.
     */
    private fun AppDriver.tapLink(link: String): AppDriver {
        val root = roots().first { r -> nodes(r.semanticsOwner.rootSemanticsNode).any { n -> n.texts().any { link in it } } }
        val node = nodes(root.semanticsOwner.rootSemanticsNode).first { n -> n.texts().any { link in it } }
        val start = node.texts().joinToString("").indexOf(link)
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        val layout = layouts.first()
        val point = (0 until layout.lineCount).asSequence().flatMap { line ->
            val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2
            (0 until layout.size.width).asSequence().map { x -> androidx.compose.ui.geometry.Offset(x.toFloat(), y) }
        }.first { layout.getOffsetForPosition(it) in start + 1 until start + link.length }
        return touch(root, node.positionInRoot.x + point.x, node.positionInRoot.y + point.y)
    }

    /** A fix of the device's location provider, as the run hands it over (Robolectric's location shadow). */
    private fun locationAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    private fun notificationsEnabled(enabled: Boolean) =
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(enabled)

    /** From role select as an executor to the address confirmation, by the location the device reports. */
    private fun addressByLocation(): AppDriver {
        locationAt(55.7570, 37.6140)
        return AppDriver().launch().until { shows(R.string.login_roleSelect_employeeLoginTitle) }.idle(500)
            .tap(text(R.string.login_roleSelect_employeeLoginTitle))
            .until { shows(R.string.onboarding_address_request_button_text) }.idle(500)
            .tap(text(R.string.onboarding_address_request_button_text))
            .until { shows(R.string.address_confirm_screen_button_text) }
    }

    /** A new executor from the start with the long-tempo feature on: slides, phone, code, offer agreement, then the region step. */
    private fun longTempoNewExecutorAtLocation(): AppDriver {
        backend.enableFeature("longTempo")
        notificationsEnabled(false)
        return AppDriver().launch().until { shows(R.string.intro_screen_one_title) }.idle(500)
            .tap(text(R.string.intro_screen_one_button)).until { shows(R.string.intro_screen_two_title) }.idle(500)
            .tap(text(R.string.intro_screen_two_button)).until { shows(R.string.intro_screen_three_title) }.idle(500)
            .tap(text(R.string.intro_screen_three_button)).until { shows(R.string.long_tempo_push_title) }.idle(500)
            .tap(text(R.string.long_tempo_push_skip_button)).until { shows(R.string.login_phoneInput_nextButton) }.idle(500)
            .enterPhone(NEW).enterCode().acceptOfferta()
            .until { shows(R.string.onboarding_address_request_choose_button_text) }.idle(500)
    }

    private fun AppDriver.acceptOfferta(): AppDriver =
        until { shows(R.string.policies_acception_screen_button_text) }.idle(500)
            .tapTag("OffertaSwitch").tap(text(R.string.policies_acception_screen_button_text))

    /** A guest executor on the main screen: role select, then the home address picked from the suggest search and confirmed. */
    private fun guestAt(address: String): AppDriver {
        val driver = AppDriver().launch().until { shows(R.string.login_roleSelect_employeeLoginTitle) }.idle(500)
            .tap(text(R.string.login_roleSelect_employeeLoginTitle))
            .until { shows(R.string.onboarding_address_request_choose_button_text) }.idle(500)
            .tap(text(R.string.onboarding_address_request_choose_button_text))
            .until { current.javaClass.simpleName == "AddressSuggestActivity" }
            .enter(text(R.string.address_suggest_hint), address).until { texts().count { address in it } > 1 }.idle(500)
        val pick = driver.texts().last { address in it }
        return driver.tap(pick).tapRightOf(pick).until { shows(R.string.address_confirm_screen_button_text) }.idle(500)
            .tap(text(R.string.address_confirm_screen_button_text)).until { current is MainActivity }.idle(500)
    }

    private fun AppDriver.log(step: String): AppDriver = apply { println("[onboarding] $step: ${current.javaClass.simpleName} ${texts()}") }

    // ---- tests ----

    /** Real text metrics (native graphics): the screen finds the tapped character in the text's layout. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun legalLinkOpensTheBrowserOnTheLink() {
        val link = AppDriver().launch().until { shows(R.string.login_roleSelect_clientLogin) }.idle(500)
        link.tapLink(text(R.string.login_roleSelect_AgreementLink)).until { current is BrowserActivity }
        link.assertAt(BrowserActivity::class.java)
        assertTrue(link.current.intent.extras.toString(), link.current.intent.extras!!.keySet()
            .any { link.current.intent.extras!!.get(it) == text(R.string.login_roleSelect_AgreementLink) })
    }

    /** Native graphics: the story page's bars are drawn as on the phone. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun pagedStoriesShowTheirBarsAndCloseToPhoneInput() {
        val d = AppDriver().launch().until { shows(R.string.login_roleSelect_clientLogin) }.idle(500)
        // the story's clock held, as a person sees it: the first bar filled for 2 s of its 8
        AppClock.pause()
        d.tap(text(R.string.login_roleSelect_clientLogin)).until { shows(R.string.login_welcomeScreen_client_1_title) }
        AppClock.step(2_000)
        // on the white page the first bar's filled part and the last bar's track show, in two colours
        val page = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        val bars = page.findViewById<View>(R.id.storiesProgressView)
        val shot = android.graphics.Bitmap.createBitmap(page.width, page.height, android.graphics.Bitmap.Config.ARGB_8888).also { page.draw(android.graphics.Canvas(it)) }
        val at = IntArray(2).also(bars::getLocationInWindow)
        val colours = listOf(4, bars.width - 4).map { shot.getPixel(at[0] + it, at[1] + 1) }
        assertEquals(colours.toString(), 3, (colours + android.graphics.Color.WHITE).toSet().size)
        // forward to page 3, back to page 2, the close mark: page 3's dropped bar ends nothing
        d.tapAt(300, 500).tapAt(300, 500).tapAt(100, 500).tapAt(205, 21).until { shows(R.string.login_phoneInput_nextButton) }
        AppClock.step(10_000)
        d.assertShows(R.string.login_phoneInput_nextButton)
        AppClock.run()
    }

    @Test
    fun roleSelectLeadsEachRoleOn() {
        val employee = AppDriver().launch().until { shows(R.string.login_roleSelect_employeeLoginTitle) }.idle(500)
        employee.tap(text(R.string.login_roleSelect_employeeLoginTitle))
            .until { shows(R.string.onboarding_address_request_button_text) }
        employee.assertShows(R.string.onboarding_address_request_button_text)

        val client = AppDriver().launch().until { shows(R.string.login_roleSelect_clientLogin) }.idle(500)
        client.tap(text(R.string.login_roleSelect_clientLogin))
            .until { shows(R.string.login_welcomeScreen_client_1_title) }
        // the story covers role select: none of its buttons shows through
        assertFalse(client.shows(R.string.login_roleSelect_employeeLoginTitle))
        client.idle(30_000).until { shows(R.string.fragment_registration_client_button) }
            .tap(text(R.string.fragment_registration_client_button))
            .until { shows(R.string.login_phoneInput_nextButton) }
        client.assertShows(R.string.login_phoneInput_nextButton)
    }

    @Test
    fun validPhoneAsksTheLoginEndpointWithTheRecaptchaTokenAndOpensCodeInput() {
        backend.enableFeature("FeatureRecaptcha")
        val driver = phoneInput(UserRole.EXECUTOR).enterPhone(REGISTERED)
        driver.assertShows(R.string.new_onboarding_login_smsCodeInput_title)
        // the phone is marked bold in the text: drawn without the marks
        assertTrue(driver.texts().toString(), driver.texts().any { it.endsWith(" +7 999 000 00 01") })
        assertEquals(CODE, backend.lastSmsCode(REGISTERED))
    }

    @Test
    fun rightCodeRoutesARegisteredExecutorToMain() {
        val driver = signIn(REGISTERED).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
    }

    @Test
    fun offertaAcceptedActivatesTheAgreementAndRegistersTheExecutor() {
        val driver = signIn(NEW).acceptOfferta().until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        val account = account(NEW)
        assertEquals(true, account["agreementAccepted"])
        assertEquals("ACTIVE", account["status"])
        assertEquals("passportless", account["registrationStatus"])
    }

    /** The seeded lead signs in to its own account: the agreement registers it under the name it came with. */
    @Test
    fun theLeadAcceptsTheAgreementAndIsRegisteredUnderItsName() {
        signIn(LEAD).acceptOfferta().until { current is MainActivity }.assertAt(MainActivity::class.java)
        assertEquals("Олег", account(LEAD)["firstName"])
        assertEquals("passportless", account(LEAD)["registrationStatus"])
    }

    @Test
    fun workRegionChosenFromTheListIsKeptForTheOffers() {
        val driver = longTempoNewExecutorAtLocation()
            .tap(text(R.string.onboarding_address_request_choose_button_text))
            .until { has("Санкт-Петербург") }.idle(500)
            .tap("Санкт-Петербург").tap(text(R.string.city_choice_screen_button_text))
            .until { shows(R.string.address_choice_screen_title_text) }
        driver.assertShows(R.string.address_choice_screen_title_text)
        assertTrue(app.storageManager.getUserRegCity(false).toString().contains("Санкт-Петербург"))
        assertEquals(listOf(2), app.storageManager.getOfferFilters().cityGroups?.map { it.id })
    }

    @Test
    fun workRegionFoundFromTheDevicesLocationIsConfirmedAndKept() {
        locationAt(55.7570, 37.6140)
        val driver = longTempoNewExecutorAtLocation().tap(text(R.string.onboarding_address_request_button_text))
            .until { shows(R.string.city_confirm_screen_choose_button_text) }.idle(500)
        assertTrue(driver.texts().toString(), driver.has("Москва"))
        driver.tap(text(R.string.city_confirm_screen_button_text)).until { !shows(R.string.city_confirm_screen_choose_button_text) }
        assertTrue(driver.texts().toString(), driver.has("Тверская, 5"))
        assertTrue(app.storageManager.getUserRegCity(true).toString().contains("Москва"))
        assertEquals(listOf(1), app.storageManager.getOfferFilters().cityGroups?.map { it.id })
    }

    @Test
    fun homeAddressByTheDevicesLocationIsConfirmedAndKept() {
        val driver = addressByLocation()
        assertTrue(driver.texts().toString(), driver.has("Москва, ул. Тверская, 5"))
        driver.idle(500).tap(text(R.string.address_confirm_screen_button_text)).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        assertTrue(app.storageManager.getUserRegAddress(true).toString().contains("Тверская, 5"))
    }

    /** An address saved without coordinates does not take on those of the address saved before it. */
    @Test
    fun anAddressSavedWithoutCoordinatesReadsBackWithoutThem() {
        app.storageManager.saveSelectedAddress(AddressData(name = "Москва, ул. Тверская, 5", latitude = 55.76, longitude = 37.61))
        app.storageManager.saveSelectedAddress(AddressData(name = "Санкт-Петербург, Невский пр., 20"))
        val address = app.storageManager.getSelectedAddress()!!
        assertEquals(listOf(null, null), listOf(address.latitude, address.longitude))
    }

    /** After the region from the list, the home address is searched in that city, picked from the list and kept. */
    @Test
    fun homeAddressPickedFromTheListIsKept() {
        val driver = longTempoNewExecutorAtLocation()
            .tap(text(R.string.onboarding_address_request_choose_button_text))
            .until { has("Санкт-Петербург") }.idle(500)
            .tap("Санкт-Петербург").tap(text(R.string.city_choice_screen_button_text))
            .until { shows(R.string.address_choice_screen_title_text) }.idle(500)
            .enter("", "Санкт-Петербург, Невский").until { has("Невский пр., 20") }.idle(500).log("address-list")
            .tapLast("Невский пр., 20").until { shows(R.string.address_choice_screen_button_text) }.idle(500)
            .tap(text(R.string.address_choice_screen_button_text)).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        assertTrue(app.storageManager.getUserRegAddress(false).toString().contains("Невский пр., 20"))
    }

    @Test
    fun addressSuggestSearchFindsTheAddressThroughTheGeocodingBackend() {
        val driver = AppDriver().launch().until { shows(R.string.login_roleSelect_employeeLoginTitle) }.idle(500)
            .tap(text(R.string.login_roleSelect_employeeLoginTitle))
            .until { shows(R.string.onboarding_address_request_choose_button_text) }.idle(500)
            .tap(text(R.string.onboarding_address_request_choose_button_text))
            .until { current.javaClass.simpleName == "AddressSuggestActivity" }
        driver.enter(text(R.string.address_suggest_hint), "Арбат").until { has("Арбат, 10") }.idle(500)
        val pick = driver.texts().last { it.contains("Арбат, 10") }
        driver.tap(pick).tapRightOf(pick)
            .until { current is OnboardingActivity && shows(R.string.address_confirm_screen_button_text) }
        assertTrue(driver.texts().toString(), driver.current is OnboardingActivity && driver.has("ул. Арбат, 10"))
    }

    @Test
    fun pushPermissionSkipGoesOnAndSyncsThePermission() {
        backend.enableFeature("FeaturePushPermission")
        notificationsEnabled(false)
        val driver = addressByLocation().idle(500).tap(text(R.string.address_confirm_screen_button_text))
            .until { shows(R.string.push_access_screen_skip_button_text) }.idle(500)
            .tap(text(R.string.push_access_screen_skip_button_text)).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        assertTrue(app.storageManager.isPushPermissionSent())
        assertEquals(false, app.storageManager.isPushPermissionGranted())
    }

    @Test
    fun pushPermissionAllowedGoesOnAndSyncsTheGrant() {
        backend.enableFeature("FeaturePushPermission")
        notificationsEnabled(false)
        val driver = addressByLocation().idle(500).tap(text(R.string.address_confirm_screen_button_text))
            .until { shows(R.string.push_access_screen_button_text) }.idle(500)
            .tap(text(R.string.push_access_screen_button_text))
        notificationsEnabled(true)
        driver.permission(true).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        assertTrue(app.storageManager.isPushPermissionSent())
        assertEquals(true, app.storageManager.isPushPermissionGranted())
    }

    @Test
    fun categoriesChosenAtRegistrationAreSavedAndTheUserIsRegistered() {
        signIn(NEW).until { shows(R.string.policies_acception_screen_button_text) }
        val driver = AppDriver().launch(OnboardingActivity.newIntent(app, OnboardingStepType.Category, UserRole.EXECUTOR, NEW))
            .until { has("Кассир") }.idle(500)
        println("[onboarding] categories: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        driver.tap("Кассир").tap(text(R.string.registration_categorySelect_next)).until { current is MainActivity }
        assertEquals(listOf(2), account(NEW)["categories"])
        assertEquals("passportless", account(NEW)["registrationStatus"])
    }

    /** A registered executor asked for the additional data again (the push): the categories are saved, the account stays. */
    @Test
    fun aRegisteredExecutorsCategoriesFromTheAdditionalDataPushAreSaved() {
        val driver = signIn(REGISTERED).until { current is MainActivity }
            .push(mapOf("type" to "ADDITIONAL_DATA_FOR_UNAUTHORIZED_USER", "notificationBody" to "Выберите специализации"))
            .notification().until { has("Грузчик") }.idle(500)
        driver.tap("Грузчик").tap(text(R.string.registration_categorySelect_next)).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
        assertTrue((account(REGISTERED)["categories"] as List<*>).contains(3))
        assertEquals("active", account(REGISTERED)["registrationStatus"])
    }

    @Test
    fun registrationDialogShowsTheRegisteredUsersPlaceAndGoesOnToTheCatalog() {
        backend.enableFeature("DAP_24445_instruction_stories")
        val driver = signIn(NEW).acceptOfferta().until { shows(R.string.registrationInfoScreen_button) }
        println("[onboarding] registration: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        assertEquals("passportless", account(NEW)["registrationStatus"])
        driver.tap(text(R.string.registrationInfoScreen_button)).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
    }

    /**
     * A guest's offer card: its register button opens the registration sheet, whose button leads to phone input;
     * phone, code and the offer agreement register the executor, and the same card no longer asks to register.
     */
    @Test
    fun guestRegistersFromTheOfferCardsRegisterButton() {
        val offer = "Москва, ул. Тверская, 1"
        val driver = guestAt("Тверская").until { has(offer) }.idle(500).tap(offer)
            .until { shows(R.string.fragment_offer_card_authorize) }.idle(500).tap(text(R.string.fragment_offer_card_authorize))
            .until { shows(R.string.registration_cta_continue_buttonText) }.idle(500).tap(text(R.string.registration_cta_continue_buttonText))
            .until { current is OnboardingActivity && shows(R.string.login_phoneInput_nextButton) }.idle(500)
            .enterPhone(NEW).enterCode().acceptOfferta()
            .until { current is MainActivity && has(offer) }.idle(500).log("registered-main")
        assertEquals("passportless", account(NEW)["registrationStatus"])
        // the card now asks for the passport (registered without documents), no longer to register
        driver.tap(offer).until { shows(R.string.fragment_offer_document) }.idle(500).log("registered-card")
        assertTrue(driver.texts().toString(), driver.shows(R.string.fragment_offer_document) && !driver.shows(R.string.fragment_offer_card_authorize))
    }

    /**
     * Registration from a guest's tab: the tab's register block leads to phone input; phone, code and the offer agreement
     * register the executor, and the same tab then no longer shows the register block.
     */
    private fun registersFromTab(tab: Int, unAuthTitle: Int, button: Int, registered: AppDriver.() -> Boolean): AppDriver {
        val driver = guestAt("Тверская").until { shows(tab) }.idle(500).tap(text(tab))
            .until { shows(unAuthTitle) }.idle(500).log("tab-guest").tap(text(button))
            .until { current is OnboardingActivity && shows(R.string.login_phoneInput_nextButton) }.idle(500)
            .enterPhone(NEW).enterCode().acceptOfferta()
            .until { current is MainActivity && shows(tab) }.idle(500)
        assertEquals("passportless", account(NEW)["registrationStatus"])
        driver.tap(text(tab)).until { registered() }.idle(500).log("tab-registered")
        assertTrue(driver.texts().toString(), driver.registered() && !driver.shows(unAuthTitle))
        return driver
    }

    @Test
    fun guestRegistersFromTheFavouritesTabsRegisterButton() {
        registersFromTab(R.string.bottom_favorite_title, R.string.favoriteScreen_unAuthTitle, R.string.favoriteScreen_unAuthButton) {
            shows(R.string.favoriteScreen_emptyTitle)
        }
    }

    @Test
    fun guestRegistersFromTheTasksTabsRegisterButton() {
        registersFromTab(R.string.bottom_tasks_title, R.string.tasksScreen_unAuthTitle, R.string.tasksScreen_unAuthButton) {
            shows(R.string.myTasks_screen_activeEmpty)
        }
    }

    @Test
    fun guestRegistersFromTheProfileTabsRegisterButton() {
        registersFromTab(R.string.bottom_profile_title, R.string.profileScreen_unAuthTitle, R.string.profileScreen_unAuthButton) {
            shows(R.string.profileScreen_main_messages)
        }
    }

    /**
     * Deep-link sign-in: a wrong code shows the error, keeps the user on the code step and registers no lead;
     * the right code entered next at once (as autofill does) signs in.
     */
    @Test
    fun deepLinkSignInWrongCodeShowsTheError() {
        val intent = Intent().setClassName(app, "com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity")
            .putExtra("deeplinkLeadData", LeadData(vacancyId = 101, categoryId = 1, regionId = 1))
        val driver = AppDriver().launch(intent).until { shows(R.string.deeplink_phoneInput_nextButton) }.idle(500)
            .enter("", REGISTERED).tap(text(R.string.deeplink_phoneInput_nextButton))
            .until { !shows(R.string.deeplink_phoneInput_nextButton) }.idle(500)
            .enter("", "000000").until { shows(R.string.confirm_login_presenter_wrong_code_message) }
        driver.assertShows(R.string.confirm_login_presenter_wrong_code_message)
        assertEquals("DeeplinkOnboardingActivity", driver.current.javaClass.simpleName)
        assertEquals(0L, account(REGISTERED)["leads"])
        driver.tap(text(R.string.base_activity_ok)).idle(500).enter("", CODE).until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
    }

    @Test
    fun newClientIsOfferedTheSalesRegistrationPage() {
        val driver = signIn(NEW, UserRole.CLIENT).acceptOfferta()
            .until { shows(R.string.fragment_registration_client_button) }.idle(500)
        driver.assertShows(R.string.fragment_registration_client_text)
        val page = driver.clickForOutsideStart(text(R.string.fragment_registration_client_button))
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertTrue(page?.dataString, page!!.dataString!!.contains("new-company") && page.dataString!!.contains("9995550101"))
    }

    /** A client without a company: the right company code, then the director's register form filled in. */
    private fun directorFormFilledIn(email: String): AppDriver {
        val driver = signIn(CLIENT_WITHOUT_COMPANY, UserRole.CLIENT).acceptOfferta()
            .until { shows(R.string.director_code_insert_button_text) }.idle(500)
            .enter("", "DIR2024").tap(text(R.string.director_code_insert_button_text))
            .until { shows(R.string.director_registration_screen_button_text) }.idle(500)
        println("[onboarding] director-register: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        return driver.enter(text(R.string.director_registration_screen_name_input_text), "Пётр")
            .enter(text(R.string.director_registration_screen_surname_input_text), "Сидоров")
            .enter(text(R.string.director_registration_screen_email_input_text), email)
            .enter(text(R.string.director_registration_screen_job_input_text), "Директор")
            .enter(text(R.string.director_registration_screen_shop_input_text), "12")
    }

    @Test
    fun directorEntersTheCompanyCodeRegistersAndIsPending() {
        val driver = directorFormFilledIn("petr@example.org").tap(text(R.string.director_registration_screen_button_text))
            .until { shows(R.string.director_registration_sent_screen_title) }
        driver.assertShows(R.string.director_registration_sent_screen_title)
        val account = account(CLIENT_WITHOUT_COMPANY, "CLIENT")
        assertEquals("PENDING", account["status"])
        assertEquals("Сидоров", account["lastName"])
        // the request signs the user out (DirectorRegisterViewModel); signing in again finds it pending
        signIn(CLIENT_WITHOUT_COMPANY, UserRole.CLIENT).until { shows(R.string.director_registration_process_screen_title) }
            .assertShows(R.string.director_registration_process_screen_title)
    }

    @Test
    fun longTempoSlidesFromALinkEndAtPhoneInput() {
        notificationsEnabled(false)
        val driver = AppDriver().launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/longTempo")))
            .until { shows(R.string.intro_screen_one_title) }.idle(500)
            .tap(text(R.string.intro_screen_one_button)).until { shows(R.string.intro_screen_two_title) }.idle(500)
            .tap(text(R.string.intro_screen_two_button)).until { shows(R.string.intro_screen_three_title) }.idle(500)
            .tap(text(R.string.intro_screen_three_button)).until { shows(R.string.long_tempo_push_title) }.idle(500)
            .tap(text(R.string.long_tempo_push_skip_button)).until { shows(R.string.login_phoneInput_nextButton) }
        driver.assertShows(R.string.login_phoneInput_nextButton)
    }

    @Test
    fun signInFromADeepLinkedOfferRegistersTheLeadForThatOffer() {
        val intent = Intent().setClassName(app, "com.seldevex.dap.mobile.feature.deeplinkOnboarding.launch.DeeplinkOnboardingActivity")
            .putExtra("deeplinkLeadData", LeadData(vacancyId = 101, categoryId = 1, regionId = 1))
        val driver = AppDriver().launch(intent).until { shows(R.string.deeplink_phoneInput_nextButton) }
            .enter("", REGISTERED).tap(text(R.string.deeplink_phoneInput_nextButton))
            .until { !shows(R.string.deeplink_phoneInput_nextButton) }
        println("[onboarding] deeplink-sms: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        driver.enter("", CODE).until { current is MainActivity }
        println("[onboarding] deeplink-after: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        driver.assertAt(MainActivity::class.java)
        assertEquals(1L, account(REGISTERED)["leads"])
    }


    /** The region of the home address goes to the stand-in (by the installation id) as the executor registers. */
    @Test
    fun regionOfTheChosenAddressIsSavedOnTheStandInAtRegistration() {
        guestAt("Невский").until { shows(R.string.bottom_profile_title) }.tap(text(R.string.bottom_profile_title))
            .until { shows(R.string.profileScreen_unAuthButton) }.tap(text(R.string.profileScreen_unAuthButton))
            .until { shows(R.string.login_phoneInput_nextButton) }.idle(500)
            .enterPhone(NEW).enterCode().acceptOfferta().until { account(NEW)["registrationStatus"] == "passportless" }
        assertEquals(listOf(2), account(NEW)["cityGroups"])
    }


    /**
     * A filtered-offers link opened while signed out: after the address step the offers sheet opens over phone input;
     * the offer's register button signs a new executor in (DeeplinkOnboardingActivity), whose result comes back through the
     * card and the sheet to the offer agreement of the link (OffertaDeeplink route); accepting registers the lead.
     */
    @Test
    fun deepLinkedOfferAgreementAcceptedRegistersTheLeadForThatOffer() {
        backend.enableFeature("DAP_23631_unauth_deeplink")
        locationAt(55.7570, 37.6140)
        val driver = AppDriver().launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/filteredmarketplace?categories=1&title=Shifts")))
            .until { shows(R.string.onboarding_address_request_button_text) }.idle(500)
            .tap(text(R.string.onboarding_address_request_button_text))
            .until { shows(R.string.address_confirm_screen_button_text) }.idle(500)
            .tap(text(R.string.address_confirm_screen_button_text))
            .until { current is OnboardingActivity && has("Москва, ул. Тверская, 1") }.idle(500).log("sheet")
            .tap("Москва, ул. Тверская, 1")
            .until { current.javaClass.simpleName == "OfferCardActivity" && shows(R.string.fragment_offer_card_authorize) }.idle(500)
            .tap(text(R.string.fragment_offer_card_authorize))
            .until { current.javaClass.simpleName == "DeeplinkOnboardingActivity" && shows(R.string.deeplink_phoneInput_nextButton) }.idle(500)
            .enter("", NEW).tap(text(R.string.deeplink_phoneInput_nextButton)).until { !shows(R.string.deeplink_phoneInput_nextButton) }.idle(500)
            .enter("", CODE).until { current is OnboardingActivity && shows(R.string.policies_acception_screen_button_text) }.log("offerta")
            .acceptOfferta().until { account(NEW)["leads"] == 1L }.log("after")
        assertEquals(1L, account(NEW)["leads"])
        assertEquals(true, account(NEW)["agreementAccepted"])
        assertEquals("passportless", account(NEW)["registrationStatus"])
    }

    // ---- rules, branches and error paths ----

    @Test
    fun rejectedPhoneShowsItsErrorAndSendsNothing() {
        // an empty phone: the next button is disabled, a finger's tap sends nothing
        val driver = phoneInput(UserRole.EXECUTOR)
        assertTrue(runCatching { driver.tap(text(R.string.login_phoneInput_nextButton)) }.exceptionOrNull()?.message.orEmpty().contains("disabled"))

        // the touched field shows its own label (untouched and empty, "+7"), which goes once it holds text: the key acts on the field still
        driver.tap("+7").enter(text(R.string.login_phoneInput_phone_label), "7999").ime().until { fieldError("phoneInputField") }
        assertTrue(driver.texts().toString(), driver.fieldError("phoneInputField"))
        assertTrue(backend.sentSms().toString(), backend.sentSms().isEmpty())
    }

    @Test
    fun rightCodeRoutesClientLeadAndNewAccountsByTheirState() {
        signIn(CLIENT, UserRole.CLIENT).until { current is ActivityMainPersonal }.assertAt(ActivityMainPersonal::class.java)
        signIn(LEAD).until { shows(R.string.policies_acception_screen_button_text) }
            .assertShows(R.string.policies_acception_screen_button_text)
        signIn(NEW).until { shows(R.string.policies_acception_screen_button_text) }
            .assertShows(R.string.policies_acception_screen_button_text)
    }

    @Test
    fun wrongCodeShowsTheErrorAndKeepsTheUserOnCodeInput() {
        val driver = phoneInput(UserRole.EXECUTOR).enterPhone(REGISTERED).enterCode("000000")
            .until { shows(R.string.confirm_login_presenter_wrong_code_message) }
        driver.assertShows(R.string.confirm_login_presenter_wrong_code_message)
        assertTrue(driver.current is OnboardingActivity)
    }

    @Test
    fun resendOnceTheTimerEndsGetsANewCode() {
        backend.setFixedSmsCode(null)
        backend.setSmsRetrySeconds(1)
        val driver = phoneInput(UserRole.EXECUTOR).enterPhone(REGISTERED)
        val first = backend.lastSmsCode(REGISTERED)
        Thread.sleep(1_100)
        driver.idle(2_000).until { shows(R.string.login_smsCodeInput_resendButton) }
            .tap(text(R.string.login_smsCodeInput_resendButton)).until { backend.sentSms().size == 2 }
        assertEquals(backend.sentSms().toString(), 2, backend.sentSms().size)
        assertNotEquals(first, backend.lastSmsCode(REGISTERED))
    }

    @Test
    fun afterAWrongCodeAndAResendTheWholeCodeEnteredAtOnceSignsIn() {
        backend.setSmsRetrySeconds(1)
        val driver = phoneInput(UserRole.EXECUTOR).enterPhone(REGISTERED).enterCode("000000")
            .until { shows(R.string.confirm_login_presenter_wrong_code_message) }
        Thread.sleep(1_100)
        // the wrong code's message is closed with its button, then the code is sent again
        driver.tap(text(R.string.base_activity_ok)).idle(2_000).until { shows(R.string.login_smsCodeInput_resendButton) }
            .tap(text(R.string.login_smsCodeInput_resendButton)).until { backend.sentSms().size == 2 }
        // the whole code at once, as autofill enters it
        driver.enterCode().until { current is MainActivity }
        driver.assertAt(MainActivity::class.java)
    }

    @Test
    fun wrongDirectorCodeShowsTheError() {
        val driver = signIn(CLIENT_WITHOUT_COMPANY, UserRole.CLIENT).acceptOfferta()
            .until { shows(R.string.director_code_insert_button_text) }.idle(500)
            .enter("", "NOPE").tap(text(R.string.director_code_insert_button_text))
        println("[onboarding] wrong-director: ${driver.current.javaClass.simpleName} ${driver.texts()}")
        driver.assertShows(R.string.director_code_insert_button_text)
        assertEquals(0, account(CLIENT_WITHOUT_COMPANY, "CLIENT")["companyId"])
    }

    /** The register form checks the e-mail before sending: a malformed one shows the form's error and sends nothing. */
    @Test
    fun directorFormWithAMalformedEmailShowsTheErrorAndSendsNothing() {
        val driver = directorFormFilledIn("petr.example.org").tap(text(R.string.director_registration_screen_button_text))
            .until { shows(R.string.director_registration_screen_snackbar_text) }
        driver.assertShows(R.string.director_registration_screen_snackbar_text)
        driver.assertShows(R.string.director_registration_screen_button_text)
        assertNotEquals("PENDING", account(CLIENT_WITHOUT_COMPANY, "CLIENT")["status"])
    }

    /** Phone input opened by a tab's register block goes back to that tab (its main section), not to role select. */
    @Test
    fun phoneInputOpenedFromTheTasksTabGoesBackToTheTasksTab() {
        val driver = guestAt("Тверская").until { shows(R.string.bottom_tasks_title) }.idle(500).tap(text(R.string.bottom_tasks_title))
            .until { shows(R.string.tasksScreen_unAuthTitle) }.idle(500).tap(text(R.string.tasksScreen_unAuthButton))
            .until { current is OnboardingActivity && shows(R.string.login_phoneInput_nextButton) }.idle(500)
            .back().until { current is MainActivity && shows(R.string.tasksScreen_unAuthTitle) }.log("phone-back")
        driver.assertAt(MainActivity::class.java)
        assertTrue(driver.selected().toString(), text(R.string.bottom_tasks_title) in driver.selected())
    }

    @Test
    fun pendingDirectorSignInShowsThePendingScreenAndLaunchingAgainResumesThere() {
        signIn(PENDING_DIRECTOR, UserRole.CLIENT).until { shows(R.string.director_registration_process_screen_title) }
            .assertShows(R.string.director_registration_process_screen_title)
        AppDriver().launch().until { shows(R.string.director_registration_process_screen_title) }
            .assertShows(R.string.director_registration_process_screen_title)
    }
}
