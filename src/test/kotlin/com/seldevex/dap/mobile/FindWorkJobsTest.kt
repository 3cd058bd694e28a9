package com.seldevex.dap.mobile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.backend.BackendStub
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Jobs 22-32: the executor finds and takes work, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class FindWorkJobsTest {
    companion object {
        private val backend: BackendStub by lazy { BackendStub.start(0) }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }

    @Before
    fun reset() {
        backend.setFailureStatus(0)
        backend.setFixedSmsCode("111111")
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun call(method: String, path: String, body: String, token: String? = null): HttpURLConnection =
        (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Google $it") }
            outputStream.use { it.write(body.toByteArray()) }
            responseCode
        }

    /** The seed executor's session as the SMS sign-in leaves it (tokens and account stored), then the launcher. */
    private fun signIn(phone: String = "79990000001"): AppDriver {
        call("PUT", "api/v2/mobile/phone", """{"phone":"$phone"}""")
        val login = call("PUT", "api/mobile/login", """{"phone":"$phone","code":"111111","loginUserType":"EXECUTOR"}""")
        val account = com.google.gson.JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
        val app = BaseApplication.INSTANCE
        app.authInteractor.updateTokens(login.getHeaderField("access_token"), login.getHeaderField("refresh_token"))
        app.storageManager.saveUser(UserData().apply {
            id = account["id"].asInt
            uuid = account["uuid"].asString
            this.phone = phone
            role = UserRole.EXECUTOR
            status = UserStatus.ACTIVE
        })
        return AppDriver().launch().waitFor { current is MainActivity }
    }

    private fun AppDriver.nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        (listOf(current.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter { it.isShown })
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** Taps the Compose node with [tag] (a control that shows no text). */
    private fun AppDriver.tapTag(tag: String): AppDriver {
        val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: throw AssertionError("no node tagged '$tag' on ${current.javaClass.simpleName}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        return this
    }

    private fun AppDriver.dump(name: String) {
        screenshot(File("/tmp/fw/shots"), name)
        File("/tmp/fw/shots/$name.nodes").writeText(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.joinToString("\n") {
            "${it.config.getOrNull(SemanticsProperties.TestTag)} | ${it.config.getOrNull(SemanticsProperties.ContentDescription)} | ${it.boundsInRoot} | " +
                it.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        })
    }

    private fun AppDriver.run(prefix: String, vararg steps: Pair<String, AppDriver.() -> Unit>) {
        steps.forEachIndexed { i, (name, step) ->
            try { step() } catch (e: Throwable) { println("[explore] $prefix step $name failed: $e") }
            dump("$prefix%02d-%s".format(i, name))
        }
    }

    private fun AppDriver.scrollDown() {
        repeat(3) {
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }.forEach { it(0f, 100000f) }
            settle()
        }
    }

    @Test
    fun explore() {
        backend.enableFeature("FeatureMainScreen")
        val app = BaseApplication.INSTANCE
        signIn().run("a",
            "story" to { tapTag("StoriesItem_0"); waitFor(3000) { has("Выберите смену") } },
            "story2" to { idle(6000) },
            "back" to { back() },
            "catalog" to { tap("Catalog title"); idle(2000) },
            "scroll" to { scrollDown() },
            "filters" to { tapTag("QuickFilterItem") },
        )
        signIn().run("b",
            "catalog" to { tap("Catalog title"); idle(2000) },
            "offer" to { tap("Москва, ул. Арбат, 10"); waitFor { current !is MainActivity } },
            "fav" to { tapTag("OfferCardScreenFavoriteCheckbox") },
            "take" to { tap("Offer card take button") },
            "yes" to { tap("Offer card accept vacancy yes") },
            "take2" to { idle(2000) },
        )
        signIn().run("c",
            "vacancy" to { launch(com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity.newIntent(app, 701)) },
            "categories" to { launch(android.content.Intent(app, com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity::class.java)) },
            "workaccept" to { launch(android.content.Intent(app, com.seldevex.dap.mobile.feature.work.workAccept.WorkAcceptActivity::class.java).putExtra("vacancyId", 104)) },
            "vacancyitem" to { launch(com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem.newIntent(app, 104, com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState.NEW)) },
            "review" to { launch(com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity.newIntent(app, 104)) },
            "tasklist" to { launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/task-list"))) },
            "filteredmp" to { launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/filteredmarketplace?categories=2"))) },
        )
        backend.disableFeature("FeatureMainScreen")
        signIn().run("d", "main" to { idle(1000) })
    }
}
