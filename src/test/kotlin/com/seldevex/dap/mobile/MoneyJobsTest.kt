package com.seldevex.dap.mobile

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

/** Jobs 45-54 (the executor's money), from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MoneyJobsTest {
    private val backend: BackendStub get() = shared

    companion object {
        private val shared: BackendStub by lazy { BackendStub.start(0) }
        private const val PHONE = "79990000045"

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    @Before
    fun resetBackend() {
        backend.reset()
        backend.setFailureStatus(0)
        backend.setSmsRetrySeconds(0)
    }

    private fun text(id: Int, vararg args: Any) = BaseApplication.INSTANCE.getString(id, *args)

    private fun AppDriver.assertShows(text: String) =
        assertTrue("'$text' not on ${current.javaClass.simpleName}: ${texts()}", has(text))

    private fun AppDriver.show(step: String) = println("[explore] $step: ${current.javaClass.simpleName} ${texts()}")

    private fun AppDriver.step(name: String, block: AppDriver.() -> Unit) {
        try { block() } catch (t: Throwable) { println("[explore] FAILED $name: $t") }
        show(name)
    }

    /**
     * Signs the wallet's executor in from the launcher, then opens the wallet as the wallet link's router does
     * (MainActivity at the ProfileWallet section).
     */
    private fun wallet(): AppDriver {
        val d = AppDriver().signIn(backend, PHONE)
        return d.launch(MainActivity.newIntent(d.app, section = MainSectionType.ProfileWallet))
            .waitFor { has(text(R.string.walletScreen_availableTitle)) }
    }

    @Test
    fun job45_walletShowsTheBalanceFromTheStandIn() {
        val d = wallet()
        d.show("wallet"); d.screenshot(java.io.File("target/money-run"), "wallet")
        assertTrue(d.current is MainActivity)
        d.assertShows(text(R.string.walletScreen_availableTitle))
        d.assertShows(text(R.string.walletScreen_sumDescription, "4 500"))
        d.step("available") { tap(text(R.string.walletScreen_availableTitle)).idle(1000) }
        d.step("back") { back() }
        d.step("button") { tap(text(R.string.walletScreen_button)).idle(1000) }
        d.screenshot(java.io.File("target/money-run"), "transactions")
        d.step("select") { tap("2 500").idle(500) }
        d.step("next") { tap(text(R.string.profile_payments_accrualsList_buttonSelected).substringBefore(" [")).idle(1000) }
        d.step("withdraw") { tap(text(R.string.profile_payments_cardSelection_button).substringBefore(" [")).idle(1000) }
        d.step("checking") { idle(3000) }
        d.screenshot(java.io.File("target/money-run"), "checking")
        println("[explore] money " + backend.money(PHONE))
    }

    @Test
    fun explore2() {
        val d = wallet()
        d.screenshot(java.io.File("target/money-run"), "wallet2")
        d.step("history") { tap(text(R.string.walletScreen_historyTitle)).idle(2000) }
        d.screenshot(java.io.File("target/money-run"), "history")
    }
}
