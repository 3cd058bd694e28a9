package com.seldevex.dap.mobile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub

@RunWith(AndroidJUnit4::class)
class MoneyJobsTest {
    companion object {
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun AppDriver.show(step: String) = println("[explore] $step: ${current.javaClass.simpleName} ${texts()}")

    private fun AppDriver.step(name: String, block: AppDriver.() -> Unit) {
        try { block() } catch (t: Throwable) { println("[explore] FAILED $name: $t") }
        show(name)
    }

    @Test
    fun explore() {
        shared.setFixedSmsCode("123456")
        val d = AppDriver().launch().waitFor { has(text(R.string.login_roleSelect_employeeLoginTitle)) }
        d.show("start")
        d.step("employee") { tap(text(R.string.login_roleSelect_employeeLoginTitle)).idle(1000) }
        d.step("phone") { type("", "9990000001") }
        d.step("next") { tap(text(R.string.login_phoneInput_nextButton)).idle(1000) }
        d.step("code") { type("", "123456"); waitFor(20_000) { current is MainActivity } ; idle(2000) }
        d.step("wallet") { tap(text(R.string.walletScreen_title)).idle(2000) }
        d.step("history") { tap(text(R.string.walletScreen_historyTitle)).idle(2000) }
        d.step("back") { back().idle(1000) }
        d.step("available") { tap(text(R.string.walletScreen_availableTitle)).idle(2000) }
        d.step("withdraw") { tap(text(R.string.walletScreen_button)).idle(2000) }
    }
}
