package com.seldevex.dap.mobile.testsupport

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.Gravity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.OverScroller
import android.widget.Scroller
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.isSpecified
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import stub.backend.BackendStub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import kotlinx.coroutines.awaitCancellation
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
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
        open += this
        // An endless animation (a spinner) asks for frame after frame, so Robolectric's looper would never go
        // idle: here such animations stand still, as compose ui-test makes them (not served by the registry).
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(StillInfiniteAnimations) }
        // Compose's main dispatcher keeps the Choreographer of the JVM's first test, whose clock Robolectric
        // has since set back: frames (recomposition, input) would stand still. It gets this test's one.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (choreographer in setOf(main.choreographer, Choreographer.getInstance())) {
            runCatching {
                Choreographer::class.java.getDeclaredField("mLastFrameTimeNanos").apply { isAccessible = true }
                    .setLong(choreographer, 0L)
            }
        }
        for (holder in listOf<Any>(main, main.frameClock)) {
            holder.javaClass.getDeclaredField("choreographer").apply { isAccessible = true }
                .set(holder, Choreographer.getInstance())
        }
        // A dispatch the earlier test had scheduled was dropped with its looper's queue; while its flag stays set,
        // nothing is scheduled again and every later coroutine on the UI dispatcher waits for ever.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(main)) {
            field("handler").set(main, android.os.Handler(Looper.getMainLooper()))
            (field("toRunTrampolined").get(main) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(main) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
        // Compose applies state writes through one JVM-wide consumer on that dispatcher, started once; a test that
        // ended while it was queued dropped it with its looper's queue, and no later state write reached the screen.
        // Each test starts its own, and the earlier tests' write observers go: the first of them would still take
        // every write for its dropped consumer, and no later test's screen would change.
        Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers")
            .apply { isAccessible = true }.set(null, emptyList<Any>())
        for (name in listOf("started", "sent")) {
            (Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").getDeclaredField(name)
                .apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        }
        // The tokens the network layer keeps in memory (a process-wide object) are gone with the process on a device;
        // here the JVM outlives the test, and the next test's app would send the last one's session.
        Class.forName("com.seldevex.dap.mobile.network.protocol.oauth.AuthInteractor").getDeclaredField("oauth")
            .apply { isAccessible = true }.set(null, com.seldevex.dap.mobile.core.auth.entity.OAuthEmpty)
        // FileProvider keeps the roots it read in a JVM-wide cache: the earlier test's app had another data directory
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>)
            .let { synchronized(it) { it.clear() } }
        // the device has an accelerometer (a shake opens the developer view)
        val sensors = app.getSystemService(SensorManager::class.java)
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        }
    }

    /** Shakes the device: the accelerometer reports a few sharp jolts. */
    fun shake(): AppDriver {
        val manager = app.getSystemService(SensorManager::class.java)
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        for (z in listOf(25f, 2f, 25f, 2f, 25f)) {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())
        }
        settle()
        return this
    }

    internal val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The intent each activity started for a result was started with, to hand its result back to its caller. */
    private val forResult = HashMap<Activity, Intent>()

    val current: Activity get() = stack.last().get()

    /** Starts the activity the launcher would start for this package, and waits out the splash as a person would. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppDriver {
        start(intent)
        settle()
        return idle(SPLASH_MILLIS)
    }

    /** Lets the app's clock and real time pass together for [millis] of real time (a person waiting). */
    fun wait(millis: Long): AppDriver = waitFor(millis) { false }

    /**
     * Signs in from the launcher by phone and SMS code, as a person does, and ends on the role's main screen.
     * A client: role select, the client stories' registration button, phone, the code. An executor: role select,
     * the address step (typed, picked from the suggestions, confirmed), the guest main screen's profile tab and its
     * sign-in button, phone, the code. The code is the one the backend stand-in sent to [phone].
     */
    fun signIn(backend: BackendStub, phone: String, client: Boolean = phone == CLIENT_PHONE, address: String = "Тверская"): AppDriver {
        if (stack.isEmpty()) launch()
        waitFor(60_000) { has(text(R.string.login_roleSelect_clientLogin)) }
        if (client) {
            tap(text(R.string.login_roleSelect_clientLogin)).waitFor { has(text(R.string.fragment_registration_client_button)) }
                .tap(text(R.string.fragment_registration_client_button))
        } else {
            tap(text(R.string.login_roleSelect_employeeLoginTitle))
                .waitFor { has(text(R.string.onboarding_address_request_choose_button_text)) }
                .tap(text(R.string.onboarding_address_request_choose_button_text))
            type(text(R.string.address_suggest_hint), address).waitFor { texts().count { it.contains(address) } > 1 }
            val pick = texts().filter { it.contains(address) }[1]
            tap(pick).tapRightOf(pick).waitFor { has(text(R.string.address_confirm_screen_button_text)) }
            tap(text(R.string.address_confirm_screen_button_text)).waitFor { current is MainActivity }
            waitFor { has(text(R.string.bottom_profile_title)) }.tap(text(R.string.bottom_profile_title))
                .waitFor { has(text(R.string.profileScreen_unAuthButton)) }.tap(text(R.string.profileScreen_unAuthButton))
        }
        waitFor { has(text(R.string.login_phoneInput_nextButton)) }
        type("", phone).tap(text(R.string.login_phoneInput_nextButton))
            .waitFor { backend.lastSmsCode(phone) != null && has(text(R.string.new_onboarding_login_smsCodeInput_title)) }
        type("", backend.lastSmsCode(phone)!!)
        return waitFor(30_000) { current is ActivityMainPersonal || (current is MainActivity && !has(text(R.string.profileScreen_unAuthButton))) }
    }

    private fun text(id: Int) = app.getString(id)

    /** Opens [uri] as the system does for a tapped link: ACTION_VIEW to the app's activity that takes it. */
    fun open(uri: String): AppDriver {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(app.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.packageManager.resolveActivity(intent, 0) ?: throw AssertionError("no activity of the app takes $uri")
        start(intent)
        // the app runs until the link has taken it past the launcher's splash, not on past what it shows then (a snackbar)
        waitFor { current !is LaunchActivity && texts().isNotEmpty() }
        settle()
        return this
    }

    private var messages = 0

    /**
     * Hands a data message to the messaging service the manifest declares, as FCM does: the service is created,
     * gets the message on a worker thread, and the app runs on. `gcm.notification.title`/`body` make a notification part.
     */
    fun push(data: Map<String, String>): AppDriver {
        val info = app.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(app.packageName), 0).firstOrNull()
            ?: throw AssertionError("the manifest declares no $MESSAGING_EVENT service")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.serviceInfo.name) as Class<FirebaseMessagingService>
        val service = Robolectric.buildService(type).create().get()
        val bundle = Bundle().apply {
            data.forEach { (k, v) -> putString(k, v) }
            putString("google.message_id", "driver-${++messages}")
            putString("from", "driver")
        }
        var failure: Throwable? = null
        val worker = Thread { try { service.onMessageReceived(RemoteMessage(bundle)) } catch (e: Throwable) { failure = e } }
        worker.start()
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            worker.join(10)
        }
        failure?.let { throw it }
        settle()
        return this
    }

    /** The notifications the app has posted, oldest first. */
    fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.sortedBy { it.`when` }

    /** Taps the newest notification the app posted: its PendingIntent is sent, as the system does. */
    fun notification(): AppDriver {
        val newest = notifications().lastOrNull() ?: throw AssertionError("the app posted no notification")
        val pending = shadowOf(newest.contentIntent ?: throw AssertionError("the notification has no intent"))
        val intent = pending.savedIntents.last()
        when {
            // as open: the app runs until the intent has taken it past the launcher's splash
            pending.isActivityIntent -> { if (stack.isEmpty()) launch(intent) else start(intent); waitFor { current !is LaunchActivity && texts().isNotEmpty() } }
            pending.isBroadcastIntent -> app.sendBroadcast(intent)
            pending.isServiceIntent -> app.startService(intent)
        }
        settle()
        return this
    }

    /** Intents the app sent outside itself (a browser, the dialer, the store), oldest first. */
    val outside = mutableListOf<Intent>()

    /** Lets the app run (its clock, its background work) until [condition] holds or [timeoutMillis] of real time pass. */
    fun waitFor(timeoutMillis: Long = 30_000, condition: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            followStartedActivities()
            // as settle does (a frame): Compose lays out what changed since, so a node shown meanwhile has its place on the screen
            if (stack.isNotEmpty()) roots().forEach { it.measureAndLayoutForTest() }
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
        // an activity that finished under the one it started is gone, as the system ends it: no intent reaches it
        dropFinished()
        // as the system does with a new task that clears the old one, or with an instance already on the stack
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        val clearTop = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { it.get().javaClass == type }
        var resumed = true
        while (stack.isNotEmpty() && (clearTask || (clearTop && stack.last().get().javaClass != type))) drop(resumed).also { resumed = false }
        val top = stack.lastOrNull()
        if (clearTop && top != null && top.get().javaClass == type) {
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                // brought back on top, the caller gets the results kept for it (of activities finished under another)
                if (!resumed) results.remove(top.get())?.forEach { (r, code, data) -> shadowOf(top.get()).receiveResult(r, code, data) }
                if (!resumed) top.restart().resume()
                top.newIntent(intent)
                return
            }
            drop(resumed)
            resumed = false
        }
        if (resumed) stack.lastOrNull()?.pause()?.stop()
        stack.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Ends the top activity of the stack, as the system ends one that a new task or CLEAR_TOP removes. */
    private fun drop(resumed: Boolean) {
        val gone = stack.removeLast()
        forResult.remove(gone.get())
        if (resumed) gone.pause().stop()
        gone.destroy()
    }

    /** Ends the app's screens and windows, as the system does when a test's process goes: a late answer of this test's
     *  background work then reaches no window of it while the next test's app is being set up. */
    internal fun close() {
        var top = true
        while (stack.isNotEmpty()) stack.removeLast().let { if (top) runCatching { it.pause().stop() }; top = false; runCatching { it.destroy() } }
        forResult.clear()
        results.clear()
        WindowManagerGlobal.getInstance().windowViews.toList().forEach { runCatching { WindowManagerGlobal.getInstance().removeView(it, true) } }
    }

    /** Lets the main looper and the app's background work run until the screen stops changing. */
    fun settle(rounds: Int = 40) {
        var last = ""
        var same = 0
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            followStartedActivities()
            // as a frame does (compose ui-test too): Compose lays out, so lazy lists compose the items they show,
            // and the views' scrolls run on (a picker's wheel turned by a tap)
            if (stack.isNotEmpty()) roots().forEach { it.measureAndLayoutForTest() }
            if (stack.isNotEmpty()) views().forEach(View::computeScroll)
            val now = if (stack.isEmpty()) "" else texts().joinToString("|")
            if (now == last) { if (++same >= 4) return } else { same = 0; last = now }
        }
    }

    private fun followStartedActivities() {
        while (true) {
            val top = stack.lastOrNull() ?: return
            val shadow = shadowOf(top.get())
            val next = shadow.nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null && next.component?.packageName != app.packageName &&
                app.packageManager.resolveActivity(next, 0)?.activityInfo?.packageName != app.packageName) {
                if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                    println("[app] asks for permissions (step: permission allow|deny)")
                } else {
                    outside += next
                    println("[app] opens outside the app: $next")
                }
                continue
            }
            if (next != null) {
                val request = shadow.peekNextStartedActivityForResult()?.takeIf { it.intent === next }
                if (request != null) shadow.nextStartedActivityForResult
                start(next)
                if (request != null) forResult[current] = next
                continue
            }
            if (top.get().isFinishing) {
                val done = stack.removeLast()
                val request = forResult.remove(done.get())
                val result = shadowOf(done.get())
                done.pause().stop().destroy()
                // its last screen finished: the app shows none (the phone's home screen)
                if (stack.isEmpty()) return
                // as the system does: the caller gets the finished activity's result before it comes back
                if (request != null) shadowOf(stack.last().get()).receiveResult(request, result.resultCode, result.resultIntent)
                results.remove(stack.last().get())?.forEach { (r, code, data) -> shadowOf(stack.last().get()).receiveResult(r, code, data) }
                stack.last().restart().resume()
                continue
            }
            // a finished activity under the top one (the launcher that started it) is gone, as the system ends it
            dropFinished()
            return
        }
    }

    /** The results of activities that finished under another one, kept for their callers until these come back on top. */
    private val results = HashMap<Activity, MutableList<Triple<Intent, Int, Intent?>>>()

    /** Ends the finished activities under the top one, as the system does; one started for a result leaves it to its caller. */
    private fun dropFinished() = stack.filter { it !== stack.last() && it.get().isFinishing }.forEach { gone ->
        val caller = stack.getOrNull(stack.indexOf(gone) - 1)?.get()
        forResult.remove(gone.get())?.let { if (caller != null) results.getOrPut(caller) { mutableListOf() } += Triple(it, shadowOf(gone.get()).resultCode, shadowOf(gone.get()).resultIntent) }
        stack.remove(gone)
        gone.destroy()
    }

    /** The current activity's window and the dialog, sheet and popup windows shown over it, bottom first. */
    private fun windows(): List<View> = listOf(current.window.decorView) +
        WindowManagerGlobal.getInstance().windowViews.filter {
            it.isShown && (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION &&
                activityOf(it.context).let { owner -> owner == null || owner === current }
        }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }

    private fun views(): List<View> = windows().flatMap { views(it) }

    /** The windows a finger reaches, topmost first: a modal one (a dialog, a sheet) takes every touch, so none under it. */
    private fun reachable(): List<View> {
        val top = windows().reversed()
        val modal = top.indexOfFirst { w -> (w.layoutParams as? WindowManager.LayoutParams)
            ?.let { it.flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0 } != false }
        return top.take(modal + 1).ifEmpty { top }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun roots(): List<ViewRootForTest> = views().filterIsInstance<ViewRootForTest>()

    private fun nodes(): List<SemanticsNode> = roots().flatMap { nodes(it) }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    /** A node's texts, less those its text layout paints in a fully transparent colour (not drawn for a person). */
    private fun nodeTexts(n: SemanticsNode): List<String> {
        val layouts = mutableListOf<TextLayoutResult>().also { n.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }
        val unseen = layouts.filter { it.layoutInput.style.color.let { c -> c.isSpecified && c.alpha == 0f } }.map { it.layoutInput.text.text }
        return n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.filter { it !in unseen } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** A TextView's text, unless drawn in a fully transparent colour. */
    private fun shownText(v: View): String? = (v as? TextView)?.takeIf { it.currentTextColor ushr 24 != 0 }?.text?.toString()

    private fun nodeLabels(n: SemanticsNode): List<String> =
        nodeTexts(n) + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewLabels(v: View): List<String> =
        listOfNotNull(shownText(v), v.contentDescription?.toString())

    /** Every text the current screen shows, Views first, then Compose: only what is drawn on the phone's screen, not under a window's opaque content nor in a fully transparent colour. */
    fun texts(): List<String> {
        val opaque = HashMap<View, List<Rect>>()
        fun shown(window: View, r: Rect?) = r != null && windowOver(window, r) { opaque.getOrPut(it) { opaqueAreas(it) } } == null
        return views().filter { it is TextView && shown(it.rootView, drawnRect(it)) }.mapNotNull(::shownText).filter { it.isNotBlank() } +
            roots().flatMap { r -> nodes(r).filter { shown(r.view.rootView, drawnRect(r.view, it)) } }.flatMap(::nodeTexts).filter { it.isNotBlank() }
    }

    /** The first window above [window] that lies over all of [r] (the screen's pixels): with one of its [areas] (by default, all of it). */
    private fun windowOver(window: View, r: Rect, areas: (View) -> List<Rect> = { w ->
        val (wx, wy) = offset(w, current.window.decorView)
        listOf(Rect(wx.toInt(), wy.toInt(), wx.toInt() + w.width, wy.toInt() + w.height))
    }): View? {
        val all = windows()
        return all.drop(all.indexOf(window) + 1).firstOrNull { w -> areas(w).any { it.contains(r) } }
    }

    /** The parts of the screen that [window] covers with opaque content: its Views' and Compose nodes' solid backgrounds (a sheet, a full-screen dialog). */
    private fun opaqueAreas(window: View): List<Rect> =
        views(window).filter { solid(it.background) }.mapNotNull { v ->
            val pad = Rect().also { v.background.getPadding(it) }
            drawnRect(v)?.let { Rect(it.left + pad.left, it.top + pad.top, it.right - pad.right, it.bottom - pad.bottom) }
        } + views(window).filterIsInstance<ViewRootForTest>().flatMap { r ->
            nodes(r).filter { n ->
                n.layoutInfo.getModifierInfo().any { m ->
                    fun field(name: String) = m.modifier.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(m.modifier)
                    m.modifier.javaClass.name == "androidx.compose.foundation.BackgroundElement" && field("brush") == null &&
                        field("alpha") == 1f && androidx.compose.ui.graphics.Color((field("color") as Long).toULong()).alpha == 1f
                }
            }.mapNotNull { drawnRect(r.view, it) }
        }

    private fun solid(d: Drawable?): Boolean = d != null && d.alpha == 255 && when (d) {
        is DrawableWrapper -> solid(d.drawable)
        is DrawableContainer -> solid(d.current)
        is GradientDrawable -> (d.color?.let { intArrayOf(it.defaultColor) } ?: d.colors)?.all { it ushr 24 == 255 } == true
        is MaterialShapeDrawable -> d.fillColor?.defaultColor?.let { it ushr 24 == 255 } == true
        else -> d.opacity == PixelFormat.OPAQUE
    }

    fun has(text: String): Boolean = texts().any { it.contains(text) }

    /** The texts of the items shown as selected (the current bottom-navigation tab, a chosen tab or option). */
    fun selected(): List<String> = nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap(::nodeLabels) +
        views().filter { it.isShown && it.isSelected && it is TextView }.map { (it as TextView).text.toString() }

    /** The phone's screen, in the pixels of the screenshot. */
    private fun screenRect() = Rect(0, 0, current.window.decorView.width, current.window.decorView.height)

    /** Where the part of [v] that is drawn stands on the phone's screen, or null when none of it is (hidden, no size, clipped away, off the screen). */
    private fun drawnRect(v: View): Rect? {
        val r = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(r)) return null
        val (wx, wy) = offset(v.rootView, current.window.decorView)
        r.offset(wx.toInt(), wy.toInt())
        return r.takeIf { it.intersect(screenRect()) }
    }

    /** The same for a Compose node of the [owner] view: its bounds clipped by its parents, by its view's and by the screen. */
    private fun drawnRect(owner: View, n: SemanticsNode): Rect? {
        val view = drawnRect(owner) ?: return null
        val b = n.boundsInWindow
        if (b.width <= 0f || b.height <= 0f) return null
        val (wx, wy) = offset(owner.rootView, current.window.decorView)
        val r = Rect((b.left + wx).toInt(), (b.top + wy).toInt(), (b.right + wx).toInt(), (b.bottom + wy).toInt())
        return r.takeIf { it.intersect(view) }
    }

    /**
     * What a finger can touch: a View, a Compose node of the [view] that owns it, or a part the view draws itself and
     * tells accessibility of (a calendar's day: a virtual node, its [bounds] in the view and
     * whether it is [enabled]); [label] names it in a failure.
     */
    private class Target(val view: View, val node: SemanticsNode?, val label: String, val virtual: Rect? = null, val enabled: Boolean = true,
                         val exact: Boolean = false) {
        val bounds get() = virtual?.let(::Rect)
    }

    /** The parts [view] draws itself that its accessibility provider names with [text] (exactly: a day's number). */
    private fun virtualNodes(view: View, text: String): List<Target> {
        val provider = view.accessibilityNodeProvider ?: return emptyList()
        // the framework's nodes as they are (Robolectric's stand-in for them keeps no virtual child's id)
        val real = System.setProperty("robolectric.useRealAni", "true")
        try {
            val host = provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID) ?: return emptyList()
            val childId = AccessibilityNodeInfo::class.java.getMethod("getChildId", Int::class.javaPrimitiveType)
            return (0 until host.childCount).mapNotNull { provider.createAccessibilityNodeInfo(((childId.invoke(host, it) as Long) shr 32).toInt()) }
                .filter { it.text?.toString() == text || it.contentDescription?.toString() == text }
                .map { Target(view, null, text, Rect().also(@Suppress("DEPRECATION") it::getBoundsInParent), it.isEnabled, exact = true) }
        } finally {
            if (real == null) System.clearProperty("robolectric.useRealAni") else System.setProperty("robolectric.useRealAni", real)
        }
    }

    /**
     * Taps the View or Compose node that shows [text] as its text or content description (or has it as its test tag), in the topmost window
     * that has one (a dialog, sheet or popup before the screen under it), as a finger does: scrolls it into view, then touches the middle of
     * what is drawn of it (of the clickable row that holds the text). Where no View nor node shows it, a part a view draws itself shows it
     * exactly (a calendar's day). A control that is disabled, not drawn, off the screen or under another takes no tap: the step fails and
     * says why.
     */
    fun tap(text: String): AppDriver {
        // a screen still loading on a busy machine gets the time a person would give it
        val found = find(text) ?: turnTo(text) ?: scrollTo(text) ?: waitFor { find(text) != null }.let { find(text) }
            ?: throw AssertionError("nothing ${if (reachable().last() === current.window.decorView) "" else "in the dialog or sheet "}shows '$text' on ${current.javaClass.simpleName}: ${texts()}")
        touch(bringIntoView(found) { find(text) ?: found })
        return this
    }

    /** Taps [view] (an icon or image with no text nor description) as a finger does: scrolled into view, touched in its middle. */
    fun tap(view: View): AppDriver {
        val label = view.resources.runCatching { getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        touch(bringIntoView(Target(view, null, label)) { Target(view, null, label) })
        return this
    }

    /** Taps the part of [view] that it draws itself and that shows [text] (a wheel's number above or below the middle one). */
    fun tap(view: View, text: String): AppDriver {
        touch(virtualNodes(view, text).firstOrNull() ?: throw AssertionError("'$text' is not shown by ${view.javaClass.simpleName} on ${current.javaClass.simpleName}"))
        return this
    }

    /**
     * The control that shows [text] in the topmost window a finger reaches that has one (over a modal dialog or sheet, in it
     * only): the clickable row around it; one whose whole text (a node's merged texts) is [text] before one that holds it
     * among more, one drawn on the screen first.
     */
    private fun find(text: String): Target? {
        for (window in reachable()) {
            val all = views(window)
            // a wheel's middle number turns nothing: a finger turns a wheel by the number above or below it
            val found = all.filter { it.isShown && it.parent !is NumberPicker && viewLabels(it).any { l -> l.contains(text) } }.map { view ->
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                Target(v ?: view, null, text, exact = viewLabels(view).any { it == text })
            } + all.filterIsInstance<ViewRootForTest>().flatMap { r ->
                // an icon without a label is found by the test tag the code gives it (the sheets' "CloseButton")
                nodes(r).filter { n -> nodeLabels(n).any { it.contains(text) } || n.config.getOrNull(SemanticsProperties.TestTag) == text }.map { node ->
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    Target(r.view, n ?: node, text, exact = nodeTexts(node).joinToString(" ") == text ||
                        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } ||
                        node.config.getOrNull(SemanticsProperties.TestTag) == text)
                }
            }.ifEmpty { all.filter { it.isShown && it !is ViewRootForTest }.flatMap { virtualNodes(it, text) } }
            val best = found.filter { it.exact }.ifEmpty { found }
            if (best.isNotEmpty()) return best.firstOrNull { drawn(it) != null } ?: best.first()
        }
        return null
    }

    private fun drawn(t: Target): Rect? = if (t.node != null) drawnRect(t.view, t.node) else drawnRect(t.view)?.let { r ->
        val b = t.bounds ?: return r
        val at = IntArray(2).also(t.view::getLocationInWindow)
        val (wx, wy) = offset(t.view.rootView, current.window.decorView)
        b.offset(wx.toInt() + at[0], wy.toInt() + at[1])
        b.takeIf { it.intersect(r) }
    }

    /** Scrolls the lists that hold [t] until all of it is drawn, as a person scrolls up or down to a control; [again] finds it anew. */
    private fun bringIntoView(t: Target, again: () -> Target): Target {
        // no finger scrolls a window under a modal dialog or sheet
        if (t.view.rootView !in reachable()) return t
        var target = t
        repeat(MAX_SCROLLS) {
            val node = target.node
            val whole = if (node == null) (target.bounds ?: Rect(0, 0, target.view.width, target.view.height)).also { r ->
                val at = IntArray(2).also(target.view::getLocationInWindow)
                r.offset(at[0], at[1])
                val (wx, wy) = offset(target.view.rootView, current.window.decorView)
                r.offset(wx.toInt(), wy.toInt())
            } else {
                val p = node.positionInWindow
                val (wx, wy) = offset(target.view.rootView, current.window.decorView)
                Rect((p.x + wx).toInt(), (p.y + wy).toInt(), (p.x + wx).toInt() + node.size.width, (p.y + wy).toInt() + node.size.height)
            }
            val drawn = drawn(target)
            if (drawn != null && (drawn == whole || (drawn.height() >= screenRect().height() / 2))) return target
            if (node == null) {
                target.view.requestRectangleOnScreen(Rect(0, 0, target.view.width, target.view.height), true)
            } else {
                // each list that holds it scrolls (a row of cards inside the screen's list: the row sideways, the list down)
                for (list in generateSequence(node.parent) { it.parent }.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }) {
                    val clip = list.boundsInWindow
                    val p = node.positionInWindow
                    val dy = when {
                        p.y < clip.top -> p.y - clip.top
                        p.y + node.size.height > clip.bottom -> minOf(p.y + node.size.height - clip.bottom, p.y - clip.top)
                        else -> 0f
                    }
                    val dx = when {
                        p.x < clip.left -> p.x - clip.left
                        p.x + node.size.width > clip.right -> minOf(p.x + node.size.width - clip.right, p.x - clip.left)
                        else -> 0f
                    }
                    list.config[SemanticsActions.ScrollBy].action?.invoke(dx, dy)
                }
                // a Compose screen inside a scrolling View: the View scrolls to the node
                val r = node.boundsInRoot
                target.view.requestRectangleOnScreen(Rect(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt()), true)
            }
            settle(8)
            val next = again()
            if (drawn(next) == drawn) return next
            target = next
        }
        return target
    }

    /** A finger's touch in the middle of what is drawn of [t]: a down and an up event through its window. */
    private fun touch(t: Target) {
        val name = current.javaClass.simpleName
        // a wheel's number is touched once the wheel stands still, and the turn it starts runs to its end
        if (t.virtual != null) rest(t.view)
        val at = drawn(t) ?: throw AssertionError("'${t.label}' is not drawn on the screen of $name (hidden, no size or off the screen)")
        if (t.node == null && !t.view.isEnabled || t.node?.config?.contains(SemanticsProperties.Disabled) == true || !t.enabled) {
            throw AssertionError("'${t.label}' is disabled on $name")
        }
        val x = at.centerX()
        val y = at.centerY()
        val window = t.view.rootView
        val base = current.window.decorView
        windowOver(window, Rect(x, y, x + 1, y + 1))?.let { w ->
            throw AssertionError("'${t.label}' on $name is under another window (${w.javaClass.name} ${w.width}x${w.height} ${w.layoutParams}: ${shows(w)})")
        }
        reach(t, "'${t.label}'")
        // the view a finger there reaches first: the topmost clickable one (later in the drawing order lies over earlier)
        val order = views(window)
        val top = order.lastOrNull { (it.isClickable || it.isLongClickable) && drawnRect(it)?.contains(x, y) == true }
        val covered = if (t.node == null) top != null && top !== t.view && !isWithin(top, t.view)
            else top != null && order.indexOf(top) > order.indexOf(t.view) && !isWithin(top, t.view)
        if (covered) throw AssertionError("'${t.label}' on $name is under ${top!!.javaClass.simpleName} ${viewLabels(top)}")
        if (t.node != null) {
            val over = nodes(t.view as ViewRootForTest).lastOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && drawnRect(t.view, n)?.contains(x, y) == true
            }
            if (over != null && over.id != t.node.id && generateSequence(over.parent) { it.parent }.none { it.id == t.node.id }) {
                throw AssertionError("'${t.label}' on $name is under ${nodeLabels(over)}")
            }
        }
        val (wx, wy) = offset(window, base)
        press(window, x - wx, y - wy)
        if (t.virtual != null) rest(t.view)
    }

    /** Lets [view]'s own scrolls (a picker's wheel turning) run to their end, as a person waits for a wheel to stop. */
    private fun rest(view: View) {
        val scrollers = generateSequence<Class<*>>(view.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { it.type == Scroller::class.java || it.type == OverScroller::class.java }
            .mapNotNull { it.isAccessible = true; it.get(view) }.toList()
        fun turning() = scrollers.any { (it as? Scroller)?.isFinished == false || (it as? OverScroller)?.isFinished == false }
        repeat(100) {
            if (!turning()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            view.computeScroll()
        }
    }

    /** Fails where [t]'s window lies under a modal dialog or sheet: that takes every touch (one outside it too), nothing under it gets one. */
    private fun reach(t: Target, what: String) {
        val reached = reachable()
        if (t.view.rootView !in reached) {
            throw AssertionError("$what on ${current.javaClass.simpleName} is under a dialog or sheet that takes the touch (${shows(reached.last())})")
        }
    }

    private fun shows(w: View) = views(w).filter { it.isShown && it is TextView }.map { (it as TextView).text } +
        views(w).filterIsInstance<ViewRootForTest>().flatMap { nodes(it) }.flatMap(::nodeTexts)

    private fun isWithin(v: View, ancestor: View): Boolean = generateSequence(v) { it.parent as? View }.any { it === ancestor }

    /** A down and an up event at ([x], [y]) of [window], as a finger's short touch. */
    private fun press(window: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * A wheel (a time picker's) that has [text] among its numbers, not next to its middle, turns as a finger turns it: a tap on the
     * number next to the middle at a time, the nearer way round, until [text] shows next to the middle (the first wheel that has it).
     */
    private fun turnTo(text: String): Target? {
        val format = NumberPicker::class.java.getDeclaredMethod("formatNumber", Int::class.javaPrimitiveType).apply { isAccessible = true }
        fun label(w: NumberPicker, v: Int) = w.displayedValues?.get(v - w.minValue) ?: format.invoke(w, v) as String
        val wheel = reachable().flatMap { views(it) }.filterIsInstance<NumberPicker>()
            .firstOrNull { w -> w.isShown && (w.minValue..w.maxValue).any { label(w, it) == text } } ?: return null
        val to = (wheel.minValue..wheel.maxValue).first { label(wheel, it) == text }
        val size = wheel.maxValue - wheel.minValue + 1
        repeat(size) {
            find(text)?.let { return it }
            val up = if (wheel.wrapSelectorWheel) (to - wheel.value + size) % size <= size / 2 else to > wheel.value
            tap(wheel, label(wheel, (wheel.value - wheel.minValue + (if (up) 1 else -1) + size) % size + wheel.minValue))
        }
        return find(text)
    }

    /** Scrolls each scrollable list (Views and Compose) a finger reaches, a screen at a time down and then up, until [text] shows. */
    private fun scrollTo(text: String): Target? {
        val views = reachable().flatMap { views(it) }
        for (up in listOf(false, true)) {
            val sign = if (up) -1 else 1
            // a Compose view scrolls by its nodes (below): the view itself moved would take the whole screen with it; a wheel turns by its numbers (turnTo)
            for (list in views.filter { it !is ViewRootForTest && it !is NumberPicker && drawnRect(it) != null && it.canScrollVertically(sign) }) {
                repeat(MAX_SCROLLS) {
                    if (!list.canScrollVertically(sign)) return@repeat
                    list.scrollBy(0, sign * list.height * 3 / 4)
                    settle(8)
                    find(text)?.let { return it }
                }
            }
            for (vertical in listOf(true, false)) {
                repeat(MAX_SCROLLS) {
                    val list = views.filterIsInstance<ViewRootForTest>().flatMap { nodes(it) }
                        .firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null && canScroll(it, vertical, up) } ?: return@repeat
                    val by = sign * if (vertical) list.size.height * 0.75f else list.size.width * 0.75f
                    list.config[SemanticsActions.ScrollBy].action?.invoke(if (vertical) 0f else by, if (vertical) by else 0f)
                    settle(8)
                    find(text)?.let { return it }
                }
            }
        }
        return null
    }

    /**
     * Scrolls the list drawn on the screen (a View or a Compose one) that a finger's stroke in the middle of the screen moves, the innermost
     * one there that can scroll that way, by three quarters of its height: in the topmost window a finger reaches (over a modal dialog
     * or sheet, in it only, in the middle of its list when the sheet stands lower).
     */
    fun scroll(down: Boolean): AppDriver {
        val sign = if (down) 1 else -1
        val reached = reachable()
        for (window in reached) {
            // a Compose view scrolls by its nodes: the view itself moved would take the whole screen with it
            val views = views(window).filter { it !is ViewRootForTest && drawnRect(it) != null && it.canScrollVertically(sign) }.associateWith { drawnRect(it)!! }
            val nodes = views(window).filterIsInstance<ViewRootForTest>().flatMap { r -> nodes(r).mapNotNull { n -> drawnRect(r.view, n)?.let { n to it } } }
                .filter { (n, _) -> n.config.getOrNull(SemanticsActions.ScrollBy) != null && canScroll(n, true, !down) }.toMap()
            val rects = views.values + nodes.values
            val at = screenRect().let { s -> rects.firstOrNull { it.contains(s.centerX(), s.centerY()) }?.let { s } ?: rects.maxByOrNull { it.height() } } ?: continue
            val view = views.filterValues { it.contains(at.centerX(), at.centerY()) }.minByOrNull { it.value.height() }
            val node = nodes.filterValues { it.contains(at.centerX(), at.centerY()) }.minByOrNull { it.value.height() }
            if (node != null && (view == null || node.value.height() <= view.value.height())) {
                node.key.config[SemanticsActions.ScrollBy].action?.invoke(0f, sign * node.key.size.height * 0.75f)
            } else view!!.key.scrollBy(0, sign * view.key.height * 3 / 4)
            settle()
            return this
        }
        val over = if (reached.last() === current.window.decorView) "" else " in the dialog or sheet over it"
        throw AssertionError("nothing on ${current.javaClass.simpleName}$over scrolls ${if (down) "down" else "up"}")
    }

    private fun canScroll(n: SemanticsNode, vertical: Boolean, back: Boolean = false): Boolean {
        val range = n.config.getOrNull(if (vertical) SemanticsProperties.VerticalScrollAxisRange else SemanticsProperties.HorizontalScrollAxisRange)
            ?: return false
        return if (back) range.value() > 0f else range.value() < range.maxValue()
    }

    /**
     * Types [value] into the field that shows [field] as its label, hint, placeholder or text; an empty [field]
     * takes the first field. The field is scrolled into view; one not drawn or disabled takes nothing.
     */
    fun type(field: String, value: String): AppDriver = type(field, value) { true }

    /** Types into the field that [view] holds (an input whose label stands beside it, not in it), as [type] does. */
    fun type(view: View, value: String): AppDriver = type("", value) { generateSequence(it) { v -> v.parent as? View }.any { v -> v === view } }

    private fun type(field: String, value: String, inside: (View) -> Boolean): AppDriver {
        // the field of the topmost window first: a dialog or sheet over the screen covers the screen's
        val views = windows().reversed().flatMap { views(it) }.filter(inside)
        val edit = views.filterIsInstance<EditText>().filter { it.isShown }.firstOrNull {
            field.isEmpty() || it.hint?.toString()?.contains(field) == true || it.text.toString().contains(field) ||
                generateSequence(it.parent) { p -> p.parent }.any { p -> (p as? TextInputLayout)?.hint?.toString()?.contains(field) == true } ||
                it.contentDescription?.toString()?.contains(field) == true
        }
        val name = current.javaClass.simpleName
        if (edit != null) {
            val t = bringIntoView(Target(edit, null, field)) { Target(edit, null, field) }
            if (drawn(t) == null) throw AssertionError("the field '$field' is not drawn on the screen of $name")
            if (!edit.isEnabled) throw AssertionError("the field '$field' is disabled on $name")
            // a field that takes no focus gets no keyboard: a finger's touch can't type into it
            if (!edit.isFocusable) throw AssertionError("the field '$field' takes no focus on $name")
            reach(t, "the field '$field'")
            edit.setText(value)
            keyboard = { edit.onEditorAction(EditorInfo().also { edit.onCreateInputConnection(it) }.let { if (it.actionLabel != null) it.actionId else it.imeOptions and EditorInfo.IME_MASK_ACTION }) }
        } else {
            fun locate() = views.filterIsInstance<ViewRootForTest>().flatMap { r -> nodes(r).map { r to it } }.firstOrNull { (_, n) ->
                n.config.getOrNull(SemanticsActions.SetText) != null && (field.isEmpty() || nodeLabels(n).any { it.contains(field) })
            }?.let { (r, n) -> Target(r.view, n, field) }
            val found = locate() ?: throw AssertionError("no field '$field' on $name: ${texts()}")
            val t = bringIntoView(found) { locate()!! }
            if (drawn(t) == null) throw AssertionError("the field '$field' is not drawn on the screen of $name")
            if (t.node!!.config.contains(SemanticsProperties.Disabled)) throw AssertionError("the field '$field' is disabled on $name")
            reach(t, "the field '$field'")
            t.node!!.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
            keyboard = { locate()?.node?.config?.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() }
        }
        settle()
        return this
    }

    /** The keyboard's action key on the field typed into last. */
    private var keyboard: (() -> Unit)? = null

    /** Presses the keyboard's action key (done, next, go…): the field typed into last gets its editor action, as from the keyboard. */
    fun ime(): AppDriver {
        (keyboard ?: throw AssertionError("no field on ${current.javaClass.simpleName} was typed into")).invoke()
        settle()
        return this
    }

    /** Taps the icon-only control at the right end of the row that shows [text] (a field's confirm mark), as a finger does. */
    fun tapRightOf(text: String): AppDriver {
        val all = roots().flatMap { r -> nodes(r).map { r to it } }
        val row = all.firstOrNull { (_, n) -> nodeTexts(n).any { it.contains(text) } }?.second?.boundsInRoot
            ?: throw AssertionError("nothing shows '$text' on ${current.javaClass.simpleName}: ${texts()}")
        val (root, icon) = all.filter { (_, it) ->
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= row.right &&
                it.boundsInRoot.center.y in row.top..row.bottom
        }.maxByOrNull { it.second.boundsInRoot.left } ?: throw AssertionError("no control right of '$text'")
        touch(Target(root.view, icon, "the control right of '$text'"))
        return this
    }

    /** The back key: the topmost dialog, sheet or popup gets it, else the screen. */
    fun back(): AppDriver {
        val top = windows().last()
        if (top !== current.window.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        } else {
            (current as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: @Suppress("DEPRECATION") current.onBackPressed()
        }
        settle()
        return this
    }

    /** Answers the permission request the current screen made last, as a person does in the system's dialog. */
    fun permission(allow: Boolean): AppDriver {
        val request = shadowOf(current).lastRequestedPermission ?: throw AssertionError("${current.javaClass.simpleName} asked for no permission")
        val names = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // as the system's answer does (Activity.dispatchRequestPermissionsResult): the request is over, the screen may ask again
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(current, false)
        current.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { result })
        settle()
        return this
    }

    /** Where a dialog, sheet or popup window stands on the screen, as the window manager places it by its gravity. */
    private fun offset(window: View, base: View): Pair<Float, Float> {
        val lp = window.layoutParams as? WindowManager.LayoutParams
        if (window === base || lp == null) return 0f to 0f
        val g = Gravity.getAbsoluteGravity(lp.gravity, window.layoutDirection)
        val x = when (g and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> lp.x.toFloat()
            Gravity.RIGHT -> (base.width - window.width - lp.x).toFloat()
            else -> (base.width - window.width) / 2f + lp.x
        }
        val y = when (g and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> lp.y.toFloat()
            Gravity.BOTTOM -> (base.height - window.height - lp.y).toFloat()
            else -> (base.height - window.height) / 2f + lp.y
        }
        return x to y
    }

    /** Touches the screen at ([x], [y]) in the screenshot's pixels, as a finger does: the window there that a finger reaches gets it ([windowAt]). */
    fun tapAt(x: Int, y: Int): AppDriver {
        val base = current.window.decorView
        val window = windowAt(x, y)
        val (wx, wy) = offset(window, base)
        press(window, x - wx, y - wy)
        return this
    }

    /** The window a finger at ([x], [y]) touches: the topmost one there that a finger reaches, else the modal one (a touch outside a dialog is the dialog's). */
    private fun windowAt(x: Int, y: Int): View {
        val base = current.window.decorView
        val reach = reachable()
        return reach.firstOrNull {
            val (wx, wy) = offset(it, base)
            x >= wx && x < wx + it.width && y >= wy && y < wy + it.height
        } ?: reach.lastOrNull() ?: base
    }

    /** A finger's stroke from ([x1], [y1]) to ([x2], [y2]) of the screenshot's pixels (a signature, a drag): down, moves a frame apart, up. */
    fun swipe(x1: Int, y1: Int, x2: Int, y2: Int): AppDriver {
        val base = current.window.decorView
        val window = windowAt(x1, y1)
        val (wx, wy) = offset(window, base)
        val down = SystemClock.uptimeMillis()
        val steps = 12
        for (i in 0..steps + 1) {
            val f = minOf(i, steps).toFloat() / steps
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * f - wx, y1 + (y2 - y1) * f - wy, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // a wheel the stroke turned runs on until it stops on a number, as a person waits for it
        views().filterIsInstance<NumberPicker>().forEach(::rest)
        settle()
        return this
    }

    /** Writes the current screen, with the dialogs, sheets and popups over it, as <dir>/<name>.png and its texts as <dir>/<name>.txt. */
    fun screenshot(dir: File, name: String) {
        dir.mkdirs()
        val base = current.window.decorView
        val bmp = Bitmap.createBitmap(maxOf(base.width, 1), maxOf(base.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (window in windows()) {
            try {
                val lp = window.layoutParams as? WindowManager.LayoutParams
                if (window !== base && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val (x, y) = offset(window, base)
                canvas.save()
                canvas.translate(x, y)
                window.draw(canvas)
                canvas.restore()
            } catch (e: Exception) {
                println("[app] $name: a window of ${current.javaClass.simpleName} could not be drawn: $e")
            }
        }
        File(dir, "$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText("${current.javaClass.name}\n" + texts().joinToString("\n") + "\n")
        println("[app] $name: ${current.javaClass.simpleName} ${texts()}")
    }

    /** The back camera with the permissions granted; CameraX, which keeps the cameras it found when it first started in this JVM, starts again and finds it. */
    fun withCamera(): AppDriver {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        backCamera()
        val restarted = androidx.camera.lifecycle.ProcessCameraProvider.shutdown()
        return waitFor { restarted.isDone }
    }

    /** After a camera test: the next classes' camera screens find the cameras their own tests set up. */
    fun cameraDown() {
        val down = androidx.camera.lifecycle.ProcessCameraProvider.shutdown()
        waitFor { down.isDone }
    }

    /** The camera service's format of JPEG output (HAL_PIXEL_FORMAT_BLOB), as the stream configuration map holds it. */
    private val HAL_BLOB = 0x21

    /** The device's back camera, as Robolectric's camera service reports it to CameraX. */
    internal fun backCamera() {
        val characteristics = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // the preview takes no size over the (small) display's
        val sizes = listOf(Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))
        val map = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder()
        for (format in listOf(HAL_BLOB, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)) sizes.forEach { map.addOutputSize(format, it) }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    companion object {
        private val open = mutableListOf<AppDriver>()

        /** For each test class's @After: ends what the test's drivers left open. */
        fun closeAll() {
            open.forEach { it.close() }
            open.clear()
        }

        /** the backend stand-in's seeded accounts (stub.backend.Store) */
        const val EXECUTOR_PHONE = "79990000001"
        const val CLIENT_PHONE = "79990000002"

        /** a little over the first run's splash (LaunchActivity's SPLASH_DELAY, 3000 ms) */
        const val SPLASH_MILLIS = 3_500L
        const val MAX_SCROLLS = 20
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}

internal object StillInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
}
