package com.seldevex.dap.mobile

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CalendarView
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.seldevex.dap.mobile.testsupport.AppDriver
import com.seldevex.dap.mobile.testsupport.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stub.backend.BackendStub
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** The client's shifts, invites, hours and QR start/stop, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class ClientShiftsJobsTest {
    private lateinit var backend: BackendStub

    /** The seed state and an empty log for every test. */
    @After
    fun closeApp() = AppDriver.closeAll()

    @Before
    fun resetBackend() {
        backend = shared
        backend.reset()
        backend.setFailureStatus(0)
        backend.disableFeature("FeatureWhiteListNewFlow")
        backend.disableFeature("FeatureWhiteListV2")
        log.reset()
    }

    companion object {
        private const val CLIENT = "79990000002"
        private const val EXECUTOR = "79990000001"
        private val log = ByteArrayOutputStream()
        private val shared: BackendStub by lazy { BackendStub.start(0, PrintStream(log, true)) }

        /** Before the app is created: its network layer reads the backend's address when the graph is built. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            shared
        }
    }

    private fun text(id: Int) = BaseApplication.INSTANCE.getString(id)

    private fun AppDriver.dump(step: String): AppDriver {
        println("[shifts] $step: ${current.javaClass.simpleName} ${texts()}")
        return this
    }

    private fun signInClient(): AppDriver = AppDriver().signIn(backend, CLIENT).dump("signed in")

    // ---- views in every window (dialogs included) ----

    private fun allViews(): List<View> {
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { walk(it) }
    }

    private inline fun <reified T : View> AppDriver.find(): T =
        allViews().filterIsInstance<T>().lastOrNull() ?: throw AssertionError("no ${T::class.simpleName} on ${current.javaClass.simpleName}: ${texts()}")

    /** A finger on the middle of [view], a control drawn without a text (an icon, an unlabelled button), scrolled into view first. */
    private fun AppDriver.touch(view: View): AppDriver = tap(view)

    /**
     * The projects list's first row (Арбат) opens its menu by a finger's swipe from right to left, and its new shift the form; the first visit's hint is closed first.
     * [byItsShifts]: a tap on the row opens the project's shifts screen (for a result), and its create button the form.
     */
    private fun AppDriver.newShift(byItsShifts: Boolean = false): AppDriver {
        val hint = text(R.string.fragment_projects_help_dialog_button)
        waitFor(15_000) { current is com.seldevex.dap.mobile.feature.main.ActivityMainPersonal && has(hint) }
        if (has(hint)) tap(hint).waitFor { !has(hint) }
        waitFor { has("Магазин на Арбате") }
        if (byItsShifts) return tap("Магазин на Арбате").waitFor { current is com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity && has("Кассир") }
            .tap(text(R.string.fragment_client_tasks_list_create_shift))
        val row = current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_list).findViewHolderForAdapterPosition(0)!!.itemView
        val r = android.graphics.Rect().also { row.getGlobalVisibleRect(it) }
        return swipe(r.right - 10, r.centerY(), r.left + 10, r.centerY()).tap(text(R.string.fragment_projects_new_shift))
    }

    /** The button showing [label] takes a touch again: a uikit ActiveButton turns itself off for a second after each tap (its debounce). */
    private fun AppDriver.ready(label: String): Boolean = allViews().filterIsInstance<ViewRootForTest>().flatMap(::nodes)
        .filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        .any { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.config?.contains(SemanticsProperties.Disabled) == false }

    /** Taps the day [days] from today in the open calendar dialog, in the month the calendar opens at or one after it by its arrow, and confirms. */
    private fun AppDriver.pickDate(days: Int): AppDriver {
        val day = LocalDate.now().plusDays(days.toLong())
        val shown = Calendar.getInstance().apply { timeInMillis = find<CalendarView>().date }
        repeat((day.year - shown[Calendar.YEAR]) * 12 + day.monthValue - 1 - shown[Calendar.MONTH]) { tap("Next month") }
        return tap(day.dayOfMonth.toString()).confirmDialog()
    }

    private fun AppDriver.pickTime(h: Int, m: Int): AppDriver {
        val picker = allViews().filterIsInstance<TimePicker>().lastOrNull { it.isShown } ?: throw AssertionError("no time picker: ${texts()}")
        // the minutes first: a minute wheel turned past 59 or 0 turns the hour wheel by one too
        return turn(picker, "minute", m, 60).turn(picker, "hour", h, 24).confirmDialog()
    }

    /** Turns the picker's [wheel] to [value] as a finger does: a tap on the number above or below the middle one, the nearer way round. */
    private fun AppDriver.turn(picker: TimePicker, wheel: String, value: Int, size: Int): AppDriver {
        val numbers = picker.findViewById<NumberPicker>(Resources.getSystem().getIdentifier(wheel, "id", "android"))
        repeat(size) {
            // the wheel ends its turn before the dialog is confirmed
            if (numbers.value == value && idle(1000).let { numbers.value == value }) return this
            val next = (numbers.value + (if ((value - numbers.value + size) % size <= size / 2) 1 else -1) + size) % size
            tap(numbers, "%02d".format(next))
        }
        throw AssertionError("the $wheel wheel stays at ${numbers.value}, not $value")
    }

    /** The OK of the topmost dialog (a dismissed one may still be listed before it). */
    private fun AppDriver.confirmDialog(): AppDriver {
        return tap(text(R.string.base_fragment_ok)).idle(1100)
    }

    // ---- Compose parts of View widgets (buttons, inputs) and the rating stars ----

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    /** Touches star [n] of the rating on screen (the stars take touches, not clicks), scrolled into view first. */
    private fun AppDriver.star(n: Int): AppDriver {
        fun found() = allViews().filterIsInstance<ViewRootForTest>().flatMap { r -> nodes(r).map { r to it } }
            .last { it.second.config.getOrNull(SemanticsProperties.TestTag) == "StarItem_$n" }
        var (root, node) = found()
        // where the star lies in the screen's content (its visible bounds are empty while it is scrolled out of view)
        val at = node.positionInRoot.y + node.size.height / 2f
        val scroller = nodes(root).firstOrNull {
            it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
        }
        if (scroller != null && at > root.view.height / 2) {
            scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, at - root.view.height / 3f)
            settle()
            node = found().second
        }
        val c = node.boundsInRoot.center
        val t = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        settle()
        return this
    }

    // ---- the stand-in over HTTP, as the executor's or client's app would see it ----

    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(backend.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Google $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = c.responseCode
        val text = (if (status < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        tokenHeader = c.getHeaderField("access_token")
        return status to text
    }

    private var tokenHeader: String? = null

    private fun token(phone: String, role: String): String {
        call("PUT", "api/v2/mobile/phone", """{"phone":"$phone"}""")
        call("PUT", "api/mobile/login", """{"phone":"$phone","code":"${backend.lastSmsCode(phone)}","loginUserType":"$role"}""")
        return tokenHeader!!
    }

    /** The executor's task as the executor's app gets it. */
    private fun executorTask(id: Int) =
        JsonParser.parseString(call("GET", "api/v3/activity/$id", token = token(EXECUTOR, "EXECUTOR")).second).asJsonObject

    /** The client's current shifts of a project as the client's app gets them. */
    private fun clientShifts(project: Int) = JsonParser.parseString(call("GET",
        "api/v3/mobile/client/shifts/active?uuidCode=P-$project&take=100", token = token(CLIENT, "CLIENT")).second)
        .asJsonObject.getAsJsonArray("vacancyList").map { it.asJsonObject }

    private fun details(d: AppDriver, vacancy: Int = 100, project: Int = 11): AppDriver =
        d.launch(com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem.newIntent(d.app,
            com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem(id = vacancy), false, false, "P-$project",
            com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData(id = project, uuidCode = "P-$project")))
            .waitFor { has(text(R.string.fragment_request_item_delete)) }.dump("details")

    @Test
    fun newShiftFormTakesTheProjectAndRefusesAnEndNotAfterTheStartOrAShortShift() {
        val d = signInClient()
        d.newShift().waitFor { has("Москва, ул. Арбат, 10") }.dump("new vacancy")
        assertTrue(d.has("Москва, ул. Арбат, 10") && d.has("Кассир"))
        // a shift is for one executor at least
        assertEquals("1", count(d)!!.findViewById<com.seldevex.dap.mobile.uikit.texts.Text>(R.id.text_number).text)
        d.tap(text(R.string.fragment_new_vacancy_request_start_date)).pickDate(2)
        d.tap(text(R.string.fragment_new_vacancy_request_start_time)).pickTime(10, 0)
        d.tap(text(R.string.fragment_new_vacancy_request_end_time)).pickTime(10, 0).dump("times")
        assertTrue(d.has(text(R.string.new_vacancy_request_presenter_end_must_be_before_stat)))
        d.tap(text(R.string.dialog_extensions_ok))
        // two hours are under the 4 h a shift lasts at least: the form says so and sends nothing
        val short = d.app.resources.getQuantityString(R.plurals.new_vacancy_request_presenter_minimal_shift_length, 4, 4)
        d.tap(text(R.string.fragment_new_vacancy_request_end_time)).pickTime(12, 0).tap(text(R.string.fragment_new_vacancy_request_next)).waitFor { has(short) }.dump("short")
        assertTrue(d.has(short) && d.current is com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity)
        assertTrue(!log.toString().contains("created vacancy"))
    }

    @Test
    fun aSavedRequestIsOnTheStandInAndInTheProjectsShifts() {
        val d = signInClient()
        d.newShift(byItsShifts = true).waitFor { has("Москва, ул. Арбат, 10") }
        d.tap(text(R.string.fragment_new_vacancy_request_start_date)).pickDate(2)
        d.tap(text(R.string.fragment_new_vacancy_request_start_time)).pickTime(10, 0)
        d.tap(text(R.string.fragment_new_vacancy_request_end_time)).pickTime(18, 30).dump("times")
        d.tap(text(R.string.fragment_new_vacancy_request_next))
            .waitFor { current is com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity }.dump("confirm")
        assertTrue(d.has(range(LocalDate.now().plusDays(2), LocalDate.now().plusDays(2))))
        // the cost the stand-in computes: 8.5 h of a cashier at 350 ₽
        val cost = BaseApplication.INSTANCE.getString(R.string.fragment_create_vacancy_confirm_money, "2975")
        assertTrue(d.waitFor { confirmEnd(); texts().contains(cost) }.texts().contains(cost))
        d.tap(text(R.string.fragment_create_vacancy_confirm_create)).waitFor { confirmFinal(this) && has(text(R.string.fragment_create_vacancy_confirm_final_title)) }.dump("final")
        assertTrue(d.has(text(R.string.fragment_create_vacancy_confirm_final_message)) && d.has(text(R.string.fragment_create_vacancy_confirm_final_ok)))
        val start = ZonedDateTime.of(LocalDate.now().plusDays(2), LocalTime.of(10, 0), ZoneId.systemDefault())
        val shift = clientShifts(12).single { OffsetDateTime.parse(it.get("startTime").asString).toInstant() == start.toInstant() }
        assertEquals(start.plusMinutes(510).toInstant(), OffsetDateTime.parse(shift.get("endTime").asString).toInstant())
        // back, as its OK, leads to the client's main screen
        d.back().waitFor(10_000) { current is com.seldevex.dap.mobile.feature.main.ActivityMainPersonal }
        assertTrue(d.current is com.seldevex.dap.mobile.feature.main.ActivityMainPersonal)
        // the return ended the project's shifts screen, whose result reloads the projects list: Арбат counts 24 shifts, not the seeded 23
        fun arbat() = d.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.projects_list).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<com.seldevex.dap.mobile.uikit.texts.Text>(R.id.item_project_active_shifts_count)?.text.toString()
        assertEquals("24", d.waitFor(10_000) { arbat() == "24" }.let { arbat() })
    }

    @Test
    fun daysOfWeekAndContactsMakeOneShiftOnEachChosenDayWithTheContact() {
        val d = signInClient()
        d.newShift().waitFor { has("Москва, ул. Арбат, 10") }
        d.tap(text(R.string.fragment_new_vacancy_request_start_date)).pickDate(2)
        d.tap(text(R.string.fragment_new_vacancy_request_end_date)).pickDate(9)
        d.tap(text(R.string.fragment_new_vacancy_request_start_time)).pickTime(10, 0)
        d.tap(text(R.string.fragment_new_vacancy_request_end_time)).pickTime(18, 0).dump("dates")
        d.tap(text(R.string.fragment_new_vacancy_request_days_of_week))
            .waitFor { current is com.seldevex.dap.mobile.feature.project.daysOfWeek.DaysOfWeekActivity && has(text(R.string.day_of_week_item_monday)) }
        // Monday and Thursday
        d.tap(text(R.string.day_of_week_item_monday)).tap(text(R.string.day_of_week_item_thursday)).dump("days")
            .tap(text(R.string.fragment_days_of_week_save)).waitFor { current is com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity }
        d.tap(text(R.string.fragment_new_vacancy_request_contacts)).waitFor { has(text(R.string.task_contactPersonEdit_name_hint)) }
        // a phone without its name is refused with the screen's own message
        d.type(text(R.string.task_contactPersonEdit_phone_hint), "9991112233").tap(text(R.string.task_contactPersonEdit_button))
            .waitFor { has(text(R.string.task_contactPersonEdit_errorEmpty)) }
        // the message stands over the button for its 4 s: a person closes it by its mark
        d.tap("snackbarCloseButton").waitFor { !has(text(R.string.task_contactPersonEdit_errorEmpty)) && ready(text(R.string.task_contactPersonEdit_button)) }
        d.type(text(R.string.task_contactPersonEdit_name_hint), "Анна").tap(text(R.string.task_contactPersonEdit_button))
            .waitFor { current is com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity && has("Анна +79991112233") }
        d.tap(text(R.string.fragment_new_vacancy_request_next)).waitFor { current is com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity }.dump("confirm")
        val first = LocalDate.now().plusDays(2)
        val days = (0L..7L).map { first.plusDays(it) }.filter { it.dayOfWeek.value == 1 || it.dayOfWeek.value == 4 }
        // the dates from the first day to the last, and the cost of the chosen days only: 8 h each at 350 ₽
        assertTrue(d.has(range(first, first.plusDays(7))))
        val cost = BaseApplication.INSTANCE.getString(R.string.fragment_create_vacancy_confirm_money, "${days.size * 8 * 350}")
        assertTrue(d.waitFor { confirmEnd(); has(cost) }.dump("cost").has(cost))
        d.tap(text(R.string.fragment_create_vacancy_confirm_create)).waitFor { confirmFinal(this) }
        val made = clientShifts(12).filter { it.getAsJsonObject("contacts").get("name").asString == "Анна" }
        assertEquals(days, made.map { OffsetDateTime.parse(it.get("startTime").asString).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate() }.sorted())
        assertTrue(made.all { it.getAsJsonObject("contacts").get("phone").asString == "+79991112233" })
    }

    @Test
    fun deletingAShiftAboutToStartFromItsFormShowsTheFineTheStandInComputes() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity.newIntent(d.app, 100, changeMode = true))
        d.waitFor { has("Москва, ул. Тверская, 1") && has("Delete") }.dump("change")
        d.tap("Delete")
        // one executor taken on an 8 h shift at 350 ₽ starting in minutes: a tenth of the shift, 280 ₽
        d.waitFor { has(text(R.string.taskPage_modWindow_pay_title)) }.dump("fine")
        assertTrue(d.has(text(R.string.taskPage_modWindow_pay_text).replace(Regex("\\[.*\\]"), "280")))
    }

    /** On a shift's form, the deletion confirmation's yes leads to the cancellation reasons. */
    @Test
    fun confirmingAShiftsDeletionFromItsFormOpensTheReasons() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity.newIntent(d.app, 101, changeMode = true))
        d.waitFor { has("Delete") }.tap("Delete").waitFor { has(text(R.string.taskPage_modWindow_sure_yesButton)) }
        d.tap(text(R.string.taskPage_modWindow_sure_yesButton)).waitFor { has(text(R.string.taskDeletePage_reason2)) }
        assertTrue(d.has(text(R.string.taskDeletePage_reason2)))
    }

    @Test
    fun theCountOfAShiftAboutToStartCannotRiseAndLoweringItShowsTheFineOnlyItsConfirmationFreesAPlace() {
        // a second executor takes the shift starting in minutes: both its places are taken
        call("PUT", "api/vacancies/select/100", "{}", token("79990000045", "EXECUTOR"))
        val d = details(signInClient())
        d.tap(text(R.string.fragment_request_item_edit))
            .waitFor { current is com.seldevex.dap.mobile.feature.project.newVacancy.NewVacancyActivity && has("Ольга, администратор") && count(this)?.getNumber() == 2 }
        // raising it so near the start is refused with the form's message, and the count goes back
        val forbidden = d.app.resources.getQuantityString(R.plurals.new_vacancy_request_presenter_executors_increase_forbidden, 48, 48)
        d.touch(count(d)!!.findViewById<View>(R.id.plus_button)).waitFor { has(forbidden) && count(this)?.getNumber() == 2 }
        assertTrue(d.has(forbidden))
        d.tap(text(R.string.dialog_extensions_ok))
        d.touch(count(d)!!.findViewById<View>(R.id.minus_button)).dump("lowered")
        d.tap(text(R.string.fragment_new_vacancy_request_next)).waitFor { current is com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity }
        // the executor who loses the place is paid a tenth of the 8 h shift at 350 ₽: 280 ₽, listed and asked before saving
        d.waitFor { confirmEnd(); has(text(R.string.fragment_create_vacancy_confirm_compensation)) }.dump("confirm")
        assertTrue(d.texts().contains(BaseApplication.INSTANCE.getString(R.string.fragment_create_vacancy_confirm_money, "280")))
        // the one place left costs the shift's own 350 ₽ an hour: 2800 ₽
        assertTrue(d.texts().contains(BaseApplication.INSTANCE.getString(R.string.fragment_create_vacancy_confirm_money, "2800")))
        val fine = text(R.string.taskPage_modWindow_pay_text).replace(Regex("\\[.*\\]"), "280")
        d.tap(text(R.string.fragment_create_vacancy_confirm_create)).waitFor { has(fine) }.dump("fine")
        // closing the fine by its close mark (the sheet takes no back) keeps the shift as it was
        d.tap("CloseButton").waitFor { !has(fine) && ready(text(R.string.fragment_create_vacancy_confirm_create)) }
        assertEquals(2, clientShifts(11).single { it.get("id").asInt == 100 }.get("countOfExecutor").asInt)
        d.tap(text(R.string.fragment_create_vacancy_confirm_create)).waitFor { has(fine) }.tap(text(R.string.taskPage_modWindow_pay_button))
            .waitFor { has(text(R.string.taskDeletePage_reason2)) }
        d.tap(text(R.string.taskDeletePage_reason2))
        d.tap(text(R.string.taskDeletePage_button)).waitFor { log.toString().contains("vacancy 100 lowered to 1") }.dump("saved")
        assertEquals(1, clientShifts(11).single { it.get("id").asInt == 100 }.get("countOfExecutor").asInt)
        assertEquals(350.0, clientShifts(11).single { it.get("id").asInt == 100 }.get("cost").asDouble, 0.0)
        assertTrue(log.toString().contains("cancelled, ${text(R.string.taskDeletePage_reason2parameter)}"))
        assertEquals("WORK_PENDING", executorTask(501).get("executorWorkActivity").asString)
    }

    /** A request's dates as its confirmation shows them: "21 декабря", "21 - 28 декабря", "28 декабря - 4 января". */
    private fun range(from: LocalDate, to: LocalDate): String {
        val f = java.time.format.DateTimeFormatter.ofPattern(if (from.year == to.year) "d MMMM" else "d MMMM yyyy", java.util.Locale.forLanguageTag("ru"))
        return if (from == to) f.format(from) else (if (from.month == to.month && from.year == to.year) "${from.dayOfMonth}" else f.format(from)) + " - " + f.format(to)
    }

    private fun count(d: AppDriver) = d.current.findViewById<com.seldevex.dap.mobile.ui.custom.fields.NumberPickerField>(R.id.field_employers_count)

    /** Scrolls the request's confirmation to its last rows (the cost, the fine), as a person does. */
    private fun AppDriver.confirmEnd() {
        allViews().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull {
            it.adapter is com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.view.adapter.CreateVacancyDetailsAdapter
        }?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        settle()
    }

    /** The request's final screen is on top of the confirmation activity. */
    private fun confirmFinal(d: AppDriver): Boolean =
        (d.current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it is androidx.navigation.fragment.NavHostFragment }?.childFragmentManager?.fragments?.lastOrNull() is
            com.seldevex.dap.mobile.feature.vacancy.confirmFinal.presentation.view.CreateVacancyConfirmFinalFragment

    /** The phones invited to a shift of project 11, as the client's app gets them. */
    private fun invites(vacancy: Int) = clientShifts(11).single { it.get("id").asInt == vacancy }
        .getAsJsonArray("invites").map { it.asJsonObject.get("phone").asString }

    /** The shift's executors list, which its invite button opens when the new invite flow is on. */
    private fun executors(vacancy: Int = 101): AppDriver {
        backend.enableFeature("FeatureWhiteListNewFlow")
        val d = details(signInClient(), vacancy)
        return d.waitFor { has(text(R.string.taskInfo_buttonInvite)) }.tap(text(R.string.taskInfo_buttonInvite))
            .waitFor { current is com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity && has(EXECUTOR) }
            .dump("executors")
    }

    @Test
    fun anExecutorFoundAndInvitedFromTheListIsOnTheStandIn() {
        val d = executors()
        // the list's first search only marks it as started: a person's first letters go there
        d.type("", "7999").idle(500).type("", EXECUTOR)
            .waitFor { !has("79990000045") && has(text(R.string.vacancyExecutors_buttonInvite)) }.dump("found")
        d.tap(text(R.string.vacancyExecutors_buttonInvite)).waitFor { invites(101).isNotEmpty() }.dump("invited")
        assertEquals(listOf("+$EXECUTOR"), invites(101))
        assertTrue(log.toString().contains("SMS to +$EXECUTOR: Вас пригласили на смену 101"))
        // back leaves the list for the shift's details
        d.back().waitFor { current is com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem }.dump("back")
        assertTrue(d.current is com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem)
    }

    /** The "shift not filled" push opens the shift by its request id; its invite button invites to that shift, not to the push's id. */
    @Test
    fun anExecutorInvitedFromTheShiftThePushOpenedIsInvitedToThatShift() {
        backend.enableFeature("FeatureWhiteListNewFlow")
        val d = signInClient().push(mapOf("type" to "VACANCY_NOT_FILLED_BEFORE_2_HOUR", "id" to "7", "vacancyId" to "101", "notificationBody" to "Смена не заполнена"))
            .notification().waitFor { current is com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem && has(text(R.string.taskInfo_buttonInvite)) }.dump("push")
        d.tap(text(R.string.taskInfo_buttonInvite))
            .waitFor { current is com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity && has(EXECUTOR) }.dump("executors")
        d.type("", "7999").idle(500).type("", EXECUTOR)
            .waitFor { !has("79990000045") && has(text(R.string.vacancyExecutors_buttonInvite)) }.dump("found")
        d.tap(text(R.string.vacancyExecutors_buttonInvite)).waitFor { invites(101).isNotEmpty() }.dump("invited")
        assertEquals(listOf("+$EXECUTOR"), invites(101))
    }

    @Test
    fun anUnknownPhoneShowsTheInviteSheetsErrorAndInvitesNobody() {
        val d = executors()
        d.type("", "7999").idle(500).type("", "79995550000")
            .waitFor { has(text(R.string.vacancyExecutors_buttonInviteSearch)) }.dump("none found")
        d.tap(text(R.string.vacancyExecutors_buttonInviteSearch)).waitFor { has(text(R.string.bottomSheet_inviteExecutor_title)) || has(text(R.string.bottomSheet_inviteExecutor_titleV2)) }.dump("sheet")
        // the sheet holds the searched phone and checks a phone as it is typed: a person takes its last digit back and types it again
        d.type("+7 (999) 555", "999555000").type("+7 (999) 555", "9995550000").waitFor { has(text(R.string.bottomSheet_inviteExecutor_textNotExist)) }.dump("unknown")
        assertTrue(d.has(text(R.string.bottomSheet_inviteExecutor_textNotExist)))
        assertEquals(emptyList<String>(), invites(101))
    }

    @Test
    fun shiftDetailsShowTheExecutorsAndCopyTheTaskId() {
        val d = details(signInClient())
        assertTrue(d.has("Петров Иван Сергеевич") && d.has(EXECUTOR))
        d.tap(text(R.string.fragment_task_id_description).substringBefore(" %"))
        val clip = (d.app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip
        assertEquals("100", clip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun theMapOfAShiftAboutToStartGetsTheExecutorsLocationFromTheStandIn() {
        val d = details(signInClient())
        // no Play services here (as on a phone without them): the map block says so where the map would be
        d.waitFor { has(text(R.string.map_unavailable)) }
        val screen = androidx.lifecycle.ViewModelProvider(d.current as androidx.activity.ComponentActivity)[
            com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.viewModel.RequestItemViewModelScreen::class.java]
        d.waitFor { screen.locationsData.value.isNotEmpty() }
        val marker = screen.locationsData.value.single()
        assertEquals("Петров Иван Сергеевич", marker.fullName)
        assertEquals(55.7570 to 37.6140, marker.latitude to marker.longitude)
        assertTrue(screen.showMapData.value)
    }

    @Test
    fun theExecutorsOfferedByTheShiftsIdsOrByItsSpecificationAreThoseTheStandInFinds() {
        // by the shift's ids (project 11, merchandisers): Anna and Ivan, not Oleg, who has no position
        val d = executors()
        assertTrue(d.has("79990000045") && !d.has("79990000077"))
        // by a new shift's specification (project 12, cashiers): only Ivan
        backend.enableFeature("FeatureWhiteListV2")
        d.launch().newShift().waitFor { has("Москва, ул. Арбат, 10") }
        d.tap(text(R.string.fragment_new_vacancy_request_start_date)).pickDate(2)
        d.tap(text(R.string.fragment_new_vacancy_request_start_time)).pickTime(10, 0)
        d.tap(text(R.string.fragment_new_vacancy_request_end_time)).pickTime(18, 0)
        d.tap(text(R.string.fragment_new_vacancy_request_invites))
            .waitFor { current is com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.VacancyExecutorsActivity && has(EXECUTOR) }
            .dump("by spec")
        assertTrue(!d.has("79990000045") && !d.has("79990000077"))
    }

    @Test
    fun confirmedHoursAreWhatTheExecutorsTaskShows() {
        val executor = token(EXECUTOR, "EXECUTOR")
        call("PUT", "api/v2/activity/start/501", "{}", executor)
        call("PUT", "api/v3/activity/end/501", "{}", executor)
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity.newIntentWithVacancyId(d.app, 100))
            .waitFor { has(text(R.string.hoursToConfirm_exScreen_confirmButton)) }
        assertTrue(d.has("Иван Петров Сергеевич"))
        d.tap(text(R.string.hoursToConfirm_exScreen_confirmButton)).tap(text(R.string.hoursToConfirm_areYouSureDlg_okButton))
            .waitFor { executorTask(501).get("executorWorkActivity").asString == "FUNDS_AVAILABLE" }
        assertEquals("FUNDS_AVAILABLE", executorTask(501).get("executorWorkActivity").asString)
        assertEquals(60, executorTask(501).get("confirmedHours").asInt)
    }

    @Test
    fun aNightShiftsHoursAreConfirmedAsTheExecutorRecorded() {
        // 22:00 to 06:00: the end's time of day is before the start's
        val end = OffsetDateTime.now(java.time.ZoneOffset.ofHours(3)).plusDays(1).withHour(6).withMinute(0).withSecond(0).withNano(0)
        stub.backend.ActivityApi.started(backend, 501, java.time.Duration.between(end.minusHours(8), OffsetDateTime.now()).toMinutes().toInt())
        call("PUT", "api/v3/activity/end/501", """{"date":"$end"}""", token(EXECUTOR, "EXECUTOR"))
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity.newIntentWithVacancyId(d.app, 100))
            .waitFor { has(text(R.string.hoursToConfirm_exScreen_confirmButton)) }.dump("night shift")
        d.tap(text(R.string.hoursToConfirm_exScreen_confirmButton)).tap(text(R.string.hoursToConfirm_areYouSureDlg_okButton))
            .waitFor { executorTask(501).get("executorWorkActivity").asString == "FUNDS_AVAILABLE" }
        assertEquals(480, executorTask(501).get("confirmedHours").asInt)
    }

    @Test
    fun oneWorkersActivityShowsTheExecutorAndTheHoursWorked() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity.newIntent(d.app, 500))
            .waitFor { has("Иван Петров") }.dump("worker")
        assertTrue(d.has("Иван Петров") && d.has("Кассир"))
    }

    @Test
    fun confirmingOneWorkersHoursPaysThemAndSendsTheRating() {
        finishedTask501()
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity.newIntent(d.app, 501))
            .waitFor { has("Иван Петров") }.dump("worker")
        d.touch(d.current.findViewById(R.id.button_confirm)).waitFor { has(text(R.string.dialog_rate_performer_layout_ready)) }.dump("rate")
        assertEquals("FUNDS_AVAILABLE", executorTask(501).get("executorWorkActivity").asString)
        d.star(3).tap(text(R.string.dialog_rate_performer_layout_ready)).waitFor { log.toString().contains("activity 501 rated") }
        assertEquals("3.0", backend.userField(EXECUTOR, "rating"))
    }

    @Test
    fun theStartPhotoTheExecutorSentOpensFromTheWorkersActivity() {
        val executor = token(EXECUTOR, "EXECUTOR")
        call("POST", "api/activity/501/1", "{}", executor)
        call("PUT", "api/v2/activity/start/501", "{}", executor)
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity.newIntent(d.app, 501))
            .waitFor { has("Иван Петров") }
        val preview = com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity::class.java
        // the photos come after the activity: the field opens them once they are there
        d.waitFor { if (!preview.isInstance(current)) touch(current.findViewById(R.id.startPhotoField)); preview.isInstance(current) }.dump("photo")
        val shown = d.current.intent.getParcelableArrayListExtra("imagePreviewItem",
            com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo::class.java)!!
        assertEquals(1, shown.size)
        assertTrue(shown[0].url.startsWith(backend.baseUrl() + "files/step1/"))
    }

    @Test
    fun theExecutorsStartCodeStartsTheTask() {
        val d = signInClient()
        org.robolectric.Shadows.shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA)
        d.launch(com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity.newInstance(d.app))
        val start = executorTask(501).getAsJsonObject("qrCode").get("code").asString
        d.type(text(R.string.start_stop_task_enter_code_hint), start).waitFor { has(text(R.string.start_task_button_label)) }
        assertTrue(d.has("Иван Петров Сергеевич"))
        d.tap(text(R.string.start_task_button_label)).waitFor { has(text(R.string.start_task_accept)) }
        assertEquals("WORK_ACTIVE", executorTask(501).get("executorWorkActivity").asString)
        // the stop code the executor's task now shows opens the stop screen with the hours to accept
        d.tap(text(R.string.start_stop_task_scan_next_qr_button_label))
        val stop = executorTask(501).getAsJsonObject("qrCode").get("code").asString
        d.type(start, stop).waitFor { has(text(R.string.stop_task_accept_hours)) }.dump("stop")
        assertTrue(d.has(text(R.string.stop_task_rate_executor)))
        // the director rates the executor and accepts the hours: the task is complete and the rating sent
        d.star(5).dump("rated").tap(text(R.string.stop_task_accept_hours))
            .waitFor { log.toString().contains("activity 501 rated") }.dump("stopped")
        assertEquals("WORK_COMPLETE", executorTask(501).get("executorWorkActivity").asString)
        assertTrue(log.toString().contains("activity 501 rated 5 by the client"))
    }

    /**
     * By the camera: the read-QR screen binds CameraX to the phone's back camera (testsupport/Device), and the
     * executor's start QR, the task's QR uuid that the start/stop QR sheet encodes (read from the task as the executor's app gets
     * it), starts the task. ML Kit can't decode a frame here, so the phone hands the decoded text to the scanner
     * (Device.qr). The stop and the rating go on as in the typed-code test above.
     */
    @Test
    fun theExecutorsStartQrReadByTheCameraStartsTheTask() {
        lateinit var device: Device
        val d = AppDriver().also { device = Device(it) }.signIn(backend, CLIENT)
        // CameraX keeps the cameras it found first in this JVM: it starts again and finds the phone's
        val restarted = androidx.camera.lifecycle.ProcessCameraProvider.shutdown()
        d.waitFor { restarted.isDone }
        try {
            d.launch(com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity.newInstance(d.app)).permission(true)
            device.qr(executorTask(501).getAsJsonObject("qrCode").get("uuid").asString)
            d.waitFor { has(text(R.string.start_task_button_label)) }.dump("scanned")
            assertTrue(d.has("Иван Петров Сергеевич"))
            d.tap(text(R.string.start_task_button_label)).waitFor { has(text(R.string.start_task_accept)) }
            assertEquals("WORK_ACTIVE", executorTask(501).get("executorWorkActivity").asString)
            assertTrue(log.toString().contains("activity 501 started by the client's QR scan"))
        } finally {
            d.cameraDown()
        }
    }

    @Test
    fun wrongCodeShowsTheQrError() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity.newInstance(d.app))
        d.type(text(R.string.start_stop_task_enter_code_hint), "000000").waitFor(5000) { has("QR-код не найден") }
        assertTrue(d.has("QR-код не найден"))
        assertEquals("WORK_PENDING", executorTask(501).get("executorWorkActivity").asString)
    }

    @Test
    fun aShiftCancelledWithAReasonSendsItAndLeavesTheList() {
        val d = details(signInClient(), vacancy = 101)
        d.tap(text(R.string.fragment_request_item_delete)).tap(text(R.string.taskPage_modWindow_sure_yesButton))
            .waitFor { has(text(R.string.taskDeletePage_reason2)) }.dump("reasons")
        d.tap(text(R.string.taskDeletePage_reason2))
        d.tap(text(R.string.taskDeletePage_button)).waitFor { log.toString().contains("vacancy 101 cancelled") }
        assertTrue(log.toString().contains("vacancy 101 cancelled: ${text(R.string.taskDeletePage_reason2parameter)}"))
        assertTrue(clientShifts(11).none { it.get("id").asInt == 101 })
    }

    private fun finishedTask501() {
        val executor = token(EXECUTOR, "EXECUTOR")
        call("PUT", "api/v2/activity/start/501", "{}", executor)
        call("PUT", "api/v3/activity/end/501", "{}", executor)
    }

    private fun hoursScreen(): AppDriver {
        finishedTask501()
        val d = signInClient()
        return d.launch(com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity.newIntentWithVacancyId(d.app, 100))
            .waitFor { has(text(R.string.hoursToConfirm_exScreen_confirmButton)) }
    }

    @Test
    fun adjustedHoursCommentAndRatingAreWhatTheExecutorsTaskShows() {
        val d = hoursScreen()
        d.type(d.current.findViewById<View>(R.id.timeStartEditTextValue), "8:00").type(d.current.findViewById<View>(R.id.timeFinishEditTextValue), "12:30")
            .type(d.current.findViewById<View>(R.id.breakTimeTextValue), "30")
            .waitFor { !has(text(R.string.hoursToConfirm_exScreen_confirmButton)) }.dump("changed")
        d.touch(d.current.findViewById(R.id.confirmButton)).waitFor { has(text(R.string.hoursToConfirm_reasonDlg_readyButton)) }
        d.type("", "Ушёл раньше").tap(text(R.string.hoursToConfirm_reasonDlg_readyButton))
            .waitFor { has(text(R.string.hoursToConfirm_rateDlg_buttonText)) }.dump("rate")
        val task = executorTask(501)
        assertEquals("CLIENT_ADJUSTED", task.get("executorWorkActivity").asString)
        assertEquals(240, task.get("confirmedHours").asInt)
        assertEquals("Ушёл раньше", task.get("employeeComments").asString)
        d.star(4).tap(text(R.string.hoursToConfirm_rateDlg_buttonText)).waitFor { log.toString().contains("activity 501 rated") }
        assertEquals("4.0", backend.userField(EXECUTOR, "rating"))
    }

    @Test
    fun aNoShowSendsNoHoursWithItsReason() {
        val d = hoursScreen()
        d.tap(text(R.string.hoursToConfirm_exScreen_noExecutorButton)).tap(text(R.string.hoursToConfirm_areYouSureDlg_okButton))
            .waitFor { has(text(R.string.hoursToConfirm_reasonDlg_readyButton)) }
        d.type("", "Не пришёл").tap(text(R.string.hoursToConfirm_reasonDlg_readyButton))
            .waitFor { log.toString().contains("activity 501 adjusted") }
        val task = executorTask(501)
        assertEquals("CLIENT_ADJUSTED", task.get("executorWorkActivity").asString)
        assertEquals(0, task.get("confirmedHours").asInt)
        assertEquals("Не пришёл", task.get("employeeComments").asString)
    }


    @Test
    fun theFixedStartCodeTheExecutorShowsStartsTheTask() {
        backend.setFixedQrCode("424242")
        assertEquals("424242", executorTask(501).getAsJsonObject("qrCode").get("code").asString)
        val d = signInClient()
        org.robolectric.Shadows.shadowOf(d.app).grantPermissions(android.Manifest.permission.CAMERA)
        d.launch(com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity.newInstance(d.app))
        d.type(text(R.string.start_stop_task_enter_code_hint), "424242").waitFor { has(text(R.string.start_task_button_label)) }
        assertTrue(d.has("Иван Петров Сергеевич"))
    }

    @Test
    fun theSeededFinishedShiftsHoursAreConfirmedAndPaid() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.requests.taskHoursAccept.TaskHoursAcceptActivity.newIntentWithVacancyId(d.app, 96))
            .waitFor { has(text(R.string.hoursToConfirm_exScreen_confirmButton)) }
        assertTrue(d.texts().toString(), d.has("Смирнова"))
        d.tap(text(R.string.hoursToConfirm_exScreen_confirmButton)).tap(text(R.string.hoursToConfirm_areYouSureDlg_okButton))
            .waitFor { log.toString().contains("activity 504 confirmed by client, 6 h paid") }
        assertTrue(log.toString(), log.toString().contains("activity 504 confirmed by client, 6 h paid"))
    }

    @Test
    fun theProjectsShiftListPagesOnPastTheTwentieth() {
        val client = token(CLIENT, "CLIENT")
        val at = { day: Long, h: Int, m: Int -> ZonedDateTime.of(LocalDate.now().plusDays(day), LocalTime.of(h, m), ZoneId.systemDefault()).toOffsetDateTime() }
        call("POST", "api/v3/mobile/client/request", """{"uuidCode":"P-12","startTime":"${at(1, 10, 0)}","endTime":"${at(25, 18, 0)}","daysOfWeek":[1,2,3,4,5,6,7]}""", client)
        call("POST", "api/v3/mobile/client/request", """{"uuidCode":"P-12","startTime":"${at(30, 6, 45)}","endTime":"${at(30, 12, 0)}"}""", client)
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity.newIntent(d.app, 12)).waitFor { has("10:00") }
        // the last one, the 27th or later, comes as a person scrolls down the list
        assertTrue(d.waitFor { runCatching { scroll(true) }; has("06:45") }.dump("end").has("06:45"))
    }

    @Test
    fun theShiftListShowsTheTimesInTheZoneItNames() {
        val d = signInClient()
        d.launch(com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity.newIntent(d.app, 11)).waitFor { has("Request status stage approved") }
        val start = ZonedDateTime.now(ZoneId.of("Europe/Moscow")).withHour(9).withMinute(0).plusDays(1)
        val shown = java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(start.withZoneSameInstant(ZoneId.systemDefault()))
        val row = d.texts().first { it.contains(" – ") && it.contains(shown) }
        assertTrue(row, row.endsWith(java.util.TimeZone.getDefault().id))
    }
}
