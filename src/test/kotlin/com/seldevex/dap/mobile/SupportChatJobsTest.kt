package com.seldevex.dap.mobile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.io.File
import android.view.View
import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.seldevex.dap.mobile.testsupport.Device
import com.seldevex.dap.mobile.testsupport.DownloadManagerWithTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.app.DownloadManager
import ru.eltebex.chat_sdk.EltebexChatSdk
import stub.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The support chat, its photo and the full-screen image preview, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class SupportChatJobsTest {
    companion object {
        private const val EXECUTOR = AppDriver.EXECUTOR_PHONE
        /** The hint of the chat input (the layout's). */
        private const val CHAT_INPUT = "Input edit text"
        private val backend: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        backend.setFailureStatus(0)
        backend.reset()
        EltebexChatSdk.release(true)
    }

    /** The chat SDK keeps its running chat in a process-wide object: each test starts its own. */
    @After
    fun releaseChat() {
        EltebexChatSdk.release(true)
    }

    private val app get() = BaseApplication.INSTANCE

    private fun text(id: Int) = app.getString(id)

    private fun AppDriver.assertShows(value: String) =
        assertTrue("'$value' not on ${current.javaClass.simpleName}: ${texts()}", has(value))

    /** The chat client the chat SDK names for this account: its session's uuid. */
    private fun client(phone: String) = backend.userField(phone, "uuid")!!

    /** The conversation the stand-in holds for [client], oldest first. */
    private fun chat(client: String): JsonArray {
        val connection = URL(backend.baseUrl() + "chat/messages").openConnection() as HttpURLConnection
        connection.setRequestProperty("X-Chat-Client", client)
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonArray }
    }

    private fun chatTexts(client: String) = chat(client).map { it.asJsonObject.get("text").asString }

    /** A support agent answers through the stand-in's admin path. */
    private fun agentSays(client: String, body: String) {
        val connection = URL(backend.baseUrl() + "chat/agent/messages?client=" + URLEncoder.encode(client, "UTF-8"))
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    /**
     * The chat SDK hears of an agent's message by its push: while the chat is open the push refreshes it. The chat
     * SDK polls its host every 2 s, so the push is repeated until the message is there.
     */
    private fun AppDriver.untilPushed(value: String): AppDriver {
        repeat(8) {
            if (has(value)) return this
            push(mapOf("type" to "CHAT_NEW_MESSAGE", "notificationBody" to "Новое сообщение"))
            waitFor(3_000) { has(value) }
        }
        return this
    }

    /** Types [value] into the chat's input and taps its send button. */
    private fun AppDriver.send(value: String): AppDriver {
        type(CHAT_INPUT, value)
        return tap(view(R.id.send_button))
    }

    /** The chat screen shows its input and has hidden its loader. */
    private fun AppDriver.chatOpen() = runCatching { view(R.id.input_edit_text) }.isSuccess && runCatching { view(R.id.progressView) }.isFailure

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun AppDriver.view(id: Int): View = views(current.window.decorView).first { it.id == id && it.isShown }

    /** Touches the start of the chat message that shows [value], as a finger does (its text takes touches, not clicks). */
    private fun AppDriver.touchMessage(value: String): AppDriver {
        val message = views(current.window.decorView).first { it is com.seldevex.dap.mobile.uikit.texts.Text && it.isShown && it.text == value }
        val t = android.os.SystemClock.uptimeMillis()
        message.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 4f, message.height / 2f, 0))
        message.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 4f, message.height / 2f, 0))
        settle()
        return this
    }

    @Test
    fun supportChatShowsTheAgentsAnswerAndSendsText() {
        val driver = linkChat()
        val client = client(EXECUTOR)
        // an agent's message that names nobody is signed by the agent on duty
        agentSays(client, """{"text": "Здравствуйте! Чем помочь?"}""")
        driver.untilPushed("Здравствуйте! Чем помочь?")
        driver.assertShows("Здравствуйте! Чем помочь?")
        driver.assertShows(app.getString(R.string.chat_message_item_user_name_and_surname_description, "Екатерина", "Лебедева"))

        driver.send("Не могу взять смену").waitFor { "Не могу взять смену" in chatTexts(client) && has("Не могу взять смену") }
        assertTrue(chatTexts(client).contains("Не могу взять смену"))
        driver.assertShows("Не могу взять смену")
    }

    /** The link to the support chat opens it over the executor's main screen (offer card, tasks and FAQ start the same screen). */
    private fun linkChat(): AppDriver =
        AppDriver().signIn(backend, EXECUTOR).open("appgo://general/support-chat").waitFor(20_000) { current is SupportActivity && chatOpen() }

    @Test
    fun profileSupportEntryOpensTheChatAndItsBackArrowReturns() {
        val driver = profileTab()
        driver.tap(text(R.string.profileScreen_help_supportChat)).waitFor(20_000) { chatOpen() }
        assertTrue(driver.current.javaClass.simpleName, driver.current is MainActivity)
        val client = client(EXECUTOR)
        driver.send("Вопрос из профиля").waitFor { "Вопрос из профиля" in chatTexts(client) && has("Вопрос из профиля") }
        driver.assertShows("Вопрос из профиля")
        // the navigation bar's back arrow goes back to the profile tab in the same screen
        (driver.view(R.id.navbar).findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)).let { bar ->
            driver.tap((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton })
        }
        driver.waitFor { current is MainActivity && !chatOpen() && has(text(R.string.profileScreen_main_messages)) }
        assertFalse(driver.current.isFinishing)
    }

    @Test
    @Config(shadows = [DownloadManagerWithTypes::class])
    fun agentsFileIsDownloadedThenOpenedFromTheDownloadManagersBroadcast() {
        val driver = linkChat()
        val content = "Справка о выплатах за май"
        val data = "data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString(content.toByteArray())
        agentSays(client(EXECUTOR), """{"text": "spravka.pdf", "file": {"name": "spravka.pdf", "type": "application/pdf", "content": "$data"}}""")
        driver.untilPushed("spravka.pdf").touchMessage("spravka.pdf")
        // the phone's download manager fetches the file the chat queued, stores it and tells the app
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        driver.waitFor { downloads.requestCount == 1 }
        Device(driver).downloads()
        val id = (0L..20L).first { downloads.getRequest(it) != null }
        driver.waitFor { outside.any { it.action == Intent.ACTION_CHOOSER } }
        val opened = driver.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content://downloads/all_downloads/$id", opened.data.toString())
        assertEquals("application/pdf", opened.type)
        // the file is there now: a second tap opens it without a download
        val before = driver.outside.size
        driver.touchMessage("spravka.pdf").waitFor { outside.size > before }
        val again = driver.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(content, app.contentResolver.openInputStream(again.data!!)!!.use { it.readBytes().decodeToString() })
        assertEquals(1, downloads.requestCount)
    }

    /** Taps the chat's add button and picks [option] in its dialog. */
    private fun AppDriver.attach(option: Int): AppDriver {
        return tap(view(R.id.add_button)).tap(text(option))
    }

    private fun messagesWithFile(client: String) = chat(client).map { it.asJsonObject }.filter { it.has("file") }

    @Test
    fun supportChatFromTheLinkUploadsAPickedFile() {
        val driver = linkChat()
        val client = client(EXECUTOR)
        // the system's file picker hands back a document of the app's file provider
        val picked = File(app.cacheDir, "smena.txt").apply { writeText("Смена 501: опоздание на 10 минут") }
        driver.attach(R.string.dialog_helper_gallery_or_files_files)
        assertEquals(Intent.ACTION_CHOOSER, driver.outside.last().action)
        Device(driver).pick(picked)
        driver.waitFor(20_000) { messagesWithFile(client).isNotEmpty() && has("smena.txt") }
        val sent = messagesWithFile(client).single().getAsJsonObject("file")
        assertEquals("smena.txt", sent.get("name").asString)
        assertEquals("Смена 501: опоздание на 10 минут", URL(sent.get("content").asString).readText())
        driver.assertShows("smena.txt")
    }

    @Test
    fun initMessageGoesOnceAfterTheFirstMessageAndStaysHidden() {
        val driver = AppDriver().signIn(backend, EXECUTOR)
        val client = client(EXECUTOR)
        // as the task card's router opens the chat when the executor's location is missing
        val intent = SupportActivity.newIntent(app, "Нет геолокации на смене 501", SupportInitMessageType.NoGeo, activityId = 501)
        driver.launch(intent).waitFor(20_000) { chatOpen() }
        driver.send("Не могу начать смену").waitFor { chatTexts(client).size >= 2 }
        assertEquals(listOf("Не могу начать смену", "//Нет геолокации на смене 501"), chatTexts(client))
        driver.waitFor { has("Не могу начать смену") }
        assertFalse("the init message is shown", driver.has("Нет геолокации"))
        // the notice about this shift is not sent again
        driver.back().launch(intent).waitFor(20_000) { chatOpen() }
        driver.send("Всё ещё не могу").waitFor { chatTexts(client).size >= 3 }
        driver.wait(1_500)
        assertEquals(1, chatTexts(client).count { it.startsWith("//") })
    }

    @Test
    fun presetMessageIsOfferedAndSendsTheOverbookingRequest() {
        val driver = AppDriver().signIn(backend, EXECUTOR)
        val client = client(EXECUTOR)
        driver.launch(SupportActivity.newIntent(app, presetMessage = "Хочу на смену 501", activityId = 501))
            .waitFor(20_000) { chatOpen() && has("Хочу на смену 501") }
        driver.tap(driver.view(R.id.send_button))
        driver.waitFor { chatTexts(client).size >= 2 }
        assertEquals("Хочу на смену 501", chatTexts(client).first())
        assertTrue(chatTexts(client).toString(), chatTexts(client).any { it.contains("задание 501") })
    }

    @Test
    fun pushSheetAsksForNotificationsAfterTheFirstMessage() {
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppInfo" }
        })
        val driver = linkChat().send("Вопрос по выплате").waitFor { has(text(R.string.pushAllow_support_bottomSheet_title)) }
        driver.assertShows(text(R.string.pushAllow_support_bottomSheet_title))
        driver.tap(text(R.string.pushAllow_support_bottomSheet_bottomText))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, driver.outside.last().action)
    }

    @Test
    fun messagesAreThereAgainWhenTheScreenIsRecreated() {
        val driver = linkChat().send("Первое сообщение").waitFor { has("Первое сообщение") }
        driver.back().open("appgo://general/support-chat").waitFor(20_000) { chatOpen() && has("Первое сообщение") }
        driver.assertShows("Первое сообщение")
    }

    @Test
    fun theClientsSupportPushOpensTheChat() {
        val driver = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
            .push(mapOf("type" to "CHAT_NEW_MESSAGE", "notificationBody" to "Ответ поддержки")).notification()
        driver.waitFor(20_000) { chatOpen() }
        assertTrue(driver.current.javaClass.simpleName, driver.current is SupportActivity || driver.current is ActivityMainPersonal)
        driver.send("Вопрос клиента").waitFor { "Вопрос клиента" in chatTexts(client(AppDriver.CLIENT_PHONE)) }
        assertTrue("Вопрос клиента" in chatTexts(client(AppDriver.CLIENT_PHONE)))
    }

    /** The executor's shift 501 (vacancy 100) with a photo taken before its start, finished with 8 hours. */
    private fun finishedShiftWithAPhoto() {
        val upload = URL(backend.baseUrl() + "api/activity/501/1").openConnection() as HttpURLConnection
        upload.requestMethod = "POST"
        upload.doOutput = true
        upload.outputStream.use { it.write("photo".toByteArray()) }
        assertEquals(200, upload.responseCode)
        backend.finishShift(501, 8)
    }

    @Test
    fun hoursAcceptancePhotoOpensFullScreenWithItsDate() {
        finishedShiftWithAPhoto()
        val driver = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
        driver.launch(com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity.newIntentWithVacancyId(app, 100))
        driver.waitFor(20_000) { runCatching { view(R.id.image) }.isSuccess }.tap("image").waitFor { current is ImagePreviewActivity }
        val preview = driver.current as ImagePreviewActivity
        assertEquals(ImageType.TASK_CONFIRM.tag, preview.intent.getIntExtra("imagePreviewType", -1))
        driver.waitFor { has(text(R.string.hHoursToConfirm_photoScreen_dateText)) }
        driver.assertShows(text(R.string.hHoursToConfirm_photoScreen_dateText))
    }

    @Test
    fun requestWorkersStartPhotoOpensFullScreen() {
        finishedShiftWithAPhoto()
        val driver = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
        driver.launch(com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity.newIntent(app, 501))
            .waitFor(20_000) { has("Иван Петров") }
        driver.tap((driver.view(R.id.startPhotoField) as ViewGroup).getChildAt(0))
        driver.waitFor { current is ImagePreviewActivity }
        val items = (driver.current as ImagePreviewActivity).intent
            .getParcelableArrayListExtra("imagePreviewItem", com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo::class.java)!!
        assertTrue(items.single().url, items.single().url.startsWith(backend.baseUrl() + "files/step1/"))
    }

    /**
     * Takes the picture on the camera screen and taps Ready: CameraX does not capture under Robolectric, so the run
     * hands a frame to the screen's capture callback, as CameraScreen does with the file CameraX wrote, under the
     * key the screen was opened with (returned).
     */
    private fun AppDriver.takePhoto(): String {
        val camera = current as ChatPhotoActivity
        val key = camera.intent.getStringExtra("cameraPhotoKey")!!
        val frame = File(app.cacheDir, "frame.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        camera.saveLocalImage(Uri.fromFile(frame), key)
        camera.viewModelScreen.setImageUri(Uri.fromFile(frame))
        val saved = File(app.getDir("images", android.content.Context.MODE_PRIVATE), "$key.jpg")
        waitFor { saved.exists() && has(text(R.string.camera_ready)) }.tap(text(R.string.camera_ready))
        return key
    }

    /** The clickable Compose element with this test tag on the current screen (an image with no text nor description). */
    private fun AppDriver.tagged(tag: String): SemanticsNode? {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        var node = views(current.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.TestTag) == tag }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node
    }

    private fun AppDriver.tapTag(tag: String): AppDriver {
        waitFor { tagged(tag) != null }
        return tap(tag)
    }

    /** The profile tab, once the sheet of the seeded shift that the main screen opens with is closed with its mark. */
    private fun profileTab(): AppDriver = AppDriver().signIn(backend, EXECUTOR).tap("CloseButton").tap(text(R.string.bottom_profile_title))
        .waitFor(20_000) { has(text(R.string.profileScreen_main_messages)) }

    @Test
    fun profileEditPhotoFromTheCameraIsUploaded() {
        val driver = profileTab().withCamera()
        driver.tap(text(R.string.profileScreen_about_info))
            .waitFor { !has(text(R.string.profileScreen_main_messages)) && tagged("Photo") != null }
        driver.tapTag("Photo").waitFor { has(text(R.string.profileEditScreen_image_photoButton)) }
            .tap(text(R.string.profileEditScreen_image_photoButton)).waitFor { current is ChatPhotoActivity }
        assertEquals(PhotoType.Avatar.value, driver.takePhoto())
        driver.waitFor(20_000) { current is MainActivity && backend.userField(EXECUTOR, "avatar") != null }
        driver.cameraDown()
    }

    @Test
    fun chatPhotoIsUploadedAndOpensFullScreen() {
        val driver = linkChat().withCamera()
        val client = client(EXECUTOR)
        driver.attach(R.string.dialog_helper_photo).waitFor { current is ChatPhotoActivity }
        assertEquals(PhotoType.ChatPhoto.value, driver.takePhoto())
        driver.waitFor(20_000) { current is SupportActivity && messagesWithFile(client).isNotEmpty() }
        val photo = messagesWithFile(client).single().getAsJsonObject("file")
        assertEquals("image/jpg", photo.get("type").asString)
        assertTrue(URL(photo.get("content").asString).readBytes().isNotEmpty())

        driver.waitFor { runCatching { view(R.id.image) }.isSuccess }
        driver.tap(driver.view(R.id.image))
        driver.waitFor { current is ImagePreviewActivity }
        val preview = driver.current as ImagePreviewActivity
        assertEquals(ImageType.SUPPORT.tag, preview.intent.getIntExtra("imagePreviewType", -1))
        val items = preview.intent.getParcelableArrayListExtra("imagePreviewItem", com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo::class.java)!!
        assertEquals(photo.get("content").asString, items.single().url)
        driver.cameraDown()
    }
}
