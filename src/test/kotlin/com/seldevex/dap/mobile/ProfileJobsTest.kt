package com.seldevex.dap.mobile

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.core.ui.BaseCameraActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.ui.viewModel.ProfileScreenViewModel
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view.PassportFaceActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendStatusViewModel
import com.seldevex.dap.mobile.feature.profile.promoCode.friendStatus.presentation.viewModel.ReferralFriendsViewModelState
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.seldevex.dap.mobile.testsupport.Device
import com.seldevex.dap.mobile.ui.custom.drawing.DrawingView
import com.google.gson.JsonParser
import com.smartengines.id.DocumentCamera
import com.smartengines.id.IdDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendStub
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The executor's profile, documents, loyalty and help, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ProfileJobsTest {
    companion object {
        private const val EXECUTOR = "79990000001"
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
        backend.reset()
        backend.setFailureStatus(0)
        backend.enableFeature("DAP_19653_actions")
        // the main screen shows the seeded shift as its widget, not as a sheet over the screen that pops up by time
        backend.enableFeature("FeatureWidgetActiveTask")
        backend.disableFeature("FeaturePassPhoto")
        backend.disableFeature("FeatureReferralBonus")
        backend.disableFeature("FeatureMedbookAuto")
        backend.disableFeature("FeatureWidgetSnilsText")
        backend.setUserField(EXECUTOR, "email", "ivan@example.org")
        backend.setUserField(EXECUTOR, "avatar", null)
    }

    private val app get() = BaseApplication.INSTANCE

    private fun text(id: Int) = app.getString(id)

    private fun AppDriver.assertShows(value: String) =
        assertTrue("'$value' not on ${current.javaClass.simpleName}: ${texts()}", has(value))

    /** The phone (testsupport/Device): its cameras, the system's picker; made before the launch. */
    private lateinit var device: Device

    /** The profile tab of the bottom navigation, once its menu has loaded. */
    private fun profile(): AppDriver =
        AppDriver().also { device = Device(it) }.signIn(backend, EXECUTOR).tap(text(R.string.bottom_profile_title))
            .waitFor(20_000) { has(text(R.string.profileScreen_main_messages)) }

    /** The system's picker, once the app has opened it, hands the picked file back (the phone's picker, testsupport/Device). */
    private fun AppDriver.pick(file: File): AppDriver {
        waitFor { outside.any { it.action == Intent.ACTION_CHOOSER } }
        device.pick(file)
        return this
    }

    /** The phone's cameras (Device) with the permission granted; CameraX, which keeps the cameras it found first in this JVM, starts again and finds them. */
    private fun AppDriver.cameraOn(): AppDriver {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val restarted = ProcessCameraProvider.shutdown()
        return waitFor { restarted.isDone }
    }

    /** A photo in the device's storage, as the gallery offers it. */
    private fun photo(size: Int = 640): File = File(app.cacheDir, "picked.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun profileMenuOpensTheWalletWithTheStandInsBalance() {
        val driver = profile().tap(text(R.string.profileScreen_main_wallet)).waitFor { has("2 800") }
        driver.assertShows("2 800")
    }

    /** The session ends (the stored token is cleared) and role select shows again. */
    @Test
    fun logoutEndsTheSession() {
        val driver = profile()
        driver.tap(text(R.string.profileScreen_other_logout)).waitFor { has(text(R.string.profileScreen_logout_yes)) }
            .tap(text(R.string.profileScreen_logout_yes)).waitFor { has(text(R.string.login_roleSelect_clientLogin)) }
        assertTrue("token still stored", BaseApplication.INSTANCE.storageManager.getToken().isEmpty())
        assertTrue("no role select: ${driver.texts()}", driver.has(text(R.string.login_roleSelect_clientLogin)))
    }

    @Test
    fun passportDataFromTheStandInsProfile() {
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("4510 123456") }
        driver.tap("4510 123456").waitFor { current is PassportDataActivity && has("ОВД Тверского района") }
        driver.assertShows("ОВД Тверского района")
        driver.assertShows("770-001")
    }

    @Test
    fun documentInfoShowsTheStandInsInstruction() {
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("СНИЛС") }
        driver.tap("Медицинская книжка").waitFor { has("Сфотографируйте разворот с фото и последней отметкой") }
        driver.assertShows("Сфотографируйте разворот с фото и последней отметкой")
    }

    @Test
    fun tutorialLinkOpensTheStandInsInstructions() {
        val driver = profile().open("appgo://supply/tutorial-list?type=offers").waitFor { has("Выберите смену в каталоге") }
        driver.assertShows("Выберите смену в каталоге")
    }

    @Test
    fun categoriesChosenFromTheLinkAreSavedOnTheStandIn() {
        val driver = profile().open("appgo://supply/category-list").waitFor { has("Грузчик") }
        driver.tap("Грузчик").tap(text(R.string.registration_categorySelect_next))
            .waitFor { backend.userField(EXECUTOR, "categories")!!.contains("3") }
        assertTrue(backend.userField(EXECUTOR, "categories")!!.contains("3"))
    }

    /** A tapped category's mark turns purple at once; it stands beside its name, on a background it differs from. */
    @Test
    fun aTappedCategoryIsMarkedAtOnceBesideItsName() {
        val driver = profile().open("appgo://supply/category-list").waitFor { has("Грузчик") }
        val list = driver.current.findViewById<ViewGroup>(R.id.vacancy_types_list)
        fun row() = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<com.seldevex.dap.mobile.uikit.texts.Text>(R.id.text_title).text == "Грузчик" }
        fun mark() = row().findViewById<ImageView>(R.id.image_check)
        val grey = app.getColor(R.color.light_gray_four)
        assertEquals(PorterDuffColorFilter(grey, PorterDuff.Mode.SRC_IN), mark().colorFilter)
        assertTrue(grey != (driver.current.findViewById<View>(R.id.background).background as? ColorDrawable)?.color)
        val name = row().findViewById<View>(R.id.text_title)
        assertTrue(name.left >= mark().right && name.top < mark().bottom)
        val purple = PorterDuffColorFilter(app.getColor(R.color.barney), PorterDuff.Mode.SRC_IN)
        driver.tap("Грузчик").waitFor(5_000) { mark().colorFilter == purple }
        assertEquals(purple, mark().colorFilter)
    }

    /** The list's info mark opens the categories' details: each one's name with its description from the stand-in. */
    @Test
    fun categoryDetailsShowEachDescription() {
        val driver = profile().open("appgo://supply/category-list").waitFor { has("Грузчик") }
        driver.tap("Info").waitFor { has("Разгрузка и перенос товара") }
        driver.assertShows("Грузчик")
    }

    @Test
    fun blockedUserPushOpensTheBlockedTutorial() {
        val driver = profile().push(mapOf("type" to "EXECUTOR_BLOCKED", "notificationTitle" to "Доступ", "notificationBody" to "Доступ ограничен")).notification()
            .waitFor { has(text(R.string.fragment_tutorial_blocked_user_title)) }
        driver.assertShows(text(R.string.fragment_tutorial_blocked_user_title))
    }

    @Test
    fun editProfileShowsTheStandInsData() {
        val driver = profile().tap(text(R.string.profileScreen_about_info)).waitFor { has("ivan@example.org") }
        driver.assertShows("Петров Иван Сергеевич")
        driver.assertShows(EXECUTOR)
    }

    @Test
    fun referralShowsMyLinkFromTheStandIn() {
        val driver = profile().tap(text(R.string.profileScreen_other_referral)).waitFor { has("/r/") }
        driver.assertShows(backend.baseUrl() + "r/" + backend.userField(EXECUTOR, "id"))
    }

    @Test
    fun promotionsListOpensTheDetailWithItsButton() {
        val driver = profile().tap(text(R.string.profileScreen_main_actions)).waitFor { has("Приведи друга") }
        assertFalse("finished promotion listed under active", driver.has("Летний марафон"))
        driver.tap("Приведи друга").waitFor { has("Получите 500 ₽") }
        driver.assertShows("Пригласить")
    }

    @Test
    fun messageOpensItsTargetAndIsMarkedRead() {
        val driver = profile().tap(text(R.string.profileScreen_main_messages)).waitFor { has("Смена оплачена") }
        assertFalse(backend.messageRead(EXECUTOR, 500))
        driver.tap("Смена оплачена").waitFor { backend.messageRead(EXECUTOR, 500) }
        assertTrue(backend.messageRead(EXECUTOR, 500))
    }

    @Test
    fun helpListsTheExecutorsQuestionsOnly() {
        val driver = profile().tap(text(R.string.profileScreen_help_questions)).waitFor { has("Как взять смену") }
        driver.assertShows("Когда придут деньги")
        assertFalse("a client's question shown to the executor", driver.has("Как создать заявку"))
    }

    @Test
    fun campaignsOpenInTheInAppBrowserWhenNativePromotionsAreOff() {
        backend.disableFeature("DAP_19653_actions")
        val driver = profile().tap(text(R.string.profileScreen_main_actions))
        driver.waitFor { webView(driver)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(shadowOf(webView(driver)!!).lastLoadedUrl.contains("portal.example/campaigns"))
    }

    private fun webView(driver: AppDriver): WebView? {
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        return views(driver.current.window.decorView).filterIsInstance<WebView>().firstOrNull()
    }

    @Test
    fun offlineHelpFromTheErrorScreenStartsTheMailApp() {
        backend.setFailureStatus(503)
        val driver = AppDriver().launch().waitFor { has(text(R.string.server_error_title)) }
        driver.tap(text(R.string.server_error_button_contacts)).waitFor { has(text(R.string.noServerInfo_emailTitle)) }
        driver.tap(text(R.string.noServerInfo_emailTitle))
        val email = text(R.string.noServerInfo_emailValue)
        val sent = driver.outside.map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertTrue("no mail intent in $sent", sent.any { it.toUri(0).contains(email) })
    }

    @Test
    fun aboutShowsTheStandInsLinks() {
        val driver = profile().tap(text(R.string.profileScreen_other_about)).waitFor { has("Сайт") }
        driver.assertShows("Политика конфиденциальности")
    }

    @Test
    fun medbookPhotoPickedFromTheGalleryIsUploaded() {
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("Медицинская книжка") }
        driver.tap("Медицинская книжка").tap("AddPhotoButton")
            .waitFor { has(text(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)) }
        driver.tap(text(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)).pick(photo())
            .waitFor { has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)) }
        driver.tap(text(R.string.photoDocumentInfoResource_SEND_PHOTO))
            .waitFor { has(text(R.string.photoDocumentInfoStringProvider_DOCUMENT_ON_REVIEW)) }
        assertEquals(1, (backend.document(EXECUTOR, 2)["images"] as List<*>).size)
        assertEquals("CHECK", backend.document(EXECUTOR, 2)["status"])
        driver.assertShows(text(R.string.photoDocumentInfoStringProvider_DOCUMENT_ON_REVIEW))
    }

    @Test
    fun snilsNumberTypedIsSavedOnTheStandIn() {
        backend.enableFeature("FeatureWidgetSnilsText")
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("СНИЛС") }
        driver.tap("СНИЛС").waitFor { has("___ - ___ - ___ __") }
        driver.type("___ - ___ - ___ __", "12345678964").waitFor { has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)) }
        driver.tap(text(R.string.photoDocumentInfoResource_SEND_PHOTO)).waitFor { backend.document(EXECUTOR, 1)["number"] != "" }
        assertEquals("12345678964", backend.document(EXECUTOR, 1)["number"])
    }

    @Test
    fun medbookNumberIsValidatedAndSaved() {
        backend.enableFeature("FeatureMedbookAuto")
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("Медицинская книжка") }
        driver.tap("Медицинская книжка").waitFor { has("№") }
        driver.type("№", "77123456").waitFor { has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)) }
        driver.tap(text(R.string.photoDocumentInfoResource_SEND_PHOTO)).waitFor { backend.document(EXECUTOR, 2)["number"] != "" }
        assertEquals("77123456", backend.document(EXECUTOR, 2)["number"])
        assertEquals("CHECK", backend.document(EXECUTOR, 2)["status"])
    }

    /** The header shows the executor's name and rating (stars drawn by the rating bar) from the stand-in's profile. */
    @Test
    fun headerShowsTheStandInsNameAndRating() {
        val driver = profile().waitFor { has("Петров Иван Сергеевич") }
        driver.assertShows("Петров Иван Сергеевич")
        driver.assertShows("5.0")
    }

    @Test
    fun avatarPickedFromTheGalleryIsUploaded() {
        val driver = profile().tap("Photo").waitFor { has(text(R.string.profileScreen_image_galleryButton)) }
        driver.tap(text(R.string.profileScreen_image_galleryButton)).pick(photo())
            .waitFor { backend.userField(EXECUTOR, "avatar") != null }
        assertTrue(backend.userField(EXECUTOR, "avatar")!!.contains("files/avatar/"))
        // the header's avatar loads the picture at the address the stand-in's profile now carries
        val header = ViewModelProvider(driver.current as MainActivity)[ProfileScreenViewModel::class.java]
        driver.waitFor { header.imageData.value == backend.userField(EXECUTOR, "avatar") }
        assertEquals(backend.userField(EXECUTOR, "avatar"), header.imageData.value)
    }

    @Test
    fun callCentreEntryDialsTheStandInsNumber() {
        val driver = profile().tap(text(R.string.profileScreen_help_supportPhone)).waitFor { has("88000000000") }
        driver.tap("88000000000").waitFor { outside.isNotEmpty() }
        val sent = driver.outside.map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        assertTrue("no call to the centre in $sent", sent.any { it.data?.schemeSpecificPart == "88000000000" })
    }

    /** The texts of the support conversation the stand-in holds for this account (its chat client is its uuid). */
    private fun supportChat(phone: String): List<String> {
        val connection = URL(backend.baseUrl() + "chat/messages").openConnection() as HttpURLConnection
        connection.setRequestProperty("X-Chat-Client", backend.userField(phone, "uuid"))
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonArray }
            .map { it.asJsonObject.get("text").asString }
    }

    /**
     * Lets the app's clock run in small steps while real time passes, until [condition] holds: work on other threads
     * (the chat connecting to the stand-in) gets the real time it needs before the app's timeouts run out.
     */
    private fun AppDriver.creepUntil(condition: AppDriver.() -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + 40_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(40)
        }
        return this
    }

    /** Confirming the deletion sends the request to support through the chat: the stand-in holds it, the screen tells of it. */
    @Test
    fun deleteAccountRequestReachesSupport() {
        val request = text(R.string.profileEditScreen_deleteMessage)
        val driver = profile().tap(text(R.string.profileScreen_about_info))
            .waitFor { has(text(R.string.profileEditScreen_deleteButton)) }
        driver.tap(text(R.string.profileEditScreen_deleteButton))
            .waitFor { has(text(R.string.profileEditScreen_deleteDialog_cancelButton)) }
        driver.tap(text(R.string.profileEditScreen_deleteDialog_cancelButton))
        driver.creepUntil { supportChat(EXECUTOR).contains(request) || has(text(R.string.noServerInfo_title)) }
        assertTrue("no deletion request in ${supportChat(EXECUTOR)}: ${driver.texts()}", supportChat(EXECUTOR).contains(request))
        driver.waitFor { has(text(R.string.profileEditScreen_deleteText)) }
        driver.assertShows(text(R.string.profileEditScreen_deleteText))
    }

    @Test
    fun deleteAccountAbortedSendsNothing() {
        val driver = profile().tap(text(R.string.profileScreen_about_info))
            .waitFor { has(text(R.string.profileEditScreen_deleteButton)) }
        driver.tap(text(R.string.profileEditScreen_deleteButton))
            .waitFor { has(text(R.string.profileEditScreen_deleteDialog_okButton)) }
        driver.tap(text(R.string.profileEditScreen_deleteDialog_okButton))
            .waitFor { !has(text(R.string.profileEditScreen_deleteDialog_okButton)) }
        driver.assertShows(text(R.string.profileEditScreen_deleteButton))
        assertFalse(supportChat(EXECUTOR).contains(text(R.string.profileEditScreen_deleteMessage)))
    }

    /** An e-mail not yet confirmed is marked; its sheet asks the stand-in to mail the confirmation again. */
    @Test
    fun unconfirmedEmailConfirmationIsSentAgain() {
        backend.setUserField(EXECUTOR, "unconfirmedEmail", "ivan@example.org")
        val driver = profile().tap(text(R.string.profileScreen_about_info))
            .waitFor { has(text(R.string.profileEditScreen_emailError)) }
        driver.tapRightOf("ivan@example.org").waitFor { has(text(R.string.profileEditScreen_emailConfirm_buttonEmail)) }
        driver.tap(text(R.string.profileEditScreen_emailConfirm_buttonEmail))
            .waitFor { backend.sentSms().any { it.contains("ivan@example.org") } }
        driver.waitFor { has(text(R.string.profileEditScreen_snackbarConfirmEmail)) }
        driver.assertShows(text(R.string.profileEditScreen_snackbarConfirmEmail))
    }

    /** A page picture as the recognition engine crops it (Base64 of a PNG). */
    private fun page(): String = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray().let { Base64.encodeToString(it, Base64.NO_WRAP) }

    /**
     * From the documents list of an executor without a passport: the data page and the registration page held up to the
     * camera stand-in are read by the recognition stand-in and kept for the upload; then the selfie and the signature.
     * CameraX makes no picture under Robolectric: the phone's camera (testsupport/Device.frame) hands the selfie screen a
     * picture as CameraScreen does with the file CameraX wrote, then the run taps the screen's own button; the
     * signature is drawn with touch events on the signature view. The data, the pictures and the signature reach the
     * stand-in (the passport then added), and the app returns to the main screen. Back on the data-scan, registration-scan
     * and selfie-instruction screens asks to cancel.
     */
    @Test
    fun passportIsRecognizedPhotographedSignedAndUploaded() {
        backend.setUserField(EXECUTOR, "passportStatus", "PASSPORT_NOT_ADDED")
        backend.setUserField(EXECUTOR, "passport", null)
        val driver = profile().cameraOn().tap(text(R.string.profileScreen_about_documents))
            .waitFor { has(text(R.string.profileDocumentListStringProvider_PASSPORT)) }
        driver.tap(text(R.string.profileDocumentListStringProvider_PASSPORT))
            .waitFor { has(text(R.string.passportPhoto_startScreen_nextButton)) }
        driver.tap(text(R.string.passportPhoto_startScreen_nextButton)).waitFor { has(text(R.string.passportPhoto_mainPageOverlay_nextButton)) }
        driver.backAsksToCancel(R.string.dialog_button_yes)
        driver.tap(text(R.string.passportPhoto_mainPageOverlay_nextButton)).waitFor { has(text(R.string.fragment_passport_data_scan_start)) }
        driver.tap(text(R.string.fragment_passport_data_scan_start)).waitFor { has(text(R.string.fragment_passport_data_scan_stop)) }
        DocumentCamera.show(IdDocument("rus.passport.national",
            mapOf("surname" to "Петров", "name" to "Иван", "series" to "4510", "number" to "654321"),
            mapOf("rus.passport.national:page2" to page(), "rus.passport.national:page3" to page())))
        driver.waitFor { has(text(R.string.fragment_passport_data_scan_success_dialog_next)) }
        val kept = app.storageManager.getPassportData()!!
        assertEquals("Петров", kept.surname)
        assertEquals("4510654321", kept.series)
        driver.tap(text(R.string.fragment_passport_data_scan_success_dialog_next))
            .waitFor { has(text(R.string.passportPhoto_registrationPageOverlay_nextButton)) }
        driver.backAsksToCancel(R.string.dialog_button_no)
        driver.tap(text(R.string.passportPhoto_registrationPageOverlay_nextButton))
            .waitFor { has(text(R.string.passportPhoto_registrationPage_scan_start)) }
        driver.tap(text(R.string.passportPhoto_registrationPage_scan_start)).waitFor { has(text(R.string.passportPhoto_registrationPage_scan_stop)) }
        DocumentCamera.show(IdDocument("rus.passport.registration", emptyMap(), mapOf("rus.passport.registration:printed" to page())))
        driver.waitFor { has(text(R.string.passportPhoto_registrationPage_success_dialog_next)) }
        driver.tap(text(R.string.passportPhoto_registrationPage_success_dialog_next))
            .waitFor { has(text(R.string.passportPhoto_selfieInstruction_nextButton)) }
        driver.backAsksToCancel(R.string.dialog_button_no)
        driver.tap(text(R.string.passportPhoto_selfieInstruction_nextButton)).waitFor { current is PassportFaceActivity }
        driver.takePhoto(PassportFaceActivity::class.java)
        driver.waitFor { current is PassportPhotoStartScreenActivity && has(text(R.string.passportPhoto_signature_nextButton)) }
        driver.sign().tap(text(R.string.passportPhoto_signature_nextButton)).waitFor(20_000) { current is MainActivity }
        assertTrue("not back on the main screen: ${driver.current.javaClass.simpleName} ${driver.texts()}", driver.current is MainActivity)
        assertEquals("PASSPORT_ADDED", backend.userField(EXECUTOR, "passportStatus"))
        assertTrue(backend.userField(EXECUTOR, "passport")!!.contains("4510654321"))
        assertEquals("[PASSPORT, PASSPORT, PASSPORT_REGISTRATION, PHOTO_WITH_PASSPORT, SIGNATURE]", backend.userField(EXECUTOR, "passportFiles"))
        driver.cameraDown()
    }

    /** The cancel dialog answered on the passport start screen does not come back when the screen is recreated (a change of the phone's theme or language). */
    @Test
    fun passportCancelDialogAnsweredStaysClosedWhenTheScreenIsRecreated() {
        val driver = profile().launch(PassportPhotoStartScreenActivity.newIntent(app))
            .waitFor { has(text(R.string.passportPhoto_startScreen_nextButton)) }
        driver.backAsksToCancel(R.string.dialog_button_yes)
        driver.stack.last().recreate()
        driver.settle()
        driver.assertShows(text(R.string.passportPhoto_startScreen_nextButton))
        assertFalse(driver.has(text(R.string.passport_terminate_title)))
    }

    /** Back on a passport screen asks to cancel the passport (the activity's back handler), not a step to the screen before; the answer [stay] keeps the screen. */
    private fun AppDriver.backAsksToCancel(stay: Int) {
        back().assertShows(text(R.string.passport_terminate_title))
        tap(text(stay))
    }

    /**
     * The open camera screen [type] (a [BaseCameraActivity]) is handed a picture by the phone's camera (Device.frame): the screen
     * saves it under its photo key and shows it; the screen's own ready button takes it once it is saved.
     */
    private fun AppDriver.takePhoto(type: Class<out BaseCameraActivity>) {
        val key = type.cast(current)!!.intent.getStringExtra("cameraPhotoKey")!!
        device.frame(photo())
        val saved = File(app.getDir("images", android.content.Context.MODE_PRIVATE), "$key.jpg")
        waitFor { saved.exists() && has(text(R.string.camera_ready)) }.tap(text(R.string.camera_ready))
    }

    /** Draws a stroke across the signature view with a finger, where the view is drawn. */
    private fun AppDriver.sign(): AppDriver {
        val at = IntArray(2).also(current.findViewById<DrawingView>(R.id.surface)::getLocationInWindow)
        return swipe(at[0] + 20, at[1] + 40, at[0] + 220, at[1] + 70)
    }

    /**
     * From the pass-photo screen the signature's router opens at the end of passportIsRecognizedPhotographedSignedAndUploaded (its intent, for the entry pass): the
     * hint leads to the pass document, whose camera takes the photo. CameraX makes no picture under Robolectric: the phone's
     * camera (testsupport/Device.frame) hands the camera screen a picture as CameraX hands it the file it wrote, then the run
     * taps the screen's own buttons; the stand-in holds the photo.
     */
    @Test
    fun passPhotoFromTheCameraIsUploaded() {
        backend.enableFeature("FeaturePassPhoto")
        val send = text(R.string.photoDocumentInfoResource_SEND_PHOTO)
        val driver = profile().cameraOn().launch(DocumentPassPhotoActivity.newIntent(app, 3))
            .waitFor { has(text(R.string.profile_take_pass_photo_screen_button)) }
        driver.tap(text(R.string.profile_take_pass_photo_screen_button)).waitFor { current is PhotoDocumentInfoActivity && has("Сфотографируйте пропуск") }
        driver.tap("AddPhotoButton").waitFor { has(text(R.string.photoDocumentInfoResource_DIALOG_MAKE_PHOTO)) }
        driver.tap(text(R.string.photoDocumentInfoResource_DIALOG_MAKE_PHOTO)).waitFor { current is PhotoDocumentUploadActivity }
        device.frame(photo())
        driver.waitFor { has(text(R.string.photoDocumentUploadCameraRetakePhoto)) }
            .tap(text(R.string.photoDocumentUploadCameraFinishPhoto)).waitFor { current is PhotoDocumentInfoActivity && has(send) }
        driver.tap(send).waitFor { has(text(R.string.photoDocumentInfoStringProvider_DOCUMENT_ON_REVIEW)) }
        assertEquals(1, (backend.document(EXECUTOR, 3)["images"] as List<*>).size)
        assertEquals("CHECK", backend.document(EXECUTOR, 3)["status"])
        driver.assertShows(text(R.string.photoDocumentInfoStringProvider_DOCUMENT_ON_REVIEW))
        driver.cameraDown()
    }

    /** An entry pass photo under 470 pixels a side is refused with the pass photo's error; nothing is offered to send. */
    @Test
    fun passPhotoTooSmallIsRefused() {
        val gallery = text(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)
        val driver = profile().tap(text(R.string.profileScreen_about_documents)).waitFor { has("Пропуск") }
        driver.tap("Пропуск").tap("AddPhotoButton").waitFor { has(gallery) }
        driver.tap(gallery).pick(photo(200)).waitFor { has(text(R.string.profile_take_pass_photo_screen_error)) }
        driver.assertShows(text(R.string.profile_take_pass_photo_screen_error))
        assertFalse(driver.has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)))
    }

    /** The bar's info icon opens the friends who came by my link, with their status from the stand-in. */
    @Test
    fun friendsWhoCameByMyLinkAreListed() {
        val driver = profile().tap(text(R.string.profileScreen_other_referral)).waitFor { has("/r/") }
        driver.tapRightOf(text(R.string.referral_linkScreen_title)).waitFor { has("Олег") }
        driver.assertShows("Олег")
    }

    /** A reload of the friends that fails while the app is in the background leaves no loader over the list when the user comes back. */
    @Test
    fun friendsReloadFailedInTheBackgroundLeavesNoLoader() {
        val driver = profile().tap(text(R.string.profileScreen_other_referral)).waitFor { has("/r/") }
        driver.tapRightOf(text(R.string.referral_linkScreen_title)).waitFor { has("Олег") }
        val referrals = ViewModelProvider(driver.current as ComponentActivity)[ReferralFriendStatusViewModel::class.java]
        backend.setFailureStatus(500)
        referrals.loadReferrals()
        driver.stack.last().pause().stop()
        driver.waitFor { referrals.state.value is ReferralFriendsViewModelState.ShowError }
        driver.stack.last().restart().resume()
        driver.settle()
        driver.assertShows("Олег")
    }

    /** With the referral bonus on, "my bonus" opens the sheet with the bonus of the friend who has worked a shift. */
    @Test
    fun myBonusSheetShowsTheBonusOfTheFriendWhoWorkedAShift() {
        backend.enableFeature("FeatureReferralBonus")
        val driver = profile().tap(text(R.string.profileScreen_other_referral)).waitFor { has(text(R.string.referral_linkScreen_my_bonus)) }
        driver.tap(text(R.string.referral_linkScreen_my_bonus)).waitFor { has("Ирина Кузнецова") }
        driver.assertShows("Ирина Кузнецова: смена отработана")
    }

    @Test
    fun shareSendsMyLink() {
        val driver = profile().tap(text(R.string.profileScreen_other_referral)).waitFor { has("/r/") }
        driver.tap(text(R.string.referral_linkScreen_button)).waitFor { outside.isNotEmpty() }
        val sent = driver.outside.map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }
        val link = backend.baseUrl() + "r/" + backend.userField(EXECUTOR, "id")
        assertTrue("my link not shared in $sent", sent.any { it.action == Intent.ACTION_SEND && it.getStringExtra(Intent.EXTRA_TEXT)!!.contains(link) })
    }

    /** The intents the app sent outside itself, those a chooser wraps unwrapped. */
    private fun AppDriver.sent(): List<Intent> = outside.map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }

    @Test
    fun aboutReviewLinkOpensTheStoresPage() {
        val store = "market://details?id=" + app.packageName
        val driver = profile().tap(text(R.string.profileScreen_other_about)).waitFor { has("Оценить приложение") }
        driver.tap("Оценить приложение").waitFor { sent().any { it.data?.toString() == store } }
        assertTrue("no store page in ${driver.sent()}", driver.sent().any { it.action == Intent.ACTION_VIEW && it.data?.toString() == store })
    }

    @Test
    fun ratingEntryOpensTheStoresPage() {
        val store = "market://details?id=" + app.packageName
        val driver = profile().tap(text(R.string.profileScreen_other_rating)).waitFor { sent().any { it.data?.toString() == store } }
        assertTrue("no store page in ${driver.sent()}", driver.sent().any { it.action == Intent.ACTION_VIEW && it.data?.toString() == store })
    }

    /**
     * The configuration links the account to the permanent vacancies' web list: the profile's entry loads it in the
     * in-app browser with the session's token and uuid, and the stand-in serves that session the list.
     */
    @Test
    fun permanentVacanciesWebListOpensWithTheSession() {
        backend.setUserField(EXECUTOR, "permanentVacanciesLink", backend.baseUrl() + "permanent-vacancies")
        val driver = profile().tap(text(R.string.profileScreen_other_permanent))
        driver.waitFor { webView(driver)?.let { shadowOf(it).lastLoadedUrl }?.contains("permanent-vacancies") == true }
        val loaded = Uri.parse(shadowOf(webView(driver)!!).lastLoadedUrl)
        assertEquals(backend.baseUrl() + "permanent-vacancies", loaded.buildUpon().clearQuery().build().toString())
        assertEquals(backend.userField(EXECUTOR, "uuid"), loaded.getQueryParameter("uuid"))
        assertTrue(URL(loaded.toString()).readText().contains("Кассир в постоянный штат"))
    }

    /** A promotion's button opens its web page in the in-app browser, which asks for it with the session's authorization. */
    @Test
    fun authorisedPageIsLoadedWithTheSessionsHeader() {
        val driver = profile().tap(text(R.string.profileScreen_main_actions)).waitFor { has("Школа кассира") }
        driver.tap("Школа кассира").waitFor { has("Начать обучение") }
        driver.tap("Начать обучение")
            .waitFor { webView(driver)?.let { shadowOf(it).lastAdditionalHttpHeaders }?.containsKey("Authorization") == true }
        val web = shadowOf(webView(driver)!!)
        assertEquals("https://example.org/school", web.lastLoadedUrl)
        // the stand-in takes the header as this executor's session: my referral link answers with my id
        val connection = URL(backend.baseUrl() + "api/v2/referral/own-link").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", web.lastAdditionalHttpHeaders["Authorization"])
        assertTrue(connection.inputStream.use { it.readBytes().decodeToString() }.contains("r/" + backend.userField(EXECUTOR, "id")))
    }
}
