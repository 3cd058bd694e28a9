package com.seldevex.dap.mobile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

/** Jobs 55-70: the executor's profile, documents, loyalty and help, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ProfileJobsTest {
    companion object {
        private const val EXECUTOR = "79990000001"
        private const val CODE = "123456"
        private val backend: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }

    @Before
    fun resetBackend() {
        backend.setFixedSmsCode(CODE)
        backend.setFailureStatus(0)
        backend.enableFeature("DAP_19653_actions")
        backend.setUserField(EXECUTOR, "email", "ivan@example.org")
    }

    private val app get() = BaseApplication.INSTANCE

    private fun text(id: Int) = app.getString(id)

    private fun AppDriver.assertShows(value: String) =
        assertTrue("'$value' not on ${current.javaClass.simpleName}: ${texts()}", has(value))

    /** The phone sign-in LaunchActivity opens for its "userRole" extra, with the seed executor's phone and code. */
    private fun signIn(): AppDriver =
        AppDriver().launch(Intent(app, LaunchActivity::class.java).putExtra("userRole", "EXECUTOR"))
            .waitFor { has(text(R.string.login_phoneInput_nextButton)) }
            .type("", EXECUTOR).tap(text(R.string.login_phoneInput_nextButton))
            .waitFor { has(text(R.string.new_onboarding_login_smsCodeInput_title)) }
            .type("", CODE)
            .waitFor { current is MainActivity && has(text(R.string.bottom_profile_title)) }

    /** The profile tab of the bottom navigation, once its menu has loaded. */
    private fun profile(): AppDriver =
        signIn().tap(text(R.string.bottom_profile_title))
            .waitFor(20_000) { has(text(R.string.profileScreen_main_messages)) }

    /** Scrolls the screen's Compose lists until [value] is composed, then taps it (the driver taps only what is composed). */
    private fun AppDriver.tapBelow(value: String): AppDriver {
        var tries = 0
        while (!has(value) && tries++ < 5) scrollDown()
        return tap(value)
    }

    private fun AppDriver.scrollDown() {
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        views(current.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            .forEach { it(0f, 1500f) }
        settle()
    }

    @Test
    fun job55ProfileMenuOpensItsScreensAndLogoutBringsBackRoleSelect() {
        val driver = profile()
        driver.tapBelow(text(R.string.profileScreen_about_bankCard)).waitFor { has("**** 1234") }
        driver.assertShows("IVAN PETROV")
        driver.back().waitFor { has(text(R.string.profileScreen_main_messages)) }
        driver.tapBelow(text(R.string.profileScreen_other_logout)).tap(text(R.string.profileScreen_logout_yes))
            .waitFor { current is OnboardingActivity && has(text(R.string.login_roleSelect_clientLogin)) }
        assertTrue("on ${driver.current.javaClass.simpleName}: ${driver.texts()}", driver.current is OnboardingActivity)
        assertEquals("", app.storageManager.getToken())
    }

    @Test
    fun job56EditProfileShowsTheStandInsData() {
        val driver = profile().tapBelow(text(R.string.profileScreen_about_info)).waitFor { has("ivan@example.org") }
        driver.assertShows("Петров Иван Сергеевич")
        driver.assertShows(EXECUTOR)
    }

    @Test
    fun job62ReferralShowsMyLinkFromTheStandIn() {
        val driver = profile().tapBelow(text(R.string.profileScreen_other_referral)).waitFor { has("/r/") }
        driver.assertShows(backend.baseUrl() + "r/" + backend.userField(EXECUTOR, "id"))
    }

    @Test
    fun job64PromotionsListOpensTheDetailWithItsButton() {
        val driver = profile().tapBelow(text(R.string.profileScreen_main_actions)).waitFor { has("Приведи друга") }
        assertFalse("finished promotion listed under active", driver.has("Летний марафон"))
        driver.tap("Приведи друга").waitFor { has("Получите 500 ₽") }
        driver.assertShows("Пригласить")
    }

    @Test
    fun job65MessageOpensItsTargetAndIsMarkedRead() {
        val driver = profile().tap(text(R.string.profileScreen_main_messages)).waitFor { has("Смена оплачена") }
        assertFalse(backend.messageRead(EXECUTOR, 500))
        driver.tap("Смена оплачена").waitFor { backend.messageRead(EXECUTOR, 500) }
        assertTrue(backend.messageRead(EXECUTOR, 500))
    }

    @Test
    fun job66HelpListsTheExecutorsQuestionsOnly() {
        val driver = profile().tapBelow(text(R.string.profileScreen_help_questions)).waitFor { has("Как взять смену") }
        driver.assertShows("Когда придут деньги")
        assertFalse("a client's question shown to the executor", driver.has("Как создать заявку"))
    }

    @Test
    fun job68AboutShowsTheStandInsLinks() {
        val driver = profile().tapBelow(text(R.string.profileScreen_other_about)).waitFor { has("Сайт") }
        driver.assertShows("Политика конфиденциальности")
    }
}
