package com.seldevex.dap.mobile

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.testsupport.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub
import java.io.File

/** Jobs 75-88: the client's home, projects and project wizard, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ClientProjectsJobsTest {
    private lateinit var backend: BackendStub

    @Before
    fun resetBackend() {
        backend = shared
        backend.setFailureStatus(0)
        backend.setFixedSmsCode("123456")
    }

    companion object {
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun AppDriver.dump(tag: String) = println("[dump] $tag ${current.javaClass.simpleName}: ${texts()}")

    /** Signs the seeded client in from the launcher, by phone and SMS code (the driver helper's sign-in is not on main yet). */
    private fun signIn(): AppDriver {
        val d = AppDriver().launch().waitFor { has(text(R.string.login_roleSelect_clientLogin)) }
        d.tap(text(R.string.login_roleSelect_clientLogin))
        d.tap("Registration client button")
        d.type(text(R.string.login_phoneInput_phone_label), "79990000002")
        d.tap(text(R.string.login_phoneInput_nextButton))
        d.waitFor { has(text(R.string.new_onboarding_login_smsCodeInput_title)) }
        d.type("", "123456")
        d.waitFor { current is ActivityMainPersonal }
        d.idle(1000)
        return d
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the clickable View around the Compose text (uikit Text, Rows) that shows [text]: the driver's tap looks for a Compose click action. */
    private fun AppDriver.tapView(text: String): AppDriver {
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        val roots = (listOf(current.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter { it.isShown })
            .flatMap(::views).filter { it.isShown }
        val owner = roots.filterIsInstance<ViewRootForTest>().lastOrNull { r -> texts(r.semanticsOwner.rootSemanticsNode).any { it.contains(text) } }
            ?: throw AssertionError("no '$text' on ${current.javaClass.simpleName}: ${texts()}")
        var v: View? = owner.view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: throw AssertionError("'$text' is in no clickable view")).performClick()
        settle()
        return this
    }

    private fun AppDriver.click(id: Int): AppDriver {
        current.findViewById<View>(id).performClick()
        settle()
        return this
    }

    private fun AppDriver.shot(name: String) = screenshot(File("/tmp/projects/shots"), name)

    private fun section(name: String, block: () -> Unit) {
        try { block() } catch (e: Throwable) { println("[dump] $name FAILED: $e"); e.printStackTrace(System.out) }
    }

    @Test
    fun explore() {
        val d = signIn()
        d.dump("main")
        section("menu") {
            (d.current as ActivityMainPersonal).openMenu()
            d.settle()
            d.shot("menu")
            (d.current as ActivityMainPersonal).closeMenu()
            d.settle()
        }
        section("project") {
            d.tapView("Магазин на Тверской")
            d.waitFor(5000) { current !is ActivityMainPersonal }
            d.idle(1000)
            d.dump("project")
            d.shot("project")
            d.back()
            d.dump("back")
        }
        section("settings") {
            d.tap("Settings")
            d.dump("settings")
            d.shot("settings")
            d.back()
        }
        section("create") {
            d.click(R.id.button_create_project)
            d.waitFor(5000) { current !is ActivityMainPersonal }
            d.idle(1000)
            d.dump("create")
            d.shot("create")
            d.click(R.id.field_position)
            d.idle(1000)
            d.dump("position")
            d.back()
            d.click(R.id.field_brand)
            d.idle(1000)
            d.dump("brand")
            d.back()
            d.click(R.id.field_director)
            d.idle(1000)
            d.dump("director")
            d.back()
            d.click(R.id.field_address)
            d.idle(1000)
            d.dump("address")
            d.back()
            d.click(R.id.field_photo_start)
            d.idle(1000)
            d.dump("photo")
            d.back()
            d.click(R.id.field_description)
            d.idle(1000)
            d.dump("description")
            d.back()
        }
    }

    @Test
    fun exploreOutlets() {
        backend.enableFeature("FeatureOutletProject")
        try {
            val d = signIn()
            d.click(R.id.button_create_project)
            d.waitFor(5000) { current !is ActivityMainPersonal }
            d.idle(1000)
            d.dump("create2")
            d.shot("create2")
        } finally {
            backend.disableFeature("FeatureOutletProject")
        }
    }
}
