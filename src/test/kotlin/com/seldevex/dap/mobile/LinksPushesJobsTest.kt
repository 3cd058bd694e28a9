package com.seldevex.dap.mobile

import android.Manifest
import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import cloud.galvenor.mobile_sdk.Galvenor
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.payments.quant.cardView.presentation.view.WalletCardActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.my.tracker.MyTracker
import com.yandex.metrica.push.firebase.MetricaMessagingService
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stub.backend.BackendStub

/** Links, pushes, background work and the developer view, from the start against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class LinksPushesJobsTest {
    private val backend: BackendStub get() = shared

    companion object {
        private const val ASYNC_FNS = "DAP_20733_asyncFns"
        /** The main screen's task widget: no active-task sheet opens the start's chain of sheets. */
        private const val TASK_WIDGET = "FeatureWidgetActiveTask"
        private const val OFFLINE_MODE = "FeatureOfflineMode"
        private const val SNILS_TEXT = "FeatureWidgetSnilsText"
        private val shared: BackendStub by lazy { BackendStub.start(0) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun reset() {
        backend.setDown(false)
        backend.setFailureStatus(0)
        backend.setFixedSmsCode(null)
        backend.disableFeature(ASYNC_FNS)
        backend.disableFeature(TASK_WIDGET)
        backend.disableFeature(OFFLINE_MODE)
        backend.disableFeature(SNILS_TEXT)
        backend.reset()
        backend.setAccount(AppDriver.EXECUTOR_PHONE, "geoEnabled", "false")
        MetricaMessagingService.processed.clear()
        Galvenor.pushEvents.clear()
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun executor() = AppDriver().signIn(backend, AppDriver.EXECUTOR_PHONE)

    @Test
    fun theExecutorSignsInByPhoneAndSmsCode() {
        val executor = executor().waitFor { has("Мерчандайзер") }
        assertTrue(executor.current is MainActivity)
        assertTrue(executor.texts().toString(), executor.has("Мерчандайзер"))
    }

    @Test
    fun theClientSignsInByPhoneAndSmsCode() {
        val client = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
        assertTrue(client.current.javaClass.name, client.current is ActivityMainPersonal)
    }

    // a link opens its screen (an activity, a main-screen tab, the browser)
    @Test
    fun linksOpenTheirScreens() {
        val driver = executor().open("appgo://general/support-chat")
        assertTrue(driver.current.javaClass.name, driver.current is SupportActivity)
        driver.back().open("appgo://supply/favorites")
        assertTrue(driver.current is MainActivity)
        assertTrue(driver.selected().toString(), driver.selected().any { it.contains(text(R.string.bottom_favorite_title)) })
        driver.open("appgo://supply/testLink?link=https://example.org/page")
        assertTrue(driver.outside.last().data.toString().startsWith("https://example.org/page?uuid="))
    }

    // signed out, a link waits for the sign-in at the phone input; a malformed one goes to role select
    @Test
    fun signedOutALinkLeadsToTheSignIn() {
        val driver = AppDriver().open("appgo://supply/favorites")
        assertTrue(driver.current is OnboardingActivity)
        assertTrue(driver.texts().toString(), driver.has(text(R.string.login_phoneInput_nextButton)))
        val malformed = AppDriver().open("appgo://nowhere")
        assertTrue(malformed.texts().toString(), malformed.has(text(R.string.login_roleSelect_clientLogin)))
    }

    // signed in, the executor's main screen refuses a link the validator refuses (a task card without its id),
    // a client's link and a shift the stand-in does not have, each with its snackbar
    @Test
    fun refusedLinksShowTheirSnackbarsOnTheExecutorsMainScreen() {
        val driver = executor()
        for ((link, error) in listOf(
            "appgo://supply/task-card" to R.string.personal_main_activity_deeplink_default_error,
            "appgo://demand/project-list" to R.string.personal_main_activity_deeplink_demand_error,
            "appgo://supply/task-card?id=999" to R.string.personal_main_activity_deeplink_executor_vacancy_error_load,
        )) {
            driver.open(link).waitFor { has(text(error)) }
            assertTrue(link + driver.texts(), driver.current is MainActivity && driver.has(text(error)))
            // a person reads it until it goes before opening the next link
            driver.waitFor { !has(text(error)) }
        }
    }

    // the client's main screen refuses an executor's link with its snackbar
    @Test
    fun theClientIsRefusedAnExecutorsLink() {
        val error = text(R.string.launch_activity_deeplink_supply_error)
        val driver = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE).open("appgo://supply/favorites")
        assertTrue(driver.texts().toString(), driver.current is ActivityMainPersonal && driver.has(error))
    }

    // the deferred link the attribution tracker stored is opened at the next start; signed out, one that names
    // "longTempo" starts the long-tempo onboarding, with the configuration asked for it, and is then forgotten
    @Test
    fun theStoredDeferredLinkIsOpenedAtStart() {
        val storage = BaseApplication.INSTANCE.storageManager
        storage.saveAdjustDeeplink("appgo://supply/favorites?longTempo")
        val signedOut = AppDriver().launch().waitFor { has(text(R.string.intro_screen_one_title)) }
        assertTrue(signedOut.texts().toString(), signedOut.has(text(R.string.intro_screen_one_title)))
        assertEquals("", storage.getAdjustDeeplink())
        val driver = executor()
        storage.saveAdjustDeeplink("appgo://supply/favorites")
        driver.launch().waitFor { current is MainActivity && selected().any { it.contains(text(R.string.bottom_favorite_title)) } }
        assertTrue(driver.selected().toString(), driver.selected().any { it.contains(text(R.string.bottom_favorite_title)) })
    }

    // a shake opens the developer view: signed in it shows the version and the user; signed out it lists the
    // stand-in's environments, and the one picked is the base URL the app's requests then go to
    @Test
    fun aShakeOpensTheDeveloperView() {
        val driver = AppDriver().launch().waitFor { has(text(R.string.login_roleSelect_clientLogin)) }.shake()
            .waitFor { has(text(R.string.developer_view_environment_title)) }.tap(text(R.string.developer_view_environment_title)).tap("localhost").tap(text(R.string.developer_view_ok_button))
        assertEquals(backend.baseUrl().replace("127.0.0.1", "localhost"), BaseApplication.INSTANCE.storageManager.getBaseUrl())
        // the sign-in's calls now go to the stand-in as localhost
        driver.signIn(backend, AppDriver.EXECUTOR_PHONE).shake()
        assertTrue(driver.texts().toString(), driver.has("8.26.1 1776314967") && driver.has(AppDriver.EXECUTOR_PHONE))
    }

    // a data message shows a notification whose intent carries the data to the launcher; the push stand-ins get it
    @Test
    fun aPushShowsANotificationForTheLauncher() {
        val driver = executor().push(mapOf("type" to "CHAT_NEW_MESSAGE", "notificationTitle" to "Поддержка", "notificationBody" to "Ответ готов"))
        val notification = driver.notifications().last()
        assertEquals("Ответ готов", notification.extras.getCharSequence("android.text").toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, intent.component?.className)
        assertTrue(intent.getStringExtra("data").orEmpty().contains("CHAT_NEW_MESSAGE"))
        assertEquals("CHAT_NEW_MESSAGE", MetricaMessagingService.processed.last().second["type"])
        driver.push(mapOf("uniqueKey" to "g-1", "title" to "Акция", "message" to "Новые смены", "payload" to "{}"))
        assertEquals(listOf(Galvenor.PushEvent("received", "g-1")), Galvenor.pushEvents.toList())
    }

    // tapping the notification routes by the push's type
    @Test
    fun tappingAPushOpensItsScreen() {
        // the tap's step ends past the launcher's splash, on the screen the push opens
        val driver = executor().push(mapOf("type" to "CHAT_NEW_MESSAGE", "notificationBody" to "Ответ")).notification()
        assertTrue(driver.current.javaClass.name, driver.current is SupportActivity)
    }

    // a new shift of a favourite project opens its offer card; a transfer result that came while the app was in
    // the background opens the wallet (the support chat: above; the task card: DoWorkJobsTest)
    @Test
    fun tappedPushesOpenTheOfferAndTheWallet() {
        backend.enableFeature(ASYNC_FNS)
        backend.enableFeature(TASK_WIDGET)
        val driver = executor().push(mapOf("type" to "FAVORITE_PROJECT_NEW_VACANCY", "vacancyId" to "104", "notificationBody" to "Новая смена"))
            .notification().waitFor { current is OfferCardActivity && has("Мерчандайзер") }
        assertTrue(driver.texts().toString(), driver.current is OfferCardActivity && driver.has("Мерчандайзер"))
        driver.inBackground { push(mapOf("type" to "MONEY_TRANSFER_OK", "notificationBody" to "Деньги отправлены")) }.notification()
            .waitFor { current is MainActivity && has(text(R.string.walletScreen_availableTitle)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.walletScreen_availableTitle)))
    }

    // the client's "shift not filled" push opens the shift request
    @Test
    fun theClientsShiftNotFilledPushOpensTheRequest() {
        val driver = AppDriver().signIn(backend, AppDriver.CLIENT_PHONE)
            .push(mapOf("type" to "VACANCY_NOT_FILLED_BEFORE_2_HOUR", "id" to "100", "vacancyId" to "100", "notificationBody" to "Смена не заполнена"))
            .notification().waitFor { current is ActivityRequestsItem && has(text(R.string.fragment_request_item_delete)) }
        assertTrue(driver.texts().toString(), driver.current is ActivityRequestsItem && driver.has(text(R.string.fragment_request_item_delete)))
    }

    /** The app's screen stops while [block] runs (the user went home) and comes back after, as the driver has no such step. */
    private fun AppDriver.inBackground(block: AppDriver.() -> Unit): AppDriver {
        @Suppress("UNCHECKED_CAST")
        val stack = AppDriver::class.java.getDeclaredField("stack").apply { isAccessible = true }.get(this) as ArrayDeque<ActivityController<*>>
        stack.last().pause().stop()
        block()
        stack.last().restart().resume()
        return this
    }

    // with the app open, a money-transfer result comes as the in-app sheet, not as a notification
    @Test
    fun aTransferResultPushShowsItsSheetInTheOpenApp() {
        backend.enableFeature(ASYNC_FNS)
        val driver = executor().push(mapOf("type" to "MONEY_TRANSFER_ERROR", "notificationBody" to "Перевод не прошёл"))
        assertTrue(driver.texts().toString(), driver.has(text(R.string.walletScreen_badQueryServerError_title)))
        assertTrue(driver.notifications().isEmpty())
    }

    // the partnership error's sheet leads to the partnership tutorial, the card error's sheet to the card the
    // stand-in holds
    @Test
    fun transferErrorSheetsLeadToTheTutorialAndTheCard() {
        backend.enableFeature(ASYNC_FNS)
        val driver = executor().push(mapOf("type" to "MONEY_TRANSFER_ERROR_PARTNER", "notificationBody" to "Перевод не прошёл"))
            .waitFor { has(text(R.string.walletScreen_badQueryPartnerError_button)) }
        driver.tap(text(R.string.walletScreen_badQueryPartnerError_button)).waitFor { has(text(R.string.infoScreenPaymentsPartnership1_title)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.infoScreenPaymentsPartnership1_title)))
        driver.back().push(mapOf("type" to "MONEY_TRANSFER_ERROR_CARD", "notificationBody" to "Карта не принята"))
            .waitFor { has(text(R.string.walletScreen_badQueryCardError_button)) }
        driver.tap(text(R.string.walletScreen_badQueryCardError_button)).waitFor { current is WalletCardActivity }
        assertTrue(driver.current.javaClass.name, driver.current is WalletCardActivity)
    }

    // the self-employment error's sheet leads to the sheet about the tax app, whose button opens its store page
    @Test
    fun theSelfEmploymentErrorSheetLeadsToTheTaxApp() {
        backend.enableFeature(ASYNC_FNS)
        val driver = executor().push(mapOf("type" to "MONEY_TRANSFER_ERROR_SMZ", "notificationBody" to "Перевод не прошёл"))
            .waitFor { has(text(R.string.walletScreen_badQuerySmzError2_button)) }
        driver.tap(text(R.string.walletScreen_badQuerySmzError2_button)).waitFor { has(text(R.string.walletScreen_badQuerySmzError1_button)) }
        driver.tap(text(R.string.walletScreen_badQuerySmzError1_button)).waitFor { outside.isNotEmpty() }
        assertEquals("market://details?id=com.gnivts.selfemployed", driver.outside.last().data.toString())
    }

    /** The number the profile's messages row shows after its title; "" when it shows none. */
    private fun AppDriver.messagesCounter(): String {
        val texts = texts()
        val row = texts.indexOf(text(R.string.profileScreen_main_messages))
        return if (row < 0) "" else texts.getOrNull(row + 1).orEmpty()
    }

    // the profile's messages counter shows the stand-in's unread inbox messages from the start, and one fewer
    // after a message is opened (marked read)
    @Test
    fun theMessagesCounterShowsTheUnreadInboxAndDropsOnceOneIsOpened() {
        backend.enableFeature(TASK_WIDGET)
        val driver = executor().tap(text(R.string.bottom_profile_title)).waitFor { messagesCounter() == "2" }
        assertEquals(driver.texts().toString(), "2", driver.messagesCounter())
        driver.tap(text(R.string.profileScreen_main_messages)).waitFor { has("Смена оплачена") }
            .tap("Смена оплачена").waitFor { backend.messageRead(AppDriver.EXECUTOR_PHONE, 500) }
        driver.back().waitFor { current is MainActivity && has("Смена оплачена") }
            .back().waitFor { messagesCounter() == "1" }
        assertEquals(driver.texts().toString(), "1", driver.messagesCounter())
    }

    // whether the app may use the location is sent to the stand-in
    @Test
    fun theLocationPermissionStateReachesTheStandIn() {
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        executor()
        assertEquals("true", backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "geoEnabled"))
    }

    // the app's events reach the AppMetrica and MyTracker stand-ins
    @Test
    fun analyticsEventsReachTheTrackerStandIns() {
        synchronized(AppMetrica) { AppMetrica.pendingEvents.clear(); AppMetrica.sentEvents.clear() }
        val trackedBefore = MyTracker.trackedEvents().size
        executor()
        val metrica = synchronized(AppMetrica) { (AppMetrica.sentEvents + AppMetrica.pendingEvents).map { it.first } }
        val tracker = MyTracker.trackedEvents().drop(trackedBefore).map { it.name }
        for (events in listOf(metrica, tracker)) {
            assertTrue(events.toString(), events.containsAll(listOf("Login_RoleSelect_EmployeeButton", "Login_PhoneInput_Show", "PhoneConfirmed")))
        }
    }

    // the stand-in's news pop up at the start; at the next start its info message does, and is marked read there
    @Test
    fun newsAndThenInfoMessagesPopUpAtStartAndAreMarkedRead() {
        backend.enableFeature(TASK_WIDGET)
        backend.publishNews("EXECUTOR", "8.26.1", "Смены рядом с домом", "Каталог показывает смены по расстоянию")
        val id = backend.publishInfoMessage("Загрузите медкнижку", "С медкнижкой доступно больше смен", "Загрузить", "appgo://supply/document-upload")
        val driver = executor().waitFor { has("Смены рядом с домом") }
        assertTrue(driver.texts().toString(), driver.has("Смены рядом с домом") && !driver.has("Загрузите медкнижку"))
        driver.tap(text(R.string.news_view_cancel_button)).launch().waitFor { has("Загрузите медкнижку") }
        assertTrue(driver.texts().toString(), driver.has("Загрузите медкнижку") && !driver.has("Смены рядом с домом"))
        driver.waitFor { backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "readInfoMessages") == "[$id]" }
        assertEquals("[$id]", backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "readInfoMessages"))
    }

    // the referral info sheet pops up on the profile tab; its button reports it shown, and it comes no more
    @Test
    fun theReferralInfoSheetPopsUpOnTheProfileAndIsMarkedShown() {
        backend.setAccount(AppDriver.EXECUTOR_PHONE, "referralSheets", "true")
        backend.enableFeature(TASK_WIDGET)
        val driver = executor().tap(text(R.string.bottom_profile_title)).waitFor { has(text(R.string.referral_infoMsg_registered_title)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.referral_infoMsg_registered_title)))
        driver.tap(text(R.string.referral_infoMsg_registered_button))
            .waitFor { backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "shownInfoSheets") != "[]" }
        val id = backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "id")!!.toInt() * 2
        assertEquals("[$id]", backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "shownInfoSheets"))
    }

    // with notifications off, coming back from the review of the first shift taken on the main screen's offer
    // card asks for them
    @Test
    fun theFirstTakenShiftAsksForNotifications() {
        shadowOf(BaseApplication.INSTANCE.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        backend.enableFeature(TASK_WIDGET)
        val driver = executor().tap("Москва, ул. Арбат, 10").waitFor { has(text(R.string.fragment_offer_card_take_button)) }
        driver.tap(text(R.string.fragment_offer_card_take_button)).tap(text(R.string.fragment_offer_card_accept_vacancy_yes))
            .waitFor { has(text(R.string.availableTasks_taskReview_title)) }
        driver.back().waitFor { has(text(R.string.pushAllow_1stTaskTake_bottomSheet_title)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.pushAllow_1stTaskTake_bottomSheet_title)))
    }

    // with notifications off, a document sent (the SNILS number) asks for them
    @Test
    fun aDocumentSentAsksForNotifications() {
        shadowOf(BaseApplication.INSTANCE.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        backend.enableFeature(SNILS_TEXT)
        backend.enableFeature(TASK_WIDGET)
        val driver = executor().tap(text(R.string.bottom_profile_title)).waitFor { has(text(R.string.profileScreen_main_messages)) }
        driver.tap(text(R.string.profileScreen_about_documents)).waitFor { has("СНИЛС") }.tap("СНИЛС").waitFor { has("___ - ___ - ___ __") }
        driver.type("___ - ___ - ___ __", "12345678964").waitFor { has(text(R.string.photoDocumentInfoResource_SEND_PHOTO)) }
        driver.tap(text(R.string.photoDocumentInfoResource_SEND_PHOTO)).waitFor { has(text(R.string.pushAllow_docSent_bottomSheet_title)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.pushAllow_docSent_bottomSheet_title)))
    }

    // at the next start the app sends its push data again: the stand-in then holds that notifications are off
    @Test
    fun thePushPermissionStateReachesTheStandInAtStart() {
        shadowOf(BaseApplication.INSTANCE.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val driver = executor()
        assertEquals("true", backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "pushAllowed"))
        driver.launch().waitFor { backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "pushAllowed") == "false" }
        assertEquals("false", backend.account(AppDriver.EXECUTOR_PHONE, "EXECUTOR", "pushAllowed"))
    }

    // offline mode on and the stand-in down, the next start opens the main screen on the cached profile, whose
    // shift opens its card; starting it there shows the offline sheet
    @Test
    fun offlineTheCachedProfileOpensAndStartingItsShiftShowsTheOfflineSheet() {
        backend.enableFeature(OFFLINE_MODE)
        val driver = executor()
        // the app is swiped away, then started with the stand-in down (its screens still loading would meet it down)
        driver.close()
        backend.setDown(true)
        val startTime = text(R.string.task_start_time).substringBefore(" %")
        driver.launch().waitFor { current is MainActivity && has(text(R.string.bottom_profile_title)) }
        // the main tab's offers find no network: its error dialog is closed as a person closes it
        driver.waitFor { has(text(R.string.dialog_extensions_ok)) }.tap(text(R.string.dialog_extensions_ok))
        driver.tap(text(R.string.bottom_profile_title)).waitFor { texts().any { it.startsWith(startTime) } }
        driver.tap(driver.texts().first { it.startsWith(startTime) }).waitFor { current is TaskCardActivity && has(text(R.string.fragment_my_job_start_task_request)) }
        // the card's refresh finds no network: its error dialog is closed as a person closes it
        driver.waitFor { has(text(R.string.dialog_extensions_ok)) }.tap(text(R.string.dialog_extensions_ok))
        driver.tap(text(R.string.fragment_my_job_start_task_request)).waitFor { has(text(R.string.fragment_marketplace_offline_title)) }
        assertTrue(driver.texts().toString(), driver.has(text(R.string.fragment_marketplace_offline_title)))
    }
}
