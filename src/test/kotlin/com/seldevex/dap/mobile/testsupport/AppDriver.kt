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

    val current: Activity get() = stack.last().get()

    /** Starts the activity the launcher would start for this package, and waits out the splash as a person would. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppDriver {
        start(intent)
        settle()
        return idle(SPLASH_MILLIS)
    }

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
            val next = shadowOf(top.get()).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName == app.packageName) {
                start(next)
                continue
            }
            if (top.get().isFinishing && stack.size > 1) {
                stack.removeLast().pause().stop().destroy()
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

    private companion object {
        /** a little over the first run's splash (LaunchActivity's SPLASH_DELAY, 3000 ms) */
        const val SPLASH_MILLIS = 3_500L
    }
}

private object StillInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
