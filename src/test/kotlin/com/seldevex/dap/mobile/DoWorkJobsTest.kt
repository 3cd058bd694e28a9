package com.seldevex.dap.mobile

import android.Manifest
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.view.allViews
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.feature.components.qrCodeScan.presentation.ui.QRCodeScanActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity
import com.seldevex.dap.mobile.feature.work.rate.RateActivity
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.feature.work.workDetails.WorkDetailsActivity
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.seldevex.dap.mobile.testsupport.Device
import com.seldevex.dap.mobile.uikit.utils.getSum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import stub.backend.ActivityApi
import stub.backend.BackendStub

/**
 * The executor does the work, against the backend stand-in, from a shift the seed has taken
 * (501, starting within the hour; 500 done and paid; 502 with hours the client adjusted).
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [PhotoFromFile::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoWorkJobsTest {
    private val backend get() = shared

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        ActivityApi.reset(backend)
        backend.setFailureStatus(0)
        FEATURES.forEach(backend::disableFeature)
        // the seeded shift starts soon: with the active-task widget on (the server's config), its sheet never pops up over the screens the tests use
        backend.enableFeature("FeatureWidgetActiveTask")
        backend.setUserField(PHONE, "email", "ivan@example.org")
    }

    companion object {
        private const val PHONE = "79990000001"
        private const val ADDRESS = "Москва, ул. Тверская, 1"
        private val FEATURES = listOf("FeatureStartStopByQR", "FeatureRecommender", "FeatureTaskArbitration", "FeatureTimeBook", "FeatureMainScreen",
            "Epic_182_face_recognition")
        private val shared: BackendStub by lazy { BackendStub.start(0) }
        /** a light skin tone (Cb 103, Cr 156) */
        private val SKIN = Color.rgb(224, 172, 140)

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    /** The run's location: permission granted, location on, the device at [latitude], [longitude]. */
    private fun handOverLocation(latitude: Double, longitude: Double) {
        val app = BaseApplication.INSTANCE
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })
    }

    /** The day, on this device's clock, of the seeded shift [daysAgo] days back: the stand-in seeds 09:00 of its own (Moscow) day. */
    private fun seedDay(daysAgo: Long): LocalDate = LocalDate.now(ZoneOffset.ofHours(3)).minusDays(daysAgo)
        .atTime(9, 0).atOffset(ZoneOffset.ofHours(3)).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

    private fun text(id: Int, vararg args: Any) = BaseApplication.INSTANCE.getString(id, *args)

    private fun AppDriver.assertShows(text: String) =
        assertTrue("'$text' not on ${current.javaClass.simpleName}: ${texts()}", has(text))

    /** The phone (testsupport/Device): its cameras, the QR scanner's decoder, the system's picker; made before the launch. */
    private lateinit var device: Device

    /** Signs the seeded executor in from the launcher by phone and the SMS code the stand-in sent. */
    private fun signIn(): AppDriver {
        val d = AppDriver().also { device = Device(it) }.signIn(backend, PHONE)
        assertTrue("not signed in: ${d.texts()}", d.current is MainActivity)
        return d
    }

    /** The task card as the tasks tab's router opens it. */
    private fun AppDriver.openCard(id: Int): AppDriver =
        launch(TaskCardActivity.newIntent(app, id, source = TaskStatusType.Active))
            .waitFor { has(text(R.string.fragment_task_card_task_id_description, "")) }

    private val startLabel get() = text(R.string.fragment_my_job_start_task_request)

    // ---- my tasks ----

    @Test
    fun myTasksListsTheShiftsOfEachState() {
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_nearest)) && has(ADDRESS) }
        d.assertShows(ADDRESS)
        // the completed tab: the shift of three days ago whose hours the client adjusted
        val adjustedDay = seedDay(3).format(DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale("ru")))
        d.tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(adjustedDay) }
        d.assertShows(adjustedDay)
        assertTrue("today's shift still listed: ${d.texts()}", !d.has(LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))))
        d.tap(text(R.string.fragment_tasks_offers_cancelled)).waitFor { has(text(R.string.myTasks_screen_cancelledEmpty)) }
        d.assertShows(text(R.string.myTasks_screen_cancelledEmpty))
    }

    /** A shift started a day and two hours ago: its row counts the whole time since the start (a day), not the two hours past the day. */
    @Test
    fun aShiftStartedMoreThanADayAgoShowsTheWholeTimeSinceItsStart() {
        backend.enableFeature("FeatureTaskArbitration")
        ActivityApi.started(backend, 501, 26 * 60 + 5)
        val oneDay = BaseApplication.INSTANCE.resources.getQuantityString(R.plurals.format_days, 1, 1)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(ADDRESS) }
        d.waitFor { has(oneDay) }
        d.assertShows(oneDay)
    }

    /** A shift finished and awaiting the client's confirmation opens the payment info; its button opens the wallet. */
    @Test
    fun aFinishedShiftOfTheCompletedTabShowsThePaymentInfo() {
        backend.finishShift(501, 8)
        val finished = text(R.string.walletScreen_sumDescription, 2800.0.getSum())
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_completed)) }
            .tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(finished) }
        d.tap(finished).waitFor { has(text(R.string.bottomSheet_finishedTaskNoMoney_title)) }
        d.tap(text(R.string.bottomSheet_finishedTaskNoMoney_button)).waitFor { has(text(R.string.walletScreen_availableTitle)) }
        d.assertShows(text(R.string.walletScreen_availableTitle))
    }

    /** Closing the payment info opens the finished shift's card. */
    @Test
    fun closingThePaymentInfoOpensTheFinishedShiftsCard() {
        backend.finishShift(501, 8)
        val finished = text(R.string.walletScreen_sumDescription, 2800.0.getSum())
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_completed)) }
            .tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(finished) }
        d.tap(finished).waitFor { has(text(R.string.bottomSheet_finishedTaskNoMoney_title)) }
        d.tap("CloseButton").waitFor { current is TaskCardActivity && has(text(R.string.fragment_task_card_task_id_description, 100)) }
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 100))
    }

    /** The shift whose hours the client adjusted is no longer awaiting payment: its row opens its card. */
    @Test
    fun theAdjustedShiftOfTheCompletedTabOpensItsCard() {
        val adjusted = text(R.string.walletScreen_sumDescription, 3200.0.getSum())
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_completed)) }
            .tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(adjusted) }
        d.tap(adjusted).waitFor { current is TaskCardActivity && has(text(R.string.fragment_task_card_task_id_description, 98)) }
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 98))
        assertTrue(!d.has(text(R.string.bottomSheet_finishedTaskNoMoney_title)))
    }

    /** A shift finished after one of its eight hours: its row shows the pay for that hour (350), not the day's (2800). */
    @Test
    fun aShiftFinishedEarlyShowsThePayForItsHoursOnTheCompletedTab() {
        backend.finishShift(501, 1)
        val paid = text(R.string.walletScreen_sumDescription, 350.0.getSum())
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_completed)) }
            .tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(paid) }
        d.assertShows(paid)
    }

    /** With arbitration on, the tab lists the shifts as jobs, each with its start or finish button. */
    @Test
    fun startAndFinishFromMyTasksChangeTheShiftOnTheStandIn() {
        backend.enableFeature("FeatureTaskArbitration")
        handOverLocation(55.7577, 37.6132) // at the outlet, Москва, ул. Тверская, 1
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }
        d.tap(start).waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { ActivityApi.status(backend, 501) == "WORK_ACTIVE" }
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
        // the finish continues on the shift's card, which holds the finish until the shift's end draws near
        val ready = text(R.string.fragment_my_job_ready_button)
        // the row's button, just tapped as the start, stays grey for a second (its debounce) before it takes the finish
        d.waitFor { has(ready) }.idle(1_000).wait(1_500).tap(ready).waitFor { has(text(R.string.my_job_fragment_general_yes)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { current is TaskCardActivity }
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 100))
        d.assertShows(text(R.string.work_in_progress_cant_finish_time_from_started_hint))
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
    }

    // ---- the server's geolocation check ----

    @Test
    fun startingFarFromTheOutletShowsTheFarOutletSheet() {
        backend.enableFeature("FeatureTaskArbitration")
        handOverLocation(59.9357, 30.3260) // Санкт-Петербург, 630 km from the outlet
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.bottom_sheet_far_for_outlet_title_text)) }
        d.assertShows(text(R.string.bottom_sheet_far_for_outlet_title_text))
        d.assertShows(text(R.string.bottom_sheet_far_for_outlet_support_button_text))
        assertEquals("WORK_PENDING", ActivityApi.status(backend, 501))
    }

    @Test
    fun startingWithTheLocationOffShowsTheNoGeoSheet() {
        backend.enableFeature("FeatureTaskArbitration")
        val app = BaseApplication.INSTANCE
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.bottom_sheet_no_geo_title_text)) }
        d.assertShows(text(R.string.bottom_sheet_no_geo_title_text))
        assertEquals("WORK_PENDING", ActivityApi.status(backend, 501))
    }

    /** The end-of-shift reminder (a push) opens the card with its question; "continue" reaches the stand-in. */
    @Test
    fun continuingWorkFromTheReminderReachesTheStandIn() {
        ActivityApi.started(backend, 501, 30)
        val continueWork = text(R.string.my_job_fragment_continue)
        val d = signIn().push(mapOf("type" to "ACTIVITY_WORK_CONTINUE", "id" to "501", "dataId" to "100",
            "msg" to "Вы ещё на смене?", "notificationBody" to "Вы ещё на смене?"))
            .notification().waitFor { current is TaskCardActivity && has(continueWork) }
        d.assertShows("Вы ещё на смене?")
        d.tap(continueWork).waitFor { ActivityApi.continued(backend, 501) != null }
        assertEquals(true, ActivityApi.continued(backend, 501))
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
    }

    // ---- my start/stop QR ----

    @Test
    fun myStartQrSheetShowsTheShiftsCode() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureStartStopByQR")
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.start_task_qr_title_sheet)) }
        d.assertShows(text(R.string.start_task_qr_title_sheet))
        d.assertShows(ActivityApi.qrCode(backend, 501))
    }

    // ---- the task card ----

    @Test
    fun taskCardShowsTheTakenShift() {
        val d = signIn().openCard(501)
        d.assertShows(ADDRESS)
        d.assertShows("ООО Ромашка")
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 100))
        d.assertShows(startLabel)
        // a taken shift's card shows none of the cancelled state's texts
        assertTrue(d.texts().toString(), d.texts().none { it.startsWith("Canceled") })
    }

    /** The card's start, confirmed, asks for the outlet's QR (the shift has no QR flow type, which the card treats as a scan). */
    @Test
    fun confirmingTheStartOnTheCardAsksForTheOutletsQr() {
        handOverLocation(55.7577, 37.6132)
        val d = signIn().openCard(501).tap(startLabel)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.scan_qrCode_start_title)) }
        d.assertShows(text(R.string.scan_qrCode_start_title))
        d.assertShows(text(R.string.scan_qrCode_start_buttonScan))
    }

    /** With the location off, the card's finish (a shift with a time sheet: the plain confirmation) shows the no-geo sheet; closing it is reported. */
    @Test
    fun closingTheCardsNoGeoSheetIsReported() {
        ActivityApi.started(backend, 501, 10)
        ActivityApi.timeBook(backend, 501, 4)
        val app = BaseApplication.INSTANCE
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val d = signIn().openCard(501).tap(text(R.string.fragment_task_card_finish_button))
            .waitFor { has(text(R.string.my_job_fragment_general_yes)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.bottom_sheet_no_geo_title_text)) }
        val events = io.appmetrica.analytics.AppMetrica
        synchronized(events) { events.pendingEvents.clear(); events.sentEvents.clear() }
        fun names() = synchronized(events) { (events.sentEvents + events.pendingEvents).map { it.first } }
        d.tap("CloseButton").waitFor(5_000) { "Bottom_Sheet_NoGeo_Close" in names() }
        assertTrue(names().toString(), "Bottom_Sheet_NoGeo_Close" in names())
    }

    // ---- the outlet's QR ----

    /** Hands [code] to the scan screen as the QR its camera decoded (Device.qr). */
    private fun AppDriver.scanQr(code: String): AppDriver {
        waitFor { current is QRCodeScanActivity }
        device.qr(code)
        return this
    }

    /** The phone's cameras (Device) with the permission granted; CameraX, which keeps the cameras it found first in this JVM, starts again and finds them. */
    private fun AppDriver.cameraOn(): AppDriver {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val restarted = ProcessCameraProvider.shutdown()
        return waitFor { restarted.isDone }
    }

    /** The card's start, confirmed, opens the outlet's QR scan. */
    private fun scanAtTheCardsStart(): AppDriver {
        handOverLocation(55.7577, 37.6132)
        val d = signIn().cameraOn().openCard(501).tap(startLabel)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.scan_qrCode_start_buttonScan)) }
        return d.tap(text(R.string.scan_qrCode_start_buttonScan))
    }

    @Test
    fun scanningTheOutletsQrStartsTheShift() {
        val d = scanAtTheCardsStart().scanQr("P-11").waitFor { current is TaskCardActivity && has("Смена начата") }
        d.assertShows("Смена начата")
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
        d.cameraDown()
    }

    /** Without the camera permission the scan screen asks for it and keeps its camera off meanwhile. */
    @Test
    fun withoutTheCameraPermissionTheScanScreenKeepsItsCameraOff() {
        handOverLocation(55.7577, 37.6132)
        val d = signIn().openCard(501).tap(startLabel).waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.scan_qrCode_start_buttonScan)) }
        d.tap(text(R.string.scan_qrCode_start_buttonScan)).waitFor { current is QRCodeScanActivity && has(text(R.string.scan_qrCode_title)) }.idle(1_000)
        assertTrue(d.current.window.decorView.allViews.none { it is PreviewView })
        d.cameraDown()
    }

    @Test
    fun anotherOutletsQrIsRefused() {
        val d = scanAtTheCardsStart().scanQr("P-12").waitFor { current is TaskCardActivity && has("QR-код не относится к этой точке") }
        d.assertShows("QR-код не относится к этой точке")
        d.assertShows(text(R.string.scan_qrCode_error_buttonSupport))
        assertEquals("WORK_PENDING", ActivityApi.status(backend, 501))
        d.cameraDown()
    }

    /** The scan screen, after it is recreated (a change of the phone's theme or language), still closes on back. */
    @Test
    fun theScanScreenRecreatedStillClosesOnBack() {
        val d = scanAtTheCardsStart().waitFor { current is QRCodeScanActivity }
        d.stack.last().recreate()
        d.settle()
        d.back().waitFor(10_000) { current !is QRCodeScanActivity }
        assertTrue(d.current is TaskCardActivity)
        d.cameraDown()
    }

    // ---- the start photo ----

    /** Takes the start photo on the photo check screen: the camera shows a picture of one [color] (Device.frame). */
    private fun AppDriver.takeStartPhoto(color: Int = Color.BLACK): AppDriver {
        waitFor { (current as? PhotoCheckActivity)?.viewModelScreen?.itemStateData?.value?.imageKey?.isNotEmpty() == true }
        val picture = File(app.cacheDir, "start.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        device.frame(picture)
        return this
    }

    /** The photo the screen keeps until it is sent. */
    private fun AppDriver.savedPhoto(): File =
        File(app.getDir("images", android.content.Context.MODE_PRIVATE), "${(current as PhotoCheckActivity).viewModelScreen.itemStateData.value.imageKey}.jpg")

    /** From the tasks tab, the start of shift 501 whose start step asks for a photo of [config], with [feature]'s check on. */
    private fun openStartPhoto(config: String, feature: String): AppDriver {
        listOf("FeatureTaskArbitration", feature).forEach(backend::enableFeature)
        ActivityApi.startPhoto(backend, 501, config)
        handOverLocation(55.7577, 37.6132)
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().cameraOn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.my_job_fragment_make_photo_dialog_button)) }
        return d.tap(text(R.string.my_job_fragment_make_photo_dialog_button)).waitFor { current is PhotoCheckActivity }
    }

    /**
     * From the tasks tab: the shift's start asks for a selfie. The face check finds no face on a dark photo and
     * refuses the first two with its error; by the screen's rule the third is kept unchecked, and sending it uploads
     * it to the stand-in, where the shift then starts.
     */
    @Test
    fun theStartSelfieRefusedTwiceIsKeptTheThirdTimeAndSent() {
        val d = openStartPhoto("PHOTO_EXECUTOR", "Epic_182_face_recognition")
        d.takeStartPhoto().waitFor { has(text(R.string.photo_check_string_provider_face_not_found_error)) }
        d.takeStartPhoto()
        assertTrue(d.current is PhotoCheckActivity && !d.savedPhoto().exists())
        d.takeStartPhoto().waitFor { d.savedPhoto().exists() && has(text(R.string.fragment_photo_check_ready)) }.tap(text(R.string.fragment_photo_check_ready))
        d.waitFor(20_000) { ActivityApi.photos(backend, 501).isNotEmpty() && ActivityApi.status(backend, 501) == "WORK_ACTIVE" }
        assertEquals("WORK_ACTIVE", ActivityApi.status(backend, 501))
        d.cameraDown()
    }

    /**
     * The face check on live frames: while the camera shows no face (a grey frame), a selfie is refused with
     * the check's error without being looked at; once a frame shows skin, a selfie with a face passes the check on
     * the first try and is kept.
     */
    @Test
    fun theSelfieIsTakenOnceTheLiveFrameShowsAFace() {
        val d = openStartPhoto("PHOTO_EXECUTOR", "Epic_182_face_recognition")
        d.takeStartPhoto(Color.GRAY).waitFor { has(text(R.string.photo_check_string_provider_face_not_found_error)) }
        assertTrue(d.has(text(R.string.photo_check_string_provider_face_not_found_error)) && !d.savedPhoto().exists())
        d.takeStartPhoto(SKIN).waitFor { d.savedPhoto().exists() && has(text(R.string.fragment_photo_check_ready)) }
        assertTrue(d.savedPhoto().exists() && d.has(text(R.string.fragment_photo_check_ready)))
        d.cameraDown()
    }

    /** A shift started ten minutes ago whose finish asks for a named photo: the tasks tab's finish asks for it. */
    @Test
    fun theFinishAsksForTheFinishPhoto() {
        backend.enableFeature("FeatureTaskArbitration")
        ActivityApi.started(backend, 501, 10)
        ActivityApi.endPhoto(backend, 501, "PHOTO_WITH_NAME")
        handOverLocation(55.7577, 37.6132)
        val ready = text(R.string.fragment_my_job_ready_button)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(ready) }.tap(ready)
            .waitFor { has(text(R.string.my_job_fragment_general_yes)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has("Фото по окончании") }
        d.assertShows(text(R.string.my_job_fragment_make_photo_dialog_button))
    }

    /** The card's finish confirmed with yes goes on to the outlet's QR (its yes did nothing, its no went on). */
    @Test
    fun confirmingTheFinishOnTheCardAsksForTheOutletsQr() {
        ActivityApi.started(backend, 501, 10)
        handOverLocation(55.7577, 37.6132)
        val d = signIn().openCard(501).tap(text(R.string.fragment_task_card_finish_button))
            .waitFor { has(text(R.string.my_job_fragment_general_yes)) }
        d.tap(text(R.string.my_job_fragment_general_yes)).waitFor { has(text(R.string.scan_qrCode_end_title)) }
        d.assertShows(text(R.string.scan_qrCode_end_title))
    }

    /** The card lists the shift's instructions (the project's description, the shift's notes) and its contact. */
    @Test
    fun taskCardShowsTheInstructionsAndTheContact() {
        val d = signIn().openCard(501).waitFor { has("Ольга, администратор") }
        d.assertShows("Ольга, администратор")
        d.assertShows("Возьмите паспорт и медкнижку")
    }

    /** On the card, a time sheet the server cannot find stops the start with the document error. */
    @Test
    fun aTimeSheetTheServerCannotFindStopsTheCardsStart() {
        ActivityApi.timeBook(backend, 501, 99)
        handOverLocation(55.7577, 37.6132)
        val d = signIn().openCard(501).tap(startLabel)
            .waitFor { has(text(R.string.fragment_task_card_document_error)) }
        d.assertShows(text(R.string.fragment_task_card_document_error))
        assertEquals("WORK_PENDING", ActivityApi.status(backend, 501))
    }

    // ---- cancel with a reason ----

    @Test
    fun cancellingWithAReasonSendsItAndShowsRecommendationsThatCloseToMain() {
        backend.enableFeature("FeatureRecommender")
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(ADDRESS) }
            .tap(ADDRESS).waitFor { has(text(R.string.fragment_task_card_cancel_button)) }
            .tap(text(R.string.fragment_task_card_cancel_button))
            .waitFor { has(text(R.string.await_start_can_start_button_cancel_message)) }
        d.tap(text(R.string.my_job_fragment_general_no)).waitFor { current is SelectWorkCancelReasonActivity && has(text(R.string.executor_task_cancel_reason_screen_reason1)) }
        assertEquals("WORK_CANCELED", ActivityApi.status(backend, 501))
        d.tap(text(R.string.executor_task_cancel_reason_screen_reason1))
            .tap(text(R.string.executor_task_cancel_reason_screen_button_text))
            .waitFor { has(text(R.string.bottom_sheet_recommend_task_cancel_executor_title)) }
        assertTrue(ActivityApi.executorComments(backend, 501), ActivityApi.executorComments(backend, 501)
            .contains(text(R.string.executor_task_cancel_reason_screen_reason1)))
        d.assertShows(text(R.string.bottom_sheet_recommend_task_cancel_executor_title))
        // the recommendations: the executor's other shifts, not today's just cancelled
        d.tap(text(R.string.bottom_sheet_recommend_task_cancel_executor_button)).waitFor { has("Москва, ул. Арбат, 10") }
        d.assertShows("Москва, ул. Арбат, 10")
        val today = text(R.string.date_format_today, "").trim()
        assertTrue(d.texts().toString(), d.texts().none { it.contains(today) })
        // the list's close mark leads to the main screen, not back to the reasons sent; the tasks tab has reloaded on the card's result
        d.tap("NavigationButton").waitFor { current is MainActivity && !has(ADDRESS) }
        assertTrue(d.texts().toString(), d.current is MainActivity && !d.has(ADDRESS) && !d.has(text(R.string.executor_task_cancel_reason_screen_reason1)))
    }

    /** Cancelled from the card the tasks tab opened: back on the tab, which reloads on the card's result, the shift is gone. */
    @Test
    fun aShiftCancelledFromTheTasksTabLeavesTheTab() {
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(ADDRESS) }
            .tap(ADDRESS).waitFor { has(text(R.string.fragment_task_card_cancel_button)) }
            .tap(text(R.string.fragment_task_card_cancel_button)).waitFor { has(text(R.string.my_job_fragment_general_no)) }
            .tap(text(R.string.my_job_fragment_general_no)).waitFor { has(text(R.string.executor_task_cancel_reason_screen_reason1)) }
            .tap(text(R.string.executor_task_cancel_reason_screen_reason1)).tap(text(R.string.executor_task_cancel_reason_screen_button_text))
            .waitFor { current is MainActivity && !has(ADDRESS) }
        assertTrue(d.texts().toString(), d.current is MainActivity && !d.has(ADDRESS))
    }

    // ---- work done ----

    @Test
    fun workDoneShowsTheEarningsAndThePaymentInfo() {
        // the payment info's sheet covers the screen: the earnings show once its button has closed it
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 500))
            .waitFor { has(text(R.string.bottomSheet_1stTaskFinishMoney_title)) }
        d.assertShows(text(R.string.bottomSheet_1stTaskFinishMoney_title))
        d.tap(text(R.string.bottomSheet_1stTaskFinishMoney_button)).waitFor { has(text(R.string.fragment_work_done_income_description, "")) }
        d.assertShows(text(R.string.fragment_work_done_income_description, "1800.00"))
        d.assertShows(text(R.string.fragment_work_done_finish_button))
    }

    /** A shift finished after one hour of eight earns that hour (350.00), not the whole day. */
    @Test
    fun workDoneAfterOneHourShowsThatHoursPay() {
        backend.finishShift(501, 1)
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 501))
            .waitFor { has(text(R.string.bottomSheet_1stTaskFinishMoney_title)) }
        d.tap(text(R.string.bottomSheet_1stTaskFinishMoney_button)).waitFor { has(text(R.string.fragment_work_done_income_description, "")) }
        d.assertShows(text(R.string.fragment_work_done_income_description, "350.00"))
    }

    /**
     * An executor without an e-mail is asked for it when the second shift is done (not the first); the sheet's
     * button opens the profile editor, whose back returns to the work done.
     */
    @Test
    fun theSecondWorkDoneAsksAnExecutorWithoutEmailForIt() {
        backend.setUserField(PHONE, "email", "")
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 500))
            .waitFor { has(text(R.string.bottomSheet_1stTaskFinishMoney_title)) }
        assertTrue(!d.has(text(R.string.email_2ndTaskFinish_bottomSheet_title)))
        d.launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.email_2ndTaskFinish_bottomSheet_title)) }
        d.tap(text(R.string.email_2ndTaskFinish_bottomSheet_bottomText))
            .waitFor { current is MainActivity && has(text(R.string.profileEditScreen_emailHint)) }
        d.assertShows(text(R.string.profileEditScreen_emailHint))
        d.back().waitFor { current is WorkDoneActivity && has(text(R.string.fragment_work_done_income_description, "")) }
        assertTrue(d.current is WorkDoneActivity)
    }

    /** An executor with an e-mail is not asked for it. */
    @Test
    fun theSecondWorkDoneDoesNotAskAnExecutorWithEmail() {
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 500))
            .waitFor { has(text(R.string.bottomSheet_1stTaskFinishMoney_title)) }
        d.launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.fragment_work_done_income_description, "3200.00")) }
        assertTrue(!d.has(text(R.string.email_2ndTaskFinish_bottomSheet_title)))
    }

    // ---- the client's time adjustment in the task sheet (arbitration on) ----

    private fun openAdjustedShiftSheet(): AppDriver {
        backend.enableFeature("FeatureTaskArbitration")
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(text(R.string.fragment_tasks_offers_completed)) }
            .tap(text(R.string.fragment_tasks_offers_completed)).waitFor { has(text(R.string.fragment_my_job_details)) }
        // the shift's row by its pay (the sheet of the shift that starts soon, which may stand over the list, shows the same address)
        d.tap(text(R.string.walletScreen_sumDescription, 3200.0.getSum())).waitFor { has(text(R.string.fragment_work_details_accept)) }
        d.assertShows(text(R.string.fragment_work_details_protest))
        return d
    }

    @Test
    fun acceptingTheClientsHoursPaysTheShift() {
        val d = openAdjustedShiftSheet()
        d.tap(text(R.string.fragment_work_details_accept)).waitFor { ActivityApi.status(backend, 502) == "FUNDS_AVAILABLE" }
        assertEquals("FUNDS_AVAILABLE", ActivityApi.status(backend, 502))
    }

    @Test
    fun protestingTheClientsHoursSendsTheComment() {
        val d = openAdjustedShiftSheet()
        d.tap(text(R.string.fragment_work_details_protest)).waitFor { has(text(R.string.taskItem_disagree_button)) }
        d.type("", "Я работал все 8 часов").tap(text(R.string.taskItem_disagree_button))
            .waitFor { ActivityApi.status(backend, 502) == "WORKER_DISPUTED" }
        assertEquals("WORKER_DISPUTED", ActivityApi.status(backend, 502))
        assertEquals("Я работал все 8 часов", ActivityApi.executorComments(backend, 502))
    }

    /** The work details the main router opens for the adjusted shift: protest opens the comment screen, whose send button sends it. */
    @Test
    fun theWorkDetailsProtestIsSentFromTheCommentScreen() {
        val d = signIn().launch(WorkDetailsActivity.newIntent(BaseApplication.INSTANCE, WorkItem(502)))
            .waitFor { has(text(R.string.fragment_work_details_protest)) }
        d.tap(text(R.string.fragment_work_details_protest)).waitFor { has("Comment") }
        d.type("Comment", "Я работал все 8 часов").tap(text(R.string.fragment_work_details_protest_button))
            .waitFor { ActivityApi.status(backend, 502) == "WORKER_DISPUTED" }
        assertEquals("Я работал все 8 часов", ActivityApi.executorComments(backend, 502))
    }

    /** The client's adjustment comes as a push; with arbitration on, its tap opens the shift's outcome sheet. */
    @Test
    fun theAdjustedHoursPushOpensTheOutcomeSheet() {
        backend.enableFeature("FeatureTaskArbitration")
        val d = signIn().push(mapOf("type" to "PUSH_CLIENT_ADJUSTED", "id" to "502", "notificationBody" to "Клиент изменил часы"))
            .notification().waitFor { has(text(R.string.fragment_work_details_accept)) }
        d.assertShows(text(R.string.fragment_work_details_accept))
        d.assertShows(text(R.string.fragment_work_details_protest))
        d.assertShows(seedDay(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
    }

    /** Without arbitration the same push opens the shift's card. */
    @Test
    fun withoutArbitrationTheAdjustedHoursPushOpensTheCard() {
        val d = signIn().push(mapOf("type" to "PUSH_CLIENT_ADJUSTED", "id" to "502", "notificationBody" to "Клиент изменил часы"))
            .notification().waitFor { current is TaskCardActivity && has(text(R.string.fragment_task_card_task_id_description, 98)) }
        d.assertShows(text(R.string.fragment_task_card_task_id_description, 98))
        assertTrue(!d.has(text(R.string.fragment_work_details_accept)))
    }

    // ---- rate the company ----

    /** Touches the rating block's [n]th star (its test tag). */
    private fun AppDriver.tapStar(n: Int): AppDriver = tap("StarItem_$n")

    private fun openRating(): AppDriver {
        val d = signIn().launch(WorkDoneActivity.newIntent(BaseApplication.INSTANCE, 500))
            .waitFor { has(text(R.string.bottomSheet_1stTaskFinishMoney_title)) }
        val rate = text(R.string.fragment_work_done_rate_button)
        d.tap(text(R.string.bottomSheet_1stTaskFinishMoney_button)).waitFor { has(rate) }
        // the stars answer once the rate screen's fragment has set them up (its info text shows then)
        return d.tap(rate).waitFor { current is RateActivity && has(text(R.string.fragment_rate_company_info)) }
    }

    @Test
    fun ratingTheCompanyAfterWorkDoneReachesTheStandIn() {
        openRating().tapStar(5).tap(text(R.string.fragment_rate_save_button)).waitFor { ActivityApi.clientRating(backend, 500) != null }
        assertEquals(5, ActivityApi.clientRating(backend, 500))
        // five stars make the company a favourite
        assertTrue(ActivityApi.favorite(backend, 500))
    }

    /** Four stars: the sheet offers the favourite; its button adds it on the stand-in and, notifications on, says pushes will come. */
    @Test
    fun addingTheRatedCompanyToFavouritesWithNotificationsOn() {
        val d = openRating().tapStar(4).tap(text(R.string.fragment_rate_save_button)).waitFor { has(text(R.string.addToFav_button)) }
        assertEquals(4, ActivityApi.clientRating(backend, 500))
        assertTrue(!ActivityApi.favorite(backend, 500))
        d.tap(text(R.string.addToFav_button)).waitFor { has(text(R.string.addToFavPushOn_title)) }
        assertTrue(ActivityApi.favorite(backend, 500))
    }

    /** Notifications switched off since the sign-in: the favourite is added, the stand-in learns pushes are off, the sheet says so. */
    @Test
    fun addingToFavouritesWithNotificationsOffReportsThePushOff() {
        val d = openRating().tapStar(4).tap(text(R.string.fragment_rate_save_button)).waitFor { has(text(R.string.addToFav_button)) }
        shadowOf(BaseApplication.INSTANCE.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        d.tap(text(R.string.addToFav_button)).waitFor { has(text(R.string.addToFavPushOff_title)) }
        assertTrue(ActivityApi.favorite(backend, 500))
        d.waitFor { backend.account(PHONE, "EXECUTOR", "pushAllowed") == "false" }
        assertEquals("false", backend.account(PHONE, "EXECUTOR", "pushAllowed"))
    }

    /** Five stars add the favourite by themselves; the sheet's link takes it back on the stand-in. */
    @Test
    fun theAutoFavouritesLinkRemovesTheFavourite() {
        val d = openRating().tapStar(5).tap(text(R.string.fragment_rate_save_button)).waitFor { has(text(R.string.weAddedToFav_buttonLink)) }
        assertTrue(ActivityApi.favorite(backend, 500))
        d.tap(text(R.string.weAddedToFav_buttonLink)).waitFor { !ActivityApi.favorite(backend, 500) && has(text(R.string.weAddedToFavDeleted_title)) }
        assertTrue(!ActivityApi.favorite(backend, 500))
    }

    // ---- completed work ----

    @Test
    fun completedWorkShowsThePayForTheHoursTheClientConfirmed() {
        val d = signIn().launch(CompletedWorkActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.fragment_completed_work_money_description, "")) }
        // 6 confirmed hours of 400, below the shift's details
        d.assertShows(text(R.string.fragment_completed_work_money_description, 2400))
    }

    /** The confirmed hours of the shift the client adjusted open the reply; the executor's dispute reaches the stand-in. */
    @Test
    fun disputingTheCompletedWorkSendsTheComment() {
        val send = text(R.string.fragment_completed_work_comment_button)
        val d = signIn().launch(CompletedWorkActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.fragment_completed_work_money_description, "")) }
        // the confirmed hours' header names who confirmed them
        d.tap(text(R.string.fragment_completed_work_accepted)).waitFor { has(send) }
        // the 8 hours worked at 400
        d.assertShows(text(R.string.fragment_completed_work_comment_money_description, "3200"))
        d.type("Completed work user comment", "Я работал все 8 часов")
            .tap(send).waitFor { has(text(R.string.fragment_completed_work_comment_dialog_description)) }
        assertEquals("WORKER_DISPUTED", ActivityApi.status(backend, 502))
        assertEquals("Я работал все 8 часов", ActivityApi.executorComments(backend, 502))
    }

    /** A finger on the confirmed hours' value itself (the read-only field's text) opens the reply too. */
    @Test
    fun tappingTheConfirmedHoursValueOpensTheReply() {
        val send = text(R.string.fragment_completed_work_comment_button)
        val d = signIn().launch(CompletedWorkActivity.newIntent(BaseApplication.INSTANCE, 502))
            .waitFor { has(text(R.string.fragment_completed_work_money_description, "")) }
        // 6 hours the client confirmed
        d.tap(text(R.string.time_format_hours_minutes, 6, 0)).waitFor { has(send) }
        assertTrue(d.has(send))
    }

    // ---- the time sheet ----

    /** The system's picker hands back a photo of the device's storage (Device.pick). */
    private fun AppDriver.pickPhoto(): AppDriver {
        val file = File(app.cacheDir, "timesheet.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        waitFor { outside.any { it.action == Intent.ACTION_CHOOSER } }
        device.pick(file)
        return this
    }

    /** The shift's QR flow asks for a time sheet that is not there: the start offers to add it, and the photo picked reaches the stand-in. */
    @Test
    fun theMissingTimeSheetAtTheStartIsPickedFromTheGalleryAndUploaded() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureTimeBook")
        ActivityApi.timeBook(backend, 501, 4)
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.timeBook_start_error_text)) }
        // the documents list loads its templates from the stand-in: slow on a busy machine
        d.tap(text(R.string.timeBook_error_button))
            .waitFor(60_000) { has(text(R.string.profileDocumentListResource_title)) && has("Табель учёта времени") }
        d.tap("Табель учёта времени").tap("AddPhotoButton")
            .waitFor { has(text(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)) }
        d.tap(text(R.string.photoDocumentInfoResource_DIALOG_SELECT_IN_GALLERY)).pickPhoto()
            .waitFor { has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)) }
        d.tap(text(R.string.photoDocumentInfoResource_SEND_PHOTO)).waitFor { (backend.document(PHONE, 4)["images"] as List<*>).isNotEmpty() }
        assertEquals(1, (backend.document(PHONE, 4)["images"] as List<*>).size)
        assertEquals("WORK_PENDING", ActivityApi.status(backend, 501))
    }

    /** Without the time-sheet feature the same shift starts with the plain confirmation. */
    @Test
    fun withoutTheTimeSheetFeatureTheStartAsksNoTimeSheet() {
        backend.enableFeature("FeatureTaskArbitration")
        ActivityApi.timeBook(backend, 501, 4)
        val start = text(R.string.fragment_my_job_start_task_request)
        val d = signIn().tap(text(R.string.bottom_tasks_title)).waitFor { has(start) }.tap(start)
            .waitFor { has(text(R.string.my_job_fragment_start_task_request_hint)) }
        assertTrue(!d.has(text(R.string.timeBook_start_error_text)))
    }

    // ---- the client's time adjustment from the main screen's widget ----

    /** The seeded shift that starts soon is done: the main screen's one widget is then the adjusted shift's, not the coming shift's. */
    private fun noShiftToCome() = backend.finishShift(501, 8)

    /** The widget's details button opens the shift's outcome sheet. */
    @Test
    fun theAdjustedShiftWidgetsDetailsOpenTheOutcomeSheet() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureMainScreen")
        noShiftToCome()
        val details = text(R.string.widget_task_disputed_detailsButton)
        val d = signIn().waitFor { has(details) }.tap(details).waitFor { has(text(R.string.fragment_work_details_accept)) }
        d.assertShows(text(R.string.fragment_work_details_protest))
        d.assertShows(seedDay(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
    }

    /** The widget of the adjusted shift shows both sums, the executor's 8 hours and the 6 the client confirmed, and the 8 hours planned. */
    @Test
    fun theAdjustedShiftWidgetShowsTheExecutorsAndTheClientsSums() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureMainScreen")
        noShiftToCome()
        val d = signIn().waitFor { has(text(R.string.widget_task_disputed_agreeButton)) }
        d.assertShows(text(R.string.taskItem_taskUserSum, 3200.0.getSum()))
        d.assertShows(text(R.string.taskItem_taskUserSum, 2400.0.getSum()))
        d.assertShows(text(R.string.fragment_marketplace_hours, "8 in numbers hours"))
    }

    /** The main screen's widget shows the shift whose hours the client adjusted; its main button accepts them on the stand-in. */
    @Test
    fun theAdjustedShiftWidgetsAgreeAcceptsTheClientsHours() {
        backend.enableFeature("FeatureTaskArbitration")
        backend.enableFeature("FeatureMainScreen")
        noShiftToCome()
        val agree = text(R.string.widget_task_disputed_agreeButton)
        signIn().waitFor { has(agree) }.tap(agree).waitFor { ActivityApi.status(backend, 502) == "FUNDS_AVAILABLE" }
        assertEquals("FUNDS_AVAILABLE", ActivityApi.status(backend, 502))
    }
}

/** Reads a photo's pixels from its file, as the device's media store does (Robolectric's answers a blank picture). */
@Implements(MediaStore.Images.Media::class)
class PhotoFromFile {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = resolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
    }
}
