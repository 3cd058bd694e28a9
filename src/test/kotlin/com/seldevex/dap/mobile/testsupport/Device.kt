package com.seldevex.dap.mobile.testsupport

import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.media.Image
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.core.content.FileProvider
import com.seldevex.dap.mobile.core.ui.BaseCameraActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity
import com.smartengines.id.DocumentCamera
import com.smartengines.id.IdDocument
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.URL
import java.util.Base64
import java.nio.ByteBuffer
import java.time.Duration

/**
 * The system's download manager as Robolectric's shadow keeps it, which also answers the type of a finished
 * download (the shadow's result cursor has no media type column): the type its request named.
 */
@Implements(DownloadManager::class)
class DownloadManagerWithTypes : ShadowDownloadManager() {
    @Implementation
    protected fun getMimeTypeForDownloadedFile(id: Long): String? = getRequest(id)?.let { shadowOf(it).mimeType?.toString() }
}

/**
 * The start command's phone (README, "Start the program"): what a device gives the app beside its screen — a back
 * and a front camera, the system's picker, the location fix, the notification and network settings, the home
 * button, a map app — and what it shows outside the app's screen (notifications, other apps started, the in-app
 * browser's page), for the start driver to hand over and to write down step by step.
 */
@OptIn(InternalComposeUiApi::class)
class Device(private val driver: AppDriver) {
    private val app get() = driver.app

    /** Before the launch: the cameras, a map app, and the app's clock as its animations see it. */
    init {
        driver.backCamera()
        frontCamera()
        mapApp()
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(StillInfiniteAnimations + AppClock) }
    }

    /** The front camera: the back one's sizes and levels, facing the person. */
    private fun frontCamera() {
        val manager = app.getSystemService(CameraManager::class.java)
        val back = manager.getCameraCharacteristics("0")
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(front)
        for (key in listOf(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            CameraCharacteristics.SENSOR_ORIENTATION, CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)) {
            @Suppress("UNCHECKED_CAST")
            shadow.set(key as CameraCharacteristics.Key<Any>, back.get(key))
        }
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(manager).addCamera("1", front)
    }

    /** A map app that opens geo: links, so that the map chooser lists it. */
    private fun mapApp() {
        val maps = "ru.yandex.yandexmaps"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = maps
            applicationInfo = ApplicationInfo().apply { packageName = maps; nonLocalizedLabel = "Яндекс Карты" }
        })
        val activity = ComponentName(maps, "$maps.MapsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(activity)
        shadowOf(app.packageManager).addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("geo")
        })
    }

    /** The download manager finishes what the app queued: fetches each file with its request's headers, stores it and tells the app. */
    fun downloads() {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        for (id in 0L..downloads.requestCount) {
            val request = downloads.getRequest(id)?.let { shadowOf(it) }?.takeIf { it.status != DownloadManager.STATUS_SUCCESSFUL } ?: continue
            val connection = URL(request.uri.toString()).openConnection().apply { request.requestHeaders.forEach { setRequestProperty(it.first, it.second) } }
            File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(connection.getInputStream().use { it.readBytes() })
            request.status = DownloadManager.STATUS_SUCCESSFUL
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.packageName).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            driver.settle()
        }
    }

    // ---- the camera ----

    /**
     * Hands the open camera screen the picture in [file]: as a live frame to the frame analysis the screen bound to
     * the camera (the face check), and as the photo CameraX wrote to the screen's capture callback, as the tests do.
     */
    fun frame(file: File) {
        val picture = BitmapFactory.decodeFile(file.path) ?: throw AssertionError("$file holds no picture")
        driver.waitFor(5_000) { analysis() != null || current is PhotoDocumentUploadActivity }
        analysis()?.let { analysis ->
            val analyzer = ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }.get(analysis) as ImageAnalysis.Analyzer
            val proxy = Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java)
                .apply { isAccessible = true }.newInstance(Frame(picture)) as ImageProxy
            runCatching { analyzer.analyze(proxy) }.onFailure { println("[app] the frame analysis failed on the frame: $it") }
            driver.settle()
        }
        // as CameraX writes a capture: a JPEG file
        val shot = File(app.cacheDir, "capture-${System.nanoTime()}.jpg")
        shot.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val uri = Uri.fromFile(shot)
        when (val screen = driver.current) {
            is BaseCameraActivity -> {
                screen.saveLocalImage(uri, screen.viewModelScreen.itemStateData.value.imageKey)
                screen.viewModelScreen.setImageUri(uri)
            }
            is PhotoDocumentUploadActivity -> PhotoDocumentUploadActivity::class.java.getDeclaredMethod("handleImageCapture", Uri::class.java)
                .apply { isAccessible = true }.invoke(screen, uri)
            else -> if (analysis() == null) throw AssertionError("no camera is open on ${screen.javaClass.simpleName}")
        }
        driver.settle()
    }

    /**
     * Holds a document up to the recognising camera (the recognition SDK's stand-in reads its fields off the frame):
     * [fields] are its text fields, and a value `@<file>` is an image field (a page's picture) read from that file.
     */
    fun document(type: String, fields: Map<String, String>) {
        val (images, texts) = fields.entries.partition { it.value.startsWith("@") }
        DocumentCamera.show(IdDocument(type, texts.associate { it.key to it.value },
            images.associate { it.key to Base64.getEncoder().encodeToString(File(it.value.drop(1)).readBytes()) }))
        driver.settle()
    }

    /**
     * Hands the open QR scanner [text] as the code it decoded from the camera's frames (the served ML Kit can't decode
     * on the JVM): to the listener BarcodeAnalyzer calls with a barcode's rawValue, on the analysis the scan block bound.
     */
    fun qr(text: String) {
        fun scan() = (Class.forName("com.seldevex.dap.mobile.uikit.screens.qrCodeScan.blocks.CameraScanBlockKt")
            .getDeclaredField("imageAnalyzer").apply { isAccessible = true }.get(null) as ImageAnalysis?)
            ?.takeIf { ProcessCameraProvider.getInstance(app).let { camera -> camera.isDone && camera.get().isBound(it) } }
        driver.waitFor(10_000) { scan() != null }
        val analyzer = ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }
            .get(scan() ?: throw AssertionError("no QR scanner is open on ${driver.current.javaClass.simpleName}"))!!
        @Suppress("UNCHECKED_CAST")
        val listener = analyzer.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(analyzer) as (String) -> Unit
        listener(text)
        driver.settle()
    }

    /** The frame analysis bound to a camera now, if any. */
    private fun analysis(): ImageAnalysis? {
        val camera = ProcessCameraProvider.getInstance(app)
        if (!camera.isDone) return null
        val impl = ProcessCameraProvider::class.java.getDeclaredField("lifecycleCameraProvider").apply { isAccessible = true }.get(camera.get())
        val repository = impl.javaClass.getDeclaredField("lifecycleCameraRepository").apply { isAccessible = true }.get(impl)
        val cameras = repository.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(repository) as Collection<*>
        return cameras.flatMap { it!!.javaClass.getMethod("getUseCases").invoke(it) as List<*> }.filterIsInstance<ImageAnalysis>()
            .firstOrNull { camera.get().isBound(it) }
    }

    /** A picture as the camera hands it to the analysis: YUV_420_888, full-size luma, chroma at half size. */
    private class Frame(picture: Bitmap) : Image() {
        private val bitmap = Bitmap.createScaledBitmap(picture, WIDTH, HEIGHT, true)
        private val planes = arrayOf(
            plane(WIDTH, HEIGHT, 1) { r, g, b -> 0.299 * r + 0.587 * g + 0.114 * b },
            plane(WIDTH / 2, HEIGHT / 2, 2) { r, g, b -> 128 - 0.168736 * r - 0.331264 * g + 0.5 * b },
            plane(WIDTH / 2, HEIGHT / 2, 2) { r, g, b -> 128 + 0.5 * r - 0.418688 * g - 0.081312 * b },
        )
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = WIDTH
        override fun getHeight() = HEIGHT
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() {}

        private fun plane(width: Int, height: Int, step: Int, value: (Int, Int, Int) -> Double): Plane = object : Plane() {
            private val bytes = ByteBuffer.wrap(ByteArray(width * height) { i ->
                val c = bitmap.getPixel(i % width * step, i / width * step)
                value(Color.red(c), Color.green(c), Color.blue(c)).toInt().coerceIn(0, 255).toByte()
            })
            override fun getRowStride() = width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = bytes
        }

        companion object {
            const val WIDTH = 64
            const val HEIGHT = 48
        }
    }

    // ---- the system's pickers and settings ----

    /**
     * Answers the system picker the app opened last (a chooser, the gallery, the documents) with [file], as the picker
     * hands back a document: a content URI (of the app's file provider, over a copy in its cache).
     */
    fun pick(file: File) {
        val picker = driver.outside.lastOrNull { it.action in PICKERS || it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action in PICKERS }
            ?.takeIf { answered.add(it) } ?: throw AssertionError("the app opened no picker since the last pick: ${driver.outside}")
        val copy = File(app.cacheDir, "picked/${file.name}").apply { parentFile!!.mkdirs(); writeBytes(file.readBytes()) }
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", copy)
        shadowOf(driver.current).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        driver.settle()
    }

    private val answered = HashSet<Intent>()

    /** The fix the platform reports: location on, the GPS at [latitude], [longitude]. */
    fun location(latitude: Double, longitude: Double) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        driver.settle()
    }

    /** The app's notifications in the system's settings: the person leaves the app for them and comes back. */
    fun notifications(on: Boolean) {
        home()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(on)
        foreground()
    }

    /** The phone's network: off, no network is active (and the apps that listen for it hear it lost). */
    fun network(on: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val before = manager.activeNetwork
        shadowOf(manager).setActiveNetworkInfo(if (on) WIFI else null)
        shadowOf(manager).setDefaultNetworkActive(on)
        for (callback in shadowOf(manager).networkCallbacks) {
            if (on) manager.activeNetwork?.let(callback::onAvailable) else before?.let(callback::onLost)
        }
        driver.settle()
    }

    // ---- the home button and the launcher ----

    /** Whether the app is in the background (the home screen shows). */
    var background = false
        private set

    /** The home button: the app's screen goes to the background. */
    fun home() {
        if (background || driver.stack.isEmpty()) return
        driver.stack.last().pause().stop()
        background = true
        driver.settle()
    }

    /** Swipes the app away from the recent apps: its activities end, and the next `launch` starts it anew from its icon. */
    fun close() {
        driver.close()
        background = false
        driver.settle()
    }

    /** Brings the app's task to the front again (its icon, a notification or a link tapped while it is in the background). */
    fun foreground() {
        if (!background) return
        background = false
        driver.stack.last().restart().resume()
        driver.settle()
    }

    /** The app's icon: the task comes back as it was left; an app not running starts from its launcher activity. */
    fun launch() {
        if (driver.stack.isEmpty()) driver.launch().waitFor { texts().isNotEmpty() } else foreground()
    }

    // ---- what the phone shows outside the app's screen ----

    private val seen = HashSet<Notification>()
    private var started = 0
    private var page = ""

    /** What the phone showed outside the app's screen since the last call: notifications, apps started, the in-app browser's page. */
    fun outside(): List<String> {
        val out = mutableListOf<String>()
        for (n in driver.notifications().filter { seen.add(it) }) {
            val extras = n.contentIntent?.let { shadowOf(it).savedIntents.lastOrNull()?.extras }
            out += "notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                (extras?.keySet()?.sorted()?.joinToString(", ", " | ") { "$it=${@Suppress("DEPRECATION") extras.get(it)}" } ?: "")
        }
        for (intent in driver.outside.drop(started)) {
            val inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            out += "opens outside the app: ${intent.toUri(0)}" + (inner?.let { " (chooser of ${it.toUri(0)})" } ?: "")
        }
        started = driver.outside.size
        val web = if (driver.stack.isEmpty()) null else views(driver.current.window.decorView).filterIsInstance<WebView>().firstOrNull()
        val now = web?.let { shadowOf(it).lastLoadedUrl?.let { url -> "in-app browser: $url ${shadowOf(it).lastAdditionalHttpHeaders.orEmpty()}" } } ?: ""
        if (now.isNotEmpty() && now != page) out += now
        page = now
        return out
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** What the SDK stand-ins kept during the run: analytics events, push events, the push token. */
    fun records(): List<String> =
        io.appmetrica.analytics.AppMetrica.let { m -> (m.sentEvents + m.pendingEvents).map { "appmetrica event: ${it.first} ${it.second}" } } +
            com.my.tracker.MyTracker.trackedEvents().map { "mytracker event: ${it.name} ${it.params}" } +
            cloud.galvenor.mobile_sdk.Galvenor.let { g -> g.pushEvents.toList().map { "push event: ${it.kind} ${it.uniqueKey} ${it.buttonId}".trim() } + "push token: ${g.pushToken}" }

    companion object {
        private val PICKERS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, "android.provider.action.PICK_IMAGES")

        private val WIFI: NetworkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
    }
}

/**
 * The app's clock as its animations see it (Compose's frame clock): it runs with the system's, or is held for
 * screens that play by time (stories), and moved on by hand.
 */
object AppClock : MonotonicFrameClock {
    private var held = false
    private var heldAt = 0L
    private var offset = 0L
    private var last = 0L

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        AndroidUiDispatcher.Main[MonotonicFrameClock]!!.withFrameNanos { real ->
            last = real
            onFrame(if (held) heldAt else real - offset)
        }

    /** Held, a running animation still asks for frames: Robolectric's choreographer, paused too, gives them only as the driver lets time pass. */
    fun pause() {
        if (!held) heldAt = last - offset
        held = true
        ShadowChoreographer.setPaused(true)
    }

    fun run() {
        if (held) offset = last - heldAt
        held = false
        ShadowChoreographer.setPaused(false)
    }

    /** Holds the clock and moves it on by [millis], a frame at a time (a page turned by time also slides in). */
    fun step(millis: Long) {
        pause()
        repeat((millis / 16).toInt()) {
            heldAt += 16_000_000
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
}
