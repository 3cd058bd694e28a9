package com.seldevex.dap.mobile.testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.awaitCancellation
import java.io.File
import java.time.Duration

/**
 * Drives the app as the system and a person would, under Robolectric (the only Android runtime here):
 * starts the launcher activity from the manifest, follows every activity the app starts, finds what a
 * screen shows (View texts and Compose semantics), taps and types, and writes a screen's PNG and texts.
 * compose ui-test is not served by the registry, so Compose nodes are found through the semantics tree.
 */
@OptIn(InternalComposeUiApi::class)
class AppDriver {
    val app: Application = ApplicationProvider.getApplicationContext()

    init {
        // An endless animation (a spinner) asks for frame after frame, so Robolectric's looper would never go
        // idle: here such animations stand still, as compose ui-test makes them (not served by the registry).
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(StillInfiniteAnimations) }
    }
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The intent each activity started for a result was started with, to hand its result back to its caller. */
    private val forResult = HashMap<Activity, Intent>()

    val current: Activity get() = stack.last().get()

    /** Starts the activity the launcher would start for this package, and waits out the splash as a person would. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppDriver {
        start(intent)
        settle()
        return idle(SPLASH_MILLIS)
    }

    /**
     * Signs in from the launcher by phone and SMS code, as a person does, and ends on the role's main screen.
     * A client: role select, the client stories' registration button, phone, the code. An executor: role select,
     * the address step (typed, picked from the suggestions, confirmed), the guest main screen's profile tab and its
     * sign-in button, phone, the code. The code is the one the backend stand-in sent to [phone].
     */
    fun signIn(backend: BackendStub, phone: String, client: Boolean = phone == CLIENT_PHONE, address: String = "Тверская"): AppDriver {
        if (stack.isEmpty()) launch()
        waitFor { has(text(R.string.login_roleSelect_clientLogin)) }
        if (client) {
            tap(text(R.string.login_roleSelect_clientLogin)).tap(text(R.string.fragment_registration_client_button))
        } else {
            tap(text(R.string.login_roleSelect_employeeLoginTitle)).tap(text(R.string.onboarding_address_request_choose_button_text))
            type(text(R.string.address_suggest_hint), address).waitFor { texts().count { it.contains(address) } > 1 }
            val pick = texts().filter { it.contains(address) }[1]
            tap(pick).tapRightOf(pick).waitFor { has(text(R.string.address_confirm_screen_button_text)) }
            tap(text(R.string.address_confirm_screen_button_text)).waitFor { current is MainActivity }
            tap(text(R.string.bottom_profile_title)).tap(text(R.string.profileScreen_unAuthButton))
        }
        waitFor { has(text(R.string.login_phoneInput_nextButton)) }
        type("", phone).tap(text(R.string.login_phoneInput_nextButton))
            .waitFor { backend.lastSmsCode(phone) != null && has(text(R.string.new_onboarding_login_smsCodeInput_title)) }
        type("", backend.lastSmsCode(phone)!!)
        return waitFor(30_000) { current is ActivityMainPersonal || (current is MainActivity && !has(text(R.string.profileScreen_unAuthButton))) }
    }

    private fun text(id: Int) = app.getString(id)

    /** Lets the app run (its clock, its background work) until [condition] holds or [timeoutMillis] of real time pass. */
    fun waitFor(timeoutMillis: Long = 15_000, condition: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            followStartedActivities()
        }
        return this
    }

    /** Lets [millis] of the app's clock pass (timers, delays), then settles. */
    fun idle(millis: Long): AppDriver {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        settle()
        return this
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        stack.lastOrNull()?.pause()?.stop()
        stack.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the main looper and the app's background work run until the screen stops changing. */
    fun settle(rounds: Int = 40) {
        var last = ""
        var same = 0
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            followStartedActivities()
            val now = if (stack.isEmpty()) "" else texts().joinToString("|")
            if (now == last) { if (++same >= 4) return } else { same = 0; last = now }
        }
    }

    private fun followStartedActivities() {
        while (true) {
            val top = stack.lastOrNull() ?: return
            val shadow = shadowOf(top.get())
            val next = shadow.nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                val request = shadow.peekNextStartedActivityForResult()?.takeIf { it.intent === next }
                if (request != null) shadow.nextStartedActivityForResult
                start(next)
                if (request != null) forResult[current] = next
                continue
            }
            if (top.get().isFinishing && stack.size > 1) {
                val done = stack.removeLast()
                val request = forResult.remove(done.get())
                val result = shadowOf(done.get())
                done.pause().stop().destroy()
                // as the system does: the caller gets the finished activity's result before it comes back
                if (request != null) shadowOf(stack.last().get()).receiveResult(request, result.resultCode, result.resultIntent)
                stack.last().restart().resume()
                continue
            }
            return
        }
    }

    /** The current activity's window and the dialog and sheet windows shown over it. */
    private fun windows(): List<View> = listOf(current.window.decorView) +
        WindowManagerGlobal.getInstance().windowViews.filter {
            it.isShown && (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
        }

    private fun views(): List<View> = windows().flatMap { views(it) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun roots(): List<ViewRootForTest> = views().filterIsInstance<ViewRootForTest>()

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun nodeTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text the current screen shows, Views first, then Compose. */
    fun texts(): List<String> =
        views().filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() } +
            nodes().flatMap(::nodeTexts).filter { it.isNotBlank() }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** Taps the View or Compose node that shows [text]. */
    fun tap(text: String): AppDriver {
        val view = views().firstOrNull { it.isShown && it is TextView && it.text.toString().contains(text) }
        if (view != null) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
        } else {
            val node = nodes().firstOrNull { n -> nodeTexts(n).any { it.contains(text) } }
                ?: throw AssertionError("nothing shows '$text' on ${current.javaClass.simpleName}: ${texts()}")
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            val click = n?.config?.getOrNull(SemanticsActions.OnClick)?.action
                ?: throw AssertionError("'$text' is not clickable")
            click()
        }
        settle()
        return this
    }

    /** Types [value] into the field that shows [field] (its text or hint); an empty [field] takes the first field. */
    fun type(field: String, value: String): AppDriver {
        val edit = views().filterIsInstance<EditText>().firstOrNull {
            field.isEmpty() || it.hint?.toString()?.contains(field) == true || it.text.toString().contains(field)
        }
        if (edit != null) {
            edit.setText(value)
        } else {
            val node = nodes().firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null && (field.isEmpty() || nodeTexts(n).any { it.contains(field) })
            } ?: throw AssertionError("no field '$field' on ${current.javaClass.simpleName}: ${texts()}")
            node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        }
        settle()
        return this
    }

    /** Taps the icon-only control at the right end of the row that shows [text] (a field's confirm mark). */
    fun tapRightOf(text: String): AppDriver {
        val all = nodes()
        val row = all.firstOrNull { n -> nodeTexts(n).any { it.contains(text) } }?.boundsInRoot
            ?: throw AssertionError("nothing shows '$text' on ${current.javaClass.simpleName}: ${texts()}")
        val icon = all.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= row.right &&
                it.boundsInRoot.center.y in row.top..row.bottom
        }.maxByOrNull { it.boundsInRoot.left } ?: throw AssertionError("no control right of '$text'")
        icon.config[SemanticsActions.OnClick].action?.invoke()
        settle()
        return this
    }

    fun back(): AppDriver {
        (current as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: @Suppress("DEPRECATION") current.onBackPressed()
        settle()
        return this
    }

    /** Writes the current screen as <dir>/<name>.png and its texts as <dir>/<name>.txt. */
    fun screenshot(dir: File, name: String) {
        dir.mkdirs()
        val v = current.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText("${current.javaClass.name}\n" + texts().joinToString("\n") + "\n")
        println("[app] $name: ${current.javaClass.simpleName} ${texts()}")
    }

    companion object {
        /** the backend stand-in's seeded accounts (stub.backend.Store) */
        const val EXECUTOR_PHONE = "79990000001"
        const val CLIENT_PHONE = "79990000002"

        /** a little over the first run's splash (LaunchActivity's SPLASH_DELAY, 3000 ms) */
        const val SPLASH_MILLIS = 3_500L
    }
}

private object StillInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
