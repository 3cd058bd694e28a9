package com.seldevex.dap.mobile

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.testsupport.AppDriver
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.content.Intent
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.feature.marketplace.taskReview.TaskReviewActivity
import com.seldevex.dap.mobile.feature.work.workAccept.WorkAcceptActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.VacancyCardActivity
import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import com.seldevex.dap.mobile.uikit.calendarView.CalendarCellView
import com.seldevex.dap.mobile.uikit.calendarView.CalendarMonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stub.backend.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/** The executor finds and takes work, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class FindWorkJobsTest {
    companion object {
        /** The filters load the region's lists first: slow on a busy machine. */
        private const val FILTERS_MILLIS = 90_000L
        private val backend: BackendStub by lazy { BackendStub.start(0) }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend
        }
    }

    private var token: String? = null

    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun reset() {
        backend.setFailureStatus(0)
        backend.setDown(false)
        backend.setFixedSmsCode("111111")
        backend.disableFeature("FeatureMainScreen")
        backend.disableFeature("FeatureVacancyMarket")
        backend.disableFeature("FeaturePassportlessVacancy")
        backend.disableFeature("FeatureRecommender")
        backend.disableFeature("FeatureMultipleJobs")
        backend.disableFeature("FeaturePaymentItems")
        backend.disableFeature("FeatureTaskSheet")
        backend.disableFeature("FeatureOfflineMode")
        backend.disableFeature("FeatureWidgetGeo")
        // the main screen's task widget: the seeded shift that starts soon opens no sheet over the screens
        backend.enableFeature("FeatureWidgetActiveTask")
        // what an earlier test took, marked or answered goes back
        backend.reset()
        signInHttp()
    }

    private fun call(method: String, path: String, body: String, token: String? = null): HttpURLConnection =
        (URL(backend.baseUrl() + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Google $it") }
            if (body.isNotEmpty()) {
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
            }
            responseCode
        }

    private fun signInHttp(phone: String = "79990000001"): HttpURLConnection {
        call("PUT", "api/v2/mobile/phone", """{"phone":"$phone"}""")
        return call("PUT", "api/mobile/login", """{"phone":"$phone","code":"111111","loginUserType":"EXECUTOR"}""")
            .also { token = it.getHeaderField("access_token") }
    }

    /**
     * The seed executor's session as the SMS sign-in leaves it (tokens and account stored), then the
     * launcher with [intent] (a link), as the system starts it.
     */
    private fun signIn(intent: Intent? = null, phone: String = "79990000001"): AppDriver {
        val login = signInHttp(phone)
        val account = com.google.gson.JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
        val app = BaseApplication.INSTANCE
        app.authInteractor.updateTokens(login.getHeaderField("access_token"), login.getHeaderField("refresh_token"))
        app.storageManager.saveUser(UserData().apply {
            id = account["id"].asInt
            uuid = account["uuid"].asString
            this.phone = phone
            firstName = account["firstName"].asString
            lastName = account["lastName"].asString
            role = UserRole.EXECUTOR
            status = UserStatus.ACTIVE
        })
        return (if (intent == null) AppDriver().launch() else AppDriver().launch(intent)).waitFor { current !is LaunchActivity }
    }

    /** The Compose nodes of the current screen, then of the windows over it. */
    private fun AppDriver.nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        (listOf(current.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.context === current })
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    /** Touches the middle of the Compose node [find] gives (a control that shows no text of its own), scrolled onto the screen first, as a finger does. */
    private fun AppDriver.tapNode(find: AppDriver.() -> SemanticsNode): AppDriver {
        repeat(10) { if (find().boundsInWindow.bottom > current.window.decorView.height * 0.8f) scroll(down = true) }
        val b = find().boundsInWindow
        return tapAt(b.center.x.toInt(), b.center.y.toInt())
    }

    /** Scrolls the screen's list down as a finger does, letting each next page come, until [text] shows. */
    private fun AppDriver.scrollDownTo(text: String): AppDriver {
        repeat(40) {
            if (has(text)) return this
            scroll(down = true).waitFor(1_000) { has(text) }
        }
        return this
    }

    /** Taps [day] in the calendar (its months listed from the current one). */
    private fun AppDriver.tapCalendarDay(day: java.time.LocalDate): AppDriver {
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        val now = java.time.LocalDate.now()
        val month = views(current.window.decorView).filterIsInstance<CalendarMonthView>()[(day.year - now.year) * 12 + day.monthValue - now.monthValue]
        val cell = views(month).filterIsInstance<CalendarCellView>().first { it.isEnabled && it.dayOfMonthTextView?.text == day.dayOfMonth.toString() }
        val r = android.graphics.Rect()
        repeat(10) { if (!cell.getGlobalVisibleRect(r) || r.height() < cell.height) scroll(down = true) }
        cell.getGlobalVisibleRect(r)
        return tapAt(r.centerX(), r.centerY())
    }

    /** The texts under the Compose node tagged [tag] (a sheet), in any window shown. */
    @Suppress("UnusedReceiverParameter")
    private fun AppDriver.textsUnder(tag: String): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode, inside: Boolean) {
            val now = inside || n.config.getOrNull(SemanticsProperties.TestTag) == tag
            if (now) n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it, now) }
        }
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { views(it) }
            .filterIsInstance<ViewRootForTest>().forEach { walk(it.semanticsOwner.rootSemanticsNode, false) }
        return out
    }

    private fun AppDriver.assertShows(vararg texts: String) = texts.forEach {
        assertTrue("'$it' not on ${current.javaClass.simpleName}: ${texts()}", has(it))
    }

    /** The vacancy ids of the shifts the stand-in holds as the seed executor's (pending or active). */
    private fun takenShifts(): List<Int> {
        val list = call("GET", "api/activities/nearest?offset=0&take=100", "", token)
        return com.google.gson.JsonParser.parseString(list.inputStream.reader().readText()).asJsonArray
            .map { it.asJsonObject["vacancy"].asJsonObject["id"].asInt }
    }

    private fun home(): AppDriver {
        backend.enableFeature("FeatureMainScreen")
        return signIn().waitFor { has("Common recommender offers title") }
    }

    /** Without the task widget the seeded shift that starts soon opens its sheet over home: the executor gave it up before. */
    private fun withoutTheWidget() {
        backend.disableFeature("FeatureWidgetActiveTask")
        call("PUT", "api/activity/cancel/501", "", token)
    }

    /** A guest: the executor's role and an address, no sign-in; ends on the main screen's list. */
    private fun guest(): AppDriver {
        fun text(id: Int) = BaseApplication.INSTANCE.getString(id)
        val d = AppDriver().launch().waitFor(60_000) { has(text(R.string.login_roleSelect_employeeLoginTitle)) }
        d.tap(text(R.string.login_roleSelect_employeeLoginTitle)).waitFor { has(text(R.string.onboarding_address_request_choose_button_text)) }
            .tap(text(R.string.onboarding_address_request_choose_button_text))
        d.type(text(R.string.address_suggest_hint), "Тверская").waitFor { texts().count { it.contains("Тверская") } > 1 }
        val pick = d.texts().filter { it.contains("Тверская") }[1]
        d.tap(pick).tapRightOf(pick).waitFor { has(text(R.string.address_confirm_screen_button_text)) }
        d.tap(text(R.string.address_confirm_screen_button_text)).waitFor { current is com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity && has("Москва, ул. Арбат, 10") }
        return d
    }

    private fun catalog(): AppDriver = home().tap("Catalog title").waitFor { has("Available tasks title") }

    private fun offerCard(address: String = "Москва, ул. Арбат, 10"): AppDriver =
        catalog().tap(address).waitFor { current is OfferCardActivity && has("Offer card take button") }

    /** Native graphics: the tiles are drawn as on the phone, the pictures decoded. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homeTabShowsShortcutsOffersAndActionsFromTheStandIn() {
        // no task widget: home shows its stories only without one
        withoutTheWidget()
        val d = home()
        d.assertShows("Common category title", "Мерчандайзер", "Кассир", "Common recommender offers title", "Москва, ул. Тверская, 1")
        assertTrue(d.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "StoriesItem_0" })
        d.scroll(down = true).assertShows("ТЦ Арбатский", "Приведи друга")
        // the mall's tile shows its picture above its name, the promotion's tile, under its white title, is in its colour
        // (beside the title), and a brand's tile shows its picture in its middle
        val mallPicture = { d.boundsOf("ТЦ Арбатский").center.let { name -> d.nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.contains(name) } }
            .minBy { it.boundsInWindow.height }.boundsInWindow.let { d.pixel(it.center.x, it.top + 75) } }
        d.waitFor { mallPicture() != android.graphics.Color.WHITE }
        assertNotEquals(android.graphics.Color.WHITE, mallPicture())
        val tile = d.boundsOf("Приведи друга")
        assertNotEquals(android.graphics.Color.WHITE, d.pixel(tile.left + 8, tile.center.y))
        val brand = d.nodes().first { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.top > d.boundsOf("Common brands title").bottom }.boundsInWindow.center
        d.waitFor { pixel(brand.x, brand.y) != android.graphics.Color.WHITE }
        assertNotEquals(android.graphics.Color.WHITE, d.pixel(brand.x, brand.y))
    }

    /** Where the node (a control merges its texts) that shows [text] is. */
    private fun AppDriver.boundsOf(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow

    /** The colour the screen shows at that point now. */
    private fun AppDriver.pixel(x: Float, y: Float): Int = current.window.decorView.let { v ->
        android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }.getPixel(x.toInt(), y.toInt())
    }

    /** The category tile, whose whole text is the category, is tapped, not an offer's row above it that also names it. */
    @Test
    fun aCategoryOnHomeOpensTheCatalogWithItsShiftsOnly() {
        // scrolled down under the task widget: the offers "for you" above the tiles
        val d = home().scroll(down = true).waitFor { texts().count { it == "Кассир" } >= 2 }.tap("Кассир")
            .waitFor { has("Москва, ул. Арбат, 10") && !has("8 in numbers hours") }
        assertFalse(d.current is OfferCardActivity)
        assertFalse(d.has("8 in numbers hours"))
    }

    @Test
    fun theCatalogTabIsHighlightedOnTheCatalog() {
        val d = catalog().waitFor { has("Москва, ул. Арбат, 10") }
        val selected = d.nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue("$selected", "Catalog title" in selected && "Main title" !in selected)
    }

    /** A promotion that home lists opens its detail, which the stand-in serves by the same id. */
    @Test
    fun aPromotionOnTheHomeTabOpensItsDetail() {
        val d = home().tap("Приведи друга").waitFor { has("Получите 500 ₽") }
        d.assertShows("Получите 500 ₽", "Пригласить")
    }

    /** On a small phone the promotion's detail text wraps onto the lines it needs: none of it runs off the screen. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aPromotionsDetailTextIsShownWhole() {
        val d = home().tap("Приведи друга").waitFor { has("Получите 500 ₽") }
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        d.nodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("Получите 500 ₽") } == true }
            .forEach { it.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts) }
        assertTrue(layouts.isNotEmpty())
        assertFalse(layouts.any { it.hasVisualOverflow || it.isLineEllipsized(it.lineCount - 1) })
    }

    /** The location widget on home asks for the location; once refused there, home puts the widget away. */
    @Test
    fun theLocationRefusedFromHomesWidgetPutsTheWidgetAway() {
        backend.enableFeature("FeatureWidgetGeo")
        // the task widget would stand in the geo widget's place
        withoutTheWidget()
        val button = BaseApplication.INSTANCE.getString(R.string.widget_geo_buttonText)
        val d = home().waitFor { has(button) }.tap(button).permission(false).waitFor { !has(button) }
        assertFalse(d.texts().toString(), d.has(button))
    }

    @Test
    fun theForYouQuickFilterNarrowsTheCatalogAndThePermanentTabListsVacancies() {
        call("POST", "api/category/executor?categoryIds=2", "", token) // the executor's own: cashier only
        backend.enableFeature("FeatureVacancyMarket")
        val d = catalog().waitFor { has("Москва, ул. Тверская, 1") }
        // the shifts on Tverskaya (merchandiser, 8 hours) go, the cashier's on Arbat stay
        d.tap("Для вас").waitFor { !has("8 in numbers hours") && has("Москва, ул. Арбат, 10") }
        assertFalse(d.has("8 in numbers hours"))
        d.assertShows("Москва, ул. Арбат, 10")
        d.tap("Marketplace vacancies").waitFor { has("55 000") }
        d.assertShows("Кассир", "55 000")
    }

    @Test
    fun theTaskListLinkOpensTheCatalogAloneAndItPagesPastTheFirstPage() {
        backend.enableFeature("FeatureMainScreen")
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/task-list")))
            .waitFor { current is OffersCommonActivity && has("Москва, ул. Арбат, 10") }
        assertTrue(d.current is OffersCommonActivity)
        // the 21st open shift in Moscow comes only with the second page of 20
        val last = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow")).plusDays(21)
        d.scrollDownTo("week ${last.dayOfMonth} Date time extensions ${last.month.name.lowercase()}")
        d.assertShows("week ${last.dayOfMonth} Date time extensions ${last.month.name.lowercase()}")
    }

    @Test
    fun aCategoryFilterNarrowsTheListAndResetRestoresIt() {
        val d = catalog().waitFor { has("8 in numbers hours") }
        // the filters load the region's lists first (slow on a busy machine)
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters categories title") }
        // the merchandiser's shifts on Tverskaya (8 hours) go, the cashier's on Arbat stay
        d.tap("Кассир").tap("Marketplace filters button").waitFor { has("Available tasks title") && !has("8 in numbers hours") }
        assertFalse(d.has("8 in numbers hours"))
        d.assertShows("Москва, ул. Арбат, 10")
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters reset") }.tap("Marketplace filters reset")
            .tap("Marketplace filters button").waitFor { has("Available tasks title") && has("8 in numbers hours") }
        d.assertShows("8 in numbers hours")
    }

    @Test
    fun aMallFilterLeavesOnlyTheMallsShifts() {
        val d = catalog().waitFor { has("8 in numbers hours") }
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters categories title") }
        // the mall on Arbat: the shifts on Tverskaya (8 hours) go
        d.tap("ТЦ Арбатский").tap("Marketplace filters button").waitFor { has("Available tasks title") && !has("8 in numbers hours") }
        assertFalse(d.has("8 in numbers hours"))
        d.assertShows("Москва, ул. Арбат, 10")
    }

    @Test
    fun aDayPickedInTheCalendarNarrowsTheList() {
        val d = catalog().waitFor { has("Москва, ул. Арбат, 10") }
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters work dates title") }
        d.tapRightOf("Marketplace filters work dates title").waitFor { current is OffersFiltersActivity }
        // the third day from now in Moscow (where the stand-in's shifts are) holds one shift, on Tverskaya
        d.tapCalendarDay(java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow")).plusDays(3)).tap("Marketplace filter calendar select date")
            .waitFor { current !is OffersFiltersActivity && has("Marketplace filters button") }
        d.tap("Marketplace filters button").waitFor { has("Available tasks title") && !has("Москва, ул. Арбат, 10") && has("8 in numbers hours") }
        assertFalse(d.has("Москва, ул. Арбат, 10"))
        d.assertShows("8 in numbers hours")
    }

    @Test
    fun applyingToAPermanentVacancyIsRecorded() {
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy?id=701")))
            .waitFor { current is VacancyCardActivity && has("Кассир") }
        // the publication date (the stand-in's now) with its month
        val published = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("EEEE, d MMMM", java.util.Locale.forLanguageTag("ru")))
        d.assertShows("График 2/2, оформление по ТК", "55 000 – 70 000", published)
        d.tap("Vacancy card take button").waitFor { backend.account("79990000001", "EXECUTOR", "respondedPermanent") == "[701]" }
        assertEquals("[701]", backend.account("79990000001", "EXECUTOR", "respondedPermanent"))
    }

    @Test
    fun reopeningAVacancyRespondedToLogsNoUnavailableTask() {
        call("POST", "api/marketplace/permanent-vacancies/701/respond", "", token)
        val events = io.appmetrica.analytics.AppMetrica
        synchronized(events) { events.pendingEvents.clear(); events.sentEvents.clear() }
        val responded = BaseApplication.INSTANCE.getString(R.string.fragment_vacancy_card_responded)
        signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy?id=701")))
            .waitFor { current is VacancyCardActivity && has(responded) }
        val names = synchronized(events) { (events.sentEvents + events.pendingEvents).map { it.first } }
        assertFalse(names.toString(), "TaskUnavailable" in names)
    }

    @Test
    fun withoutAPassportTheResponseGoesWithTheNameTyped() {
        backend.enableFeature("FeaturePassportlessVacancy")
        backend.setAccount("79990000001", "passportStatus", "PASSPORT_NOT_ADDED")
        backend.setAccount("79990000001", "passport", null)
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy?id=701")))
            .waitFor { current is VacancyCardActivity && has("Vacancy card take button") }
        d.tap("Vacancy card take button").waitFor { has("Vacancy card passportless sheet title") }
        d.type("Vacancy card passportless sheet name", "Анна").type("Vacancy card passportless sheet lastname", "Смирнова")
            .tap("Vacancy card passportless sheet respond")
            .waitFor { backend.account("79990000001", "EXECUTOR", "responseNames") != "{}" }
        assertEquals("{701=Анна Смирнова}", backend.account("79990000001", "EXECUTOR", "responseNames"))
    }

    @Test
    fun theVacancyIsSharedAsItsLink() {
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy?id=701")))
            .waitFor { current is VacancyCardActivity && has("Vacancy card share") }
        d.tap("Vacancy card share").waitFor { outside.isNotEmpty() }
        val shared = d.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertTrue("$shared", shared!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/supply/permanent-vacancy?id=701"))
    }

    @Test
    fun anInvitationPushOpensTheVacancyAndApplyingTakesTheShift() {
        val d = signIn().push(mapOf("type" to "VACANCY_CREATE", "id" to "104", "notificationBody" to "Приглашение"))
            .notification().waitFor { current is ActivityVacancyItem && has("Москва, ул. Тверская, 1") }
        d.assertShows("Магазин на Тверской: Выкладка товара на полки")
        d.tap("Item fragment apply").tap("Item presenter yes").waitFor { takenShifts().contains(104) }
        assertTrue(takenShifts().contains(104))
    }

    @Test
    fun rejectingAnInvitationIsRecordedAndClosesIt() {
        val d = signIn().push(mapOf("type" to "VACANCY_CREATE", "id" to "104", "notificationBody" to "Приглашение"))
            .notification().waitFor { current is ActivityVacancyItem && has("Москва, ул. Тверская, 1") }
        d.tap("More").waitFor { has("Job fragment cancel vacancy") }.tap("Job fragment cancel vacancy")
            .waitFor { current !is ActivityVacancyItem }
        assertEquals("[104]", backend.account("79990000001", "EXECUTOR", "rejectedInvitations"))
        assertFalse(d.current is ActivityVacancyItem)
    }

    @Test
    fun selectingAVacancyOfAnotherCategoryAddsItToTheExecutorsAndWaitsForTheAnswer() {
        call("POST", "api/category/executor?categoryIds=2", "", token) // the executor's own: cashier only
        // the client invited the executor: the inbox's invitation opens the vacancy to select
        backend.invite(104, "79990000001")
        val d = signIn().tap("Profile title").tap("Screen main messages").waitFor { has("Приглашение на смену") }
            .tap("Приглашение на смену").waitFor { has("Item fragment i want work") && has("Москва, ул. Тверская, 1") }
        d.tap("Item fragment i want work").waitFor { has("Item presenter waiting for answer") }
        d.assertShows("Item presenter waiting for answer")
        assertEquals("[2, 1]", backend.account("79990000001", "EXECUTOR", "categories"))
        assertTrue(takenShifts().contains(104))
    }

    @Test
    fun theFilteredMarketplaceLinkListsOnlyItsCategorysShifts() {
        val d = signIn().waitFor { has("Main title") }.open("appgo://supply/filteredmarketplace?categories=2")
            .waitFor { textsUnder("MarketplaceSheetScreen").any { it.contains("Москва, ул. Арбат, 10") } }
        val sheet = d.textsUnder("MarketplaceSheetScreen")
        assertTrue("$sheet", sheet.contains("Москва, ул. Арбат, 10"))
        assertFalse("$sheet", sheet.any { it.contains("Тверская") || it.contains("Мерчандайзер") })
    }

    @Test
    fun afterCancellingATaskTheSheetListsTheShiftsForTheExecutor() {
        backend.enableFeature("FeatureRecommender")
        call("POST", "api/category/executor?categoryIds=2", "", token) // the executor's own: cashier only
        // the task card as the tasks tab's router opens it: the shift on Tverskaya, cancelled with a reason
        val d = signIn().launch(TaskCardActivity.newIntent(BaseApplication.INSTANCE, 501, source = TaskStatusType.Active))
            .waitFor { has("Task card cancel button") }
        d.tap("Task card cancel button").waitFor { has("Job fragment general no") }
        d.tap("Job fragment general no").waitFor { current is SelectWorkCancelReasonActivity && has("Task cancel reason screen reason1") }
        d.tap("Task cancel reason screen reason1").tap("Task cancel reason screen button text")
            .waitFor { has("Sheet recommend task cancel executor button") }
        d.tap("Sheet recommend task cancel executor button")
            .waitFor { textsUnder("MarketplaceSheetScreen").any { it.contains("Москва, ул. Арбат, 10") } }
        // for the executor: the cashier's shifts on Arbat, none of the merchandiser's on Tverskaya
        val sheet = d.textsUnder("MarketplaceSheetScreen")
        assertTrue("$sheet", sheet.contains("Москва, ул. Арбат, 10"))
        assertFalse("$sheet", sheet.any { it.contains("Тверская") })
    }

    /** The task card's subtitle is the pay of an hour under the per-hour label: 350 an hour, not the shift's 2800. */
    @Test
    fun theTaskCardsSubtitleIsThePayOfAnHour() {
        val d = signIn().launch(TaskCardActivity.newIntent(BaseApplication.INSTANCE, 501, source = TaskStatusType.Active))
            .waitFor { has("Job fragment salary rub in hour") }
        d.assertShows("Job fragment subtitle description 350 Job fragment salary rub in hour")
    }

    @Test
    fun theIdIsCopiedAndTheOfferSharedAsItsLink() {
        val d = offerCard()
        d.tap("102").waitFor { has("Offer card offer id copied") }
        val clipboard = BaseApplication.INSTANCE.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("102", clipboard.primaryClip!!.getItemAt(0).text.toString())
        d.tap("Offer card share").waitFor { outside.isNotEmpty() }
        val shared = d.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertTrue("$shared", shared!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/supply/task-card?id=102"))
    }

    @Test
    fun categoriesFilterListsTheConfigurationsCategories() {
        val d = signIn().launch(Intent(BaseApplication.INSTANCE, CategoriesFilterActivity::class.java))
            .waitFor { has("Грузчик") }
        d.assertShows("Мерчандайзер", "Кассир", "Грузчик")
    }

    @Test
    fun takingAShiftMakesItTheExecutorsAndOpensTheReview() {
        val d = offerCard()
        d.assertShows("Магазин на Арбате: Работа на кассе", "102")
        d.tap("Offer card take button").tap("Offer card accept vacancy yes")
            .waitFor { current is TaskReviewActivity }
        assertTrue(d.current is TaskReviewActivity)
        assertTrue(takenShifts().contains(102))
    }

    @Test
    fun withoutAPassportTheOfferCardsPassportButtonOpensAddingThePassport() {
        backend.setAccount("79990000001", "registrationStatus", "passportless")
        val d = catalog().tap("Москва, ул. Арбат, 10").waitFor { current is OfferCardActivity && has("Offer document") }
        // the button under the card (the banner above shows the same text)
        val button = d.nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Offer document" } }.boundsInWindow
        d.tapAt(button.center.x.toInt(), button.center.y.toInt())
            .waitFor { current is com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity }
        assertTrue(d.current is com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity)
    }

    @Test
    fun aServerErrorOnTakingShowsItsMessageAndTakesNothing() {
        val d = offerCard().tap("Offer card take button")
        backend.setFailureStatus(500)
        d.tap("Offer card accept vacancy yes").waitFor { has("Сервер временно недоступен") }
        backend.setFailureStatus(0)
        d.assertShows("Сервер временно недоступен")
        assertTrue(d.current is OfferCardActivity)
        assertFalse(takenShifts().contains(102))
    }

    @Test
    fun reviewShowsTheShiftAndWhatTheExecutorNeeds() {
        val d = signIn().launch(TaskReviewActivity.newIntent(BaseApplication.INSTANCE, 104))
            .waitFor { has("Мерчандайзер") }
        d.assertShows("Tasks task review title", "Мерчандайзер", "8 in numbers hours")
    }

    @Test
    fun reviewShowsTheShiftsDayWithItsMonthInTheGenitive() {
        // shift 104 starts in three days (the stand-in's zone is UTC+3): "23 декабря", not "23 декабрь"
        val day = java.time.OffsetDateTime.now(java.time.ZoneOffset.ofHours(3)).plusDays(3)
        val month = day.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.forLanguageTag("ru"))
        val d = signIn().launch(TaskReviewActivity.newIntent(BaseApplication.INSTANCE, 104))
            .waitFor { has("Мерчандайзер") }
        d.assertShows("${day.dayOfMonth} $month ")
    }

    @Test
    fun favouriteMarkedOnTheCardIsListedAndUnmarkingRemovesIt() {
        val d = offerCard().tap("OfferCardScreenFavoriteCheckbox").waitFor { has("Offer card add favorite") }
        d.back().tap("Favorite title").waitFor { has("Москва, ул. Арбат, 10") }
        d.assertShows("Москва, ул. Арбат, 10")
        d.tap("Москва, ул. Арбат, 10").waitFor { current is OfferCardActivity && has("Offer card take button") }
            .tap("OfferCardScreenFavoriteCheckbox").waitFor { has("Offer card delete favorite") }
        // the note of the unmarking lies over the tabs a while
        d.back().waitFor { !has("Offer card delete favorite") }.tap("Main title").tap("Favorite title").waitFor { has("Screen empty title") }
        assertFalse(d.has("Москва, ул. Арбат, 10"))
    }

    @Test
    fun workAcceptShowsTheVacancyOfItsIntent() {
        val d = signIn().launch(Intent(BaseApplication.INSTANCE, WorkAcceptActivity::class.java).putExtra("vacancyId", 104))
            .waitFor { has("ООО Ромашка") }
        d.assertShows("Work accept client and position Мерчандайзер ООО Ромашка", "Work accept salary description 350")
    }

    @Test
    fun aStoryOpensFromHomeAndPlaysItsPages() {
        // no task widget: home shows its stories only without one
        withoutTheWidget()
        val d = home()
        // Robolectric moves the clock on by itself while an animation asks for frames: the story's progress would run
        // through both pages within one step of the driver. Paused, the clock moves only as the driver lets it.
        ShadowChoreographer.setPaused(true)
        try {
            d.tap("StoriesItem_0").waitFor { has("Выберите смену") }
            d.assertShows("Выберите смену", "Откройте каталог")
            // after its 5 seconds the first page gives way to the second, and after the last the player closes
            d.waitFor { has("Нажмите «Взять»") }.assertShows("Смена появится в заданиях")
            d.waitFor { !has("Нажмите «Взять»") }
            assertFalse(d.has("Нажмите «Взять»"))
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** The story link opens the configuration's story on its first page (the clock held as in aStoryOpensFromHomeAndPlaysItsPages). */
    @Test
    fun aStoryLinkOpensTheStoryAndShowsItsFirstPage() {
        val d = AppDriver().signIn(backend, "79990000001")
        ShadowChoreographer.setPaused(true)
        try {
            d.open("appgo://supply/story?id=1").waitFor { has("Выберите смену") }
            d.assertShows("Выберите смену", "Откройте каталог")
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun theVacancyCardsAddressOpensTheMapAppPickedInTheSheet() {
        // a map app on the device, which takes geo: links
        val maps = android.content.ComponentName("com.example.maps", "com.example.maps.MapActivity")
        shadowOf(BaseApplication.INSTANCE.packageManager).apply {
            installPackage(android.content.pm.PackageInfo().apply {
                packageName = maps.packageName
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = maps.packageName; nonLocalizedLabel = "Карты" }
            })
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy?id=701")))
            .waitFor { current is VacancyCardActivity && has("Москва, ул. Арбат, 10") }
        d.tap("Москва, ул. Арбат, 10").waitFor { has("Карты") }
        d.tap("Карты").waitFor { outside.isNotEmpty() }
        val route = d.outside.last()
        assertEquals(maps, route.component)
        assertTrue("${route.data}", route.data!!.schemeSpecificPart.startsWith("55.752,37.592"))
    }

    @Test
    fun theInvitationListsSuggestedShiftsOfItsCategoryAndOneCanBeTaken() {
        val d = signIn().launch(ActivityVacancyItem.newIntent(BaseApplication.INSTANCE, 104, VacancyState.DEFAULT))
            .waitFor { has("Suggestions view holder work cost") }
        // the other open shift of the merchandisers, on Tverskaya at 9:00, 350 an hour
        d.assertShows("Requests title", "Suggestions view holder work cost 350")
        d.tap("Button go to work").tap("Item presenter yes").waitFor { takenShifts().contains(101) }
        assertTrue(takenShifts().contains(101))
    }

    @Test
    fun durationStartTimeAndDistanceEachNarrowTheList() {
        val d = catalog().waitFor { has("4 in numbers hours") }
        // 4 to 8 hours: the evening shifts of 4 hours on Arbat go
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters time duration title") }
        d.tap("Marketplace filter task duration time from to hours 4 8").tap("Marketplace filters button")
            .waitFor { has("Available tasks title") && !has("4 in numbers hours") }
        assertFalse(d.has("4 in numbers hours"))
        d.assertShows("6 in numbers hours")
        d.scrollDownTo("Москва, ул. Профсоюзная, 100").assertShows("Москва, ул. Профсоюзная, 100")
        // starting in the morning as well: the shift of 6 hours from noon on Arbat goes
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters time start title") }
        d.tap("Marketplace filter task start time from to 06:00 12:00").tap("Marketplace filters button")
            .waitFor { has("Available tasks title") && !has("6 in numbers hours") }
        assertFalse(d.has("6 in numbers hours"))
        d.scrollDownTo("Москва, ул. Профсоюзная, 100").assertShows("Москва, ул. Профсоюзная, 100")
        // and within 500 m of the executor: the store on Profsoyuznaya, 13 km off, goes; Tverskaya stays
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters near with title") }
        d.tap("Marketplace filters distance 500").tap("Marketplace filters button")
            .waitFor { has("Available tasks title") && !has("Москва, ул. Профсоюзная, 100") }
        assertFalse(d.has("Москва, ул. Профсоюзная, 100"))
        d.assertShows("8 in numbers hours")
    }

    /** Taps the control right of the title [text] that stands beside its block (the title over its value). */
    private fun AppDriver.tapArrowBeside(text: String): AppDriver = tapNode {
        val all = nodes()
        val title = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }.boundsInRoot
        all.filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.left >= title.right &&
                it.boundsInRoot.top < title.bottom + 3 * title.height && it.boundsInRoot.bottom > title.top
        }.minByOrNull { it.boundsInRoot.top } ?: throw AssertionError("no control beside '$text'")
    }

    @Test
    fun anAddressPickedForTheRegionListsThatRegionsShifts() {
        val d = catalog().waitFor { has("Москва, ул. Арбат, 10") }
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters near with title") }
        d.tapArrowBeside("Marketplace filters near with title").waitFor { has("Suggest hint") }
        // an address in St Petersburg: its region's shifts replace Moscow's
        d.type("Suggest hint", "Невский").waitFor { has("Санкт-Петербург, Невский пр., 20") }
        // picked, it fills the field and is looked up again; confirmed, the filters show it
        d.tap("Санкт-Петербург, Невский пр., 20").waitFor { texts().count { "Невский пр., 20" in it } > 1 }.idle(500)
            .tapRightOf("Санкт-Петербург, Невский пр., 20")
            .waitFor(FILTERS_MILLIS) { has("Marketplace filters near with title") && has("Санкт-Петербург, Невский пр., 20") }
        d.tap("Marketplace filters button").waitFor { has("Available tasks title") && has("Санкт-Петербург, Невский пр., 20") }
        d.assertShows("Санкт-Петербург, Невский пр., 20")
        assertFalse(d.has("Москва, ул. Арбат, 10"))
    }

    @Test
    fun aBrandFilterLeavesOnlyTheBrandsShifts() {
        val d = catalog().waitFor { has("Москва, ул. Арбат, 10") }
        d.tap("QuickFilterItem").waitFor(FILTERS_MILLIS) { has("Marketplace filters brands title") }
        d.tap("ООО Василёк").tap("Marketplace filters button")
            .waitFor { has("Available tasks title") && has("Москва, ул. Профсоюзная, 100") }
        d.assertShows("Москва, ул. Профсоюзная, 100", "Грузчик")
        assertFalse(d.has("Москва, ул. Арбат, 10"))
    }

    /** The end of the seeded shift [days] after the stand-in's day at [hour] Moscow time, as the device shows it. */
    private fun shownTime(days: Long, hour: Int): String =
        java.time.ZonedDateTime.of(java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow")).plusDays(days),
            java.time.LocalTime.of(hour, 0), java.time.ZoneId.of("Europe/Moscow"))
            .withZoneSameInstant(java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))

    @Test
    fun aPieceRateShiftOpensItsPriceSheet() {
        backend.enableFeature("FeaturePaymentItems")
        // the card as the routers open it: the piece-rate unloading shift on Nevsky
        val d = signIn().launch(OfferCardActivity.newIntent(BaseApplication.INSTANCE, 103))
            .waitFor { has("Оплата за каждую разгруженную коробку") }
        d.tap("Оплата за каждую разгруженную коробку").waitFor { has("101–300") }
        d.assertShows("1–100", "101–300", "Marketplace job price text")
    }

    @Test
    fun theOfferCardsMapOpensTheMapAppPickedInTheSheet() {
        val maps = android.content.ComponentName("com.example.maps", "com.example.maps.MapActivity")
        shadowOf(BaseApplication.INSTANCE.packageManager).apply {
            installPackage(android.content.pm.PackageInfo().apply {
                packageName = maps.packageName
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = maps.packageName; nonLocalizedLabel = "Карты" }
            })
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val d = offerCard()
        // the map under the address (a plain box where Play services are missing) opens the map apps; the box's
        // "Unavailable" note lies over it: a person closes the note by its mark (the rightmost control there), then taps the box
        fun below(): List<SemanticsNode> {
            val all = d.nodes()
            val address = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Москва, ул. Арбат, 10" } }.boundsInRoot
            val under = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.top >= address.bottom - 1 }
            val top = under.minOf { it.boundsInRoot.top }
            return under.filter { it.boundsInRoot.top < top + 3 * address.height }
        }
        d.tapNode { below().maxBy { it.boundsInRoot.left } }.waitFor { !has("Unavailable") }
        d.tapNode { below().minBy { it.boundsInRoot.top } }
        d.waitFor { has("Карты") }
        d.tap("Карты").waitFor { outside.isNotEmpty() }
        val route = d.outside.last()
        assertEquals(maps.packageName, route.`package` ?: route.component?.packageName)
        assertTrue("${route.data}", route.data!!.schemeSpecificPart.startsWith("55.752,37.592"))
    }

    @Test
    fun aGuestTappingAnOfferGetsItsQuickPreviewSheet() {
        backend.enableFeature("FeatureTaskSheet")
        val d = guest()
        // the sheet over the list: the offer's name and id (below its fold: a person scrolls the sheet), and the guest's sign-in
        d.tap("Москва, ул. Арбат, 10").waitFor { has("Offer authorize") }
        assertFalse(d.current is OfferCardActivity)
        d.scroll(down = true)
        d.assertShows("Магазин на Арбате: Работа на кассе", "102", "Offer authorize")
    }

    /** A guest's sign-in on the offer card gets the registration sheet, whose button leads to the phone input. */
    @Test
    fun aGuestSigningInOnTheCardIsSentToRegistration() {
        fun text(id: Int) = BaseApplication.INSTANCE.getString(id)
        val d = guest()
        // the offer card as its router opens it (OfferCardRouter's intent)
        d.launch(OfferCardActivity.newIntent(BaseApplication.INSTANCE, 102))
            .waitFor { current is OfferCardActivity && has(text(R.string.fragment_offer_card_authorize)) }
        d.tap(text(R.string.fragment_offer_card_authorize)).waitFor { has(text(R.string.registration_cta_continue_buttonText)) }
        d.tap(text(R.string.registration_cta_continue_buttonText))
            .waitFor { current is com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity && has(text(R.string.login_phoneInput_nextButton)) }
        assertTrue(d.texts().toString(), d.has(text(R.string.login_phoneInput_nextButton)))
    }

    @Test
    fun thePermanentVacancyListLinkListsTheVacanciesAndOneOpensItsCard() {
        backend.enableFeature("FeatureMainScreen")
        backend.enableFeature("FeatureVacancyMarket")
        val d = signIn(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("appgo://supply/permanent-vacancy-list")))
            .waitFor { has("55 000") }
        d.assertShows("Кассир", "55 000")
        d.tap("55 000").waitFor { current is VacancyCardActivity && has("График 2/2, оформление по ТК") }
        d.assertShows("График 2/2, оформление по ТК")
    }

    @Test
    fun offlineWhenTakingShiftsTheSheetOffersACallToSupport() {
        backend.enableFeature("FeatureMultipleJobs")
        backend.enableFeature("FeatureOfflineMode")
        val d = offerCard().waitFor { has(shownTime(4, 22)) }
        // the tapped shift is picked, and the take button shows
        d.tap(shownTime(4, 22)).waitFor { has("Offer card take button") }
        d.tap("Offer card take button").waitFor { has("Sheet 1st task take button") }
        backend.setDown(true)
        try {
            d.tap("Sheet 1st task take button").waitFor { has("Marketplace offline phone") }
        } finally {
            backend.setDown(false)
        }
        d.tap("Marketplace offline phone").waitFor { outside.isNotEmpty() }
        val dial = d.outside.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        assertFalse(takenShifts().contains(102) || takenShifts().contains(105))
    }

    @Test
    fun aMallOnHomeOpensTheCatalogWithTheMallsShiftsOnly() {
        val d = home()
        // the mall on Arbat: the merchandisers' shifts on Tverskaya (8 hours) are not in it
        d.tap("ТЦ Арбатский").waitFor { has("Москва, ул. Арбат, 10") && has("4 in numbers hours") && !has("8 in numbers hours") }
        assertFalse(d.has("8 in numbers hours"))
        d.assertShows("Москва, ул. Арбат, 10")
    }


    @Test
    fun allMallsFromHomeListsTheStandInsMallsAndOnePickedNarrowsTheOffers() {
        val d = home().scroll(down = true)
        // the "all" chip beside the malls' title opens the list of the malls of the executor's region
        d.tapArrowBeside("Common malls title")
            .waitFor(FILTERS_MILLIS) { current is OffersCommonActivity && has("Marketplace filters select malls title") && has("ТЦ Арбатский") }
        d.assertShows("ТЦ Арбатский")
        // picked and applied: the mall's shifts on Arbat stay, the merchandisers' on Tverskaya (8 hours) go
        d.tap("ТЦ Арбатский").waitFor { has("Marketplace filters select malls button") }.tap("Marketplace filters select malls button")
            .waitFor { has("Available tasks title") && has("Москва, ул. Арбат, 10") && !has("8 in numbers hours") }
        assertFalse(d.has("8 in numbers hours"))
        d.assertShows("Москва, ул. Арбат, 10")
    }

    /** The day of the seeded shift [days] after the stand-in's day, as the card's shift picker shows it ("вт, 22 дек."). */
    private fun shownDay(days: Long): String = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Moscow")).plusDays(days)
        .format(java.time.format.DateTimeFormatter.ofPattern("EE, d MMM", java.util.Locale.forLanguageTag("ru")))

    @Test
    fun twoShiftsPickedOnTheCardAreTakenWithTheCardsOwn() {
        backend.enableFeature("FeatureMultipleJobs")
        val d = offerCard().waitFor { has(shownTime(4, 22)) }
        // the evening shifts four and five days on (105, 106, both end at 22:00 Moscow); the card's own (102) comes picked
        d.tap(shownDay(4)).tap(shownDay(5))
        d.tap("Offer card take button").waitFor { has("Sheet 1st task take button") }
        // three shifts, the card's own counted once
        d.assertShows("count 3 offer card take button count numbers")
        d.tap("Sheet 1st task take button")
            .waitFor { has("Offer card shifts accept title success") && takenShifts().containsAll(listOf(102, 105, 106)) }
        assertTrue("${takenShifts()}", takenShifts().containsAll(listOf(102, 105, 106)))
        d.assertShows("Offer card shifts accept title success")
        // the sheet lists each day once ("20 декабря, сб")
        val days = d.texts().filter { Regex("""\d{1,2} \p{L}+, \p{L}+\.?""").matches(it) }
        assertEquals("$days", listOf(3, 3), listOf(days.size, days.distinct().size))
    }

    @Test
    fun ofTwoShiftsTakenTogetherOneAtTheHoursOfAHeldShiftIsListedAsMissed() {
        backend.enableFeature("FeatureMultipleJobs")
        // the executor already works tomorrow on Tverskaya at the hours of the card's own shift (102)
        call("POST", "api/mobile/executor/vacancies/101", "", token)
        val d = offerCard().waitFor { has(shownTime(4, 22)) }
        d.tap(shownDay(4)).tap("Offer card take button").waitFor { has("Sheet 1st task take button") }
        d.tap("Sheet 1st task take button").waitFor { has("Offer card shifts accept subtitle error") }
        d.assertShows("Offer card shifts accept subtitle success", "Offer card shifts accept subtitle error")
        assertTrue(takenShifts().contains(105))
        assertFalse(takenShifts().contains(102))
    }

    @Test
    fun theShiftsTakenOfAPartlyTakenSetAreGivenBackFromTheSheet() {
        backend.enableFeature("FeatureMultipleJobs")
        // the held shift 101 is at the hours of the card's own (102): of 102 and 105 only 105 is taken
        call("POST", "api/mobile/executor/vacancies/101", "", token)
        val d = offerCard().waitFor { has(shownTime(4, 22)) }
        d.tap(shownDay(4)).tap("Offer card take button").waitFor { has("Sheet 1st task take button") }
        d.tap("Sheet 1st task take button").waitFor { has("Offer card shifts accept button cancel") }
        d.tap("Offer card shifts accept button cancel").waitFor { !takenShifts().contains(105) }
        assertFalse(takenShifts().contains(105))
        assertTrue(takenShifts().contains(101))
    }
}
